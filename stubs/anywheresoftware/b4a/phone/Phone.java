// Stand-in for the B4A Phone library's Phone: stream volumes from the AudioManager and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
	public static final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;
	public static final int STREAM_NOTIFICATION = AudioManager.STREAM_NOTIFICATION;
	public static final int STREAM_RING = AudioManager.STREAM_RING;

	public int GetVolume(int stream) {
		return ((AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(stream);
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
