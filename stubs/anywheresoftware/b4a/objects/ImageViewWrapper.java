// Stand-in for the B4A core runtime's ImageViewWrapper: a wrapper over an ImageView.
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
