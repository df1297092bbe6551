// Stand-in for the B4A Audio library's SoundPoolWrapper: a SoundPool loading clips from files or (copied) assets.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		// Media usage: the app checks the music stream's volume for its voice clips.
		AudioAttributes aa = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(aa).build());
	}

	public int Load(String dir, String file) throws IOException {
		File f = new File(dir, file);
		// Assets are copied into the cache dir and loaded by path in this stub, unlike B4A, which
		// loads an asset through its file descriptor.
		if (Common.File.getDirAssets().equals(dir)) {
			f = new File(BA.applicationContext.getCacheDir(), file);
			try (InputStream in = BA.applicationContext.getAssets().open(file)) {
				Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return getObject().load(f.getPath(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
