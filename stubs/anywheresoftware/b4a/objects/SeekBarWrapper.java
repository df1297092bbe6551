// Stand-in for the B4A core runtime's SeekBarWrapper: a SeekBar's value (progress).
package anywheresoftware.b4a.objects;

public class SeekBarWrapper extends ViewWrapper<android.widget.SeekBar> {
	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int v) {
		getObject().setProgress(v);
	}
}
