// Stand-in for the B4A Dialogs library's InputDialog: only its nested TimeDialog, an AlertDialog with a TimePicker.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TimePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class InputDialog {
	public static class TimeDialog {
		private boolean is24Hours;
		private long ticks = System.currentTimeMillis();

		public void setIs24Hours(boolean b) {
			is24Hours = b;
		}

		public void setTimeTicks(long t) {
			ticks = t;
		}

		public long getTimeTicks() {
			return ticks;
		}

		/** Shows the dialog and returns at once; a button raises dialog_result(which) with the returned sender. */
		public Object ShowAsync(String title, String message, String positive, String cancel, String negative, final BA ba,
				Bitmap icon, boolean cancelable) {
			Activity act = ba.currentActivity();
			final TimePicker picker = new TimePicker(act);
			picker.setIs24HourView(is24Hours);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			picker.setHour(c.get(Calendar.HOUR_OF_DAY));
			picker.setMinute(c.get(Calendar.MINUTE));
			AlertDialog.Builder b = new AlertDialog.Builder(act).setView(picker).setCancelable(cancelable);
			if (title != null && title.length() > 0)
				b.setTitle(title);
			if (message != null && message.length() > 0)
				b.setMessage(message);
			if (icon != null)
				b.setIcon(new BitmapDrawable(act.getResources(), icon));
			final AlertDialog[] sender = new AlertDialog[1];
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						picker.clearFocus(); // commits a value typed into the picker
						Calendar t = Calendar.getInstance();
						t.set(Calendar.HOUR_OF_DAY, picker.getHour());
						t.set(Calendar.MINUTE, picker.getMinute());
						t.set(Calendar.SECOND, 0);
						t.set(Calendar.MILLISECOND, 0);
						ticks = t.getTimeInMillis();
					}
					ba.raiseEvent(sender[0], "dialog_result", which);
				}
			};
			if (positive != null && positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel != null && cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative != null && negative.length() > 0)
				b.setNegativeButton(negative, click);
			b.setOnCancelListener(new DialogInterface.OnCancelListener() { // back key / outside touch when cancelable
				public void onCancel(DialogInterface d) {
					ba.raiseEvent(sender[0], "dialog_result", DialogInterface.BUTTON_NEUTRAL);
				}
			});
			sender[0] = b.create();
			sender[0].show();
			return sender[0];
		}
	}
}
