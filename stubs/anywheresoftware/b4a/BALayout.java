// Stand-in for the B4A core runtime's BALayout: the absolute-position container used as activity root and panel.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("deprecation")
public class BALayout extends android.widget.AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float s) {
		anywheresoftware.b4a.keywords.Common.Density = s;
	}
}
