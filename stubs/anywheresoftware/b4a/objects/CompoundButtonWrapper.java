// Stand-in for the B4A core runtime's CompoundButtonWrapper: checked state of check boxes and toggle buttons.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean b) {
		getObject().setChecked(b);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
		public void setTextOn(CharSequence text) {
			getObject().setTextOn(text);
			if (getObject().isChecked())
				getObject().setText(text);
		}

		public void setTextOff(CharSequence text) {
			getObject().setTextOff(text);
			if (!getObject().isChecked())
				getObject().setText(text);
		}
	}
}
