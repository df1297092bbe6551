/*
 * A single JUnit test used as an entry point rather than a check: it asserts nothing and only
 * prints. It relies on AppHost for reset, battery and launch. Native graphics mode is what makes
 * drawing the decor view produce real pixels.
 */
package simple.battery.alarv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -q test -Dtest=Launcher [-Dlevel=85 -Dscale=100 -Dplugged=1 -Dhealth=2
 * -Dtemperature=315 -Dvoltage=4150 -Dscreenshot=target/screenshot.png]. Sends the battery state,
 * launches main, prints the texts of the visible views and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		AppHost.reset();
		AppHost.battery(Integer.getInteger("level", 85), Integer.getInteger("scale", 100), Integer.getInteger("plugged", 1),
				Integer.getInteger("health", 2), Integer.getInteger("temperature", 315), Integer.getInteger("voltage", 4150));
		View root = AppHost.launch().get().getWindow().getDecorView();
		// One more second of looper time lets timers started at launch update the screen before it
		// is read.
		AppHost.wait(1000);
		System.out.println("Screen texts:");
		print(root);
		// Sized from the decor view's laid-out width and height, so it must come after launch has
		// laid the view out.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File f = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + f);
	}

	static void print(View v) {
		// Hidden views are skipped with their whole subtree, and empty texts are not printed.
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
