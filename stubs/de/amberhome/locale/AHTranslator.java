// Stand-in for the AHLocale library's AHTranslator: texts from <base>_<language>.lng (key=value lines), else the key.
package de.amberhome.locale;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class AHTranslator {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	public void Initialize2(String dir, String baseName, String language) throws IOException {
		texts.clear();
		String name = baseName + "_" + language + ".lng";
		InputStream in;
		try {
			in = Common.File.getDirAssets().equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new File(dir, name));
		} catch (FileNotFoundException e) { // no file for this language: the keys are the texts
			return;
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			boolean first = true;
			for (String line; (line = r.readLine()) != null; first = false) {
				if (first && line.startsWith("\uFEFF"))
					line = line.substring(1);
				int eq = line.indexOf('=');
				if (eq >= 0)
					texts.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} finally {
			r.close();
		}
	}

	public String GetText(String key) {
		String s = texts.get(key);
		return s == null ? key : s;
	}
}
