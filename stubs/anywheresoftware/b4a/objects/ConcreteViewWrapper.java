// Stand-in for the B4A core runtime's ConcreteViewWrapper: a wrapper over any View.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
