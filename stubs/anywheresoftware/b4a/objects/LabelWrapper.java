// Stand-in for the B4A core runtime's LabelWrapper: a wrapper over a TextView.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
