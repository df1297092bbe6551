// Stand-in for the B4A core runtime's CanvasWrapper: only its nested BitmapWrapper, which holds a loaded Bitmap.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	/**
	 * This lacks B4A's Initialize, Width and Height.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<android.graphics.Bitmap> {
	}
}
