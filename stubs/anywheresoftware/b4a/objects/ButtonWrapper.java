// Stand-in for the B4A core runtime's ButtonWrapper: a wrapper over a Button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
