// Stand-in for the B4A Phone library's RingtoneManagerWrapper: default sound URIs and the system ringtone picker.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class RingtoneManagerWrapper {
	public static final int TYPE_NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;

	public String GetDefault(int type) {
		Uri u = RingtoneManager.getDefaultUri(type);
		return u == null ? "" : u.toString();
	}

	public void ShowRingtonePicker(final BA ba, String eventName, int type, boolean includeSilence, String chosenUri) {
		final String event = eventName.toLowerCase(BA.cul) + "_pickerresult";
		Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, includeSilence);
		if (chosenUri != null && chosenUri.length() > 0)
			i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(chosenUri));
		ba.startActivityForResult(new BA.IOnActivityResult() {
			@SuppressWarnings("deprecation")
			public void ResultArrived(int resultCode, Intent data) {
				Uri u = data == null ? null : (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				boolean ok = resultCode == Activity.RESULT_OK && u != null;
				ba.raiseEvent(RingtoneManagerWrapper.this, event, ok, ok ? u.toString() : "");
			}
		}, i);
	}
}
