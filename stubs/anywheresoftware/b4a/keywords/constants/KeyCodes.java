// Stand-in for the B4A core runtime's KeyCodes: the key code constants the app compares against.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = 4;
	public static final int KEYCODE_MENU = 82;
}
