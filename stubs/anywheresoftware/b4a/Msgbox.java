// Stand-in for the B4A core runtime's Msgbox: closes the message box that Common.Msgbox2Async showed last.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
	/** True while dismiss closes the dialog, so its cancel listener raises no result. */
	public static boolean isDismissing;
	private static WeakReference<Dialog> last;

	/** Runtime-internal, for Common.Msgbox2Async (the two live in different packages). */
	public static void register(Dialog d) {
		last = new WeakReference<Dialog>(d);
	}

	public static void dismiss(boolean force) {
		Dialog d = last == null ? null : last.get();
		last = null;
		if (d != null && d.isShowing()) {
			isDismissing = true;
			d.dismiss();
		}
	}
}
