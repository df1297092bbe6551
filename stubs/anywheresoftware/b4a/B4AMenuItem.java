// Stand-in for the B4A core runtime's B4AMenuItem: one options-menu item as the activity builds it.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
