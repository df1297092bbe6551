// Stand-in for the B4A core runtime's B4AActivity: the interface through which an activity collects its menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
