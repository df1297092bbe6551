// Stand-in for the B4A Audio library's SoundPoolWrapper: a SoundPool loading clips from files or (copied) assets.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	private static final HashSet<String> copied = new HashSet<String>(); // assets copied to the cache in this process

	public void Initialize(int maxStreams) {
		// Media usage: the app checks the music stream's volume for its voice clips.
		AudioAttributes aa = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(aa).build());
	}

	public int Load(String dir, String file) throws IOException {
		String path;
		if ("AssetsDir".equals(dir)) {
			File f = new File(BA.applicationContext.getCacheDir(), file);
			path = f.getPath();
			synchronized (copied) {
				if (!copied.contains(path)) {
					f.getParentFile().mkdirs();
					InputStream in = BA.applicationContext.getAssets().open(file);
					try {
						OutputStream out = new FileOutputStream(f);
						try {
							byte[] buf = new byte[8192];
							for (int n; (n = in.read(buf)) > 0;)
								out.write(buf, 0, n);
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
					copied.add(path);
				}
			}
		} else
			path = new File(dir, file).getPath();
		return getObject().load(path, 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
