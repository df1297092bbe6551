// Stand-in for the B4A core runtime's PanelWrapper: a ViewGroup's children.
package anywheresoftware.b4a.objects;

import android.view.View;

public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
	public int getSize() {
		return getObject().getChildCount();
	}

	public View Get(int index) {
		return getObject().getChildAt(index);
	}
}
