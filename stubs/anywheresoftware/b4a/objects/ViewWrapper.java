// Stand-in for the B4A core runtime's ViewWrapper: members shared by all view wrappers (visibility, colours, position, size).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void setVisible(boolean b) {
		getObject().setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	/**
	 * The duration is ignored and the change is immediate here, while B4A fades the view in or out
	 * over that time.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setEnabled(boolean b) {
		getObject().setEnabled(b);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void setLeft(int v) {
		lp().x = v;
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp().x;
	}

	public void setTop(int v) {
		lp().y = v;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp().y;
	}

	public void setWidth(int v) {
		lp().width = v;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setHeight(int v) {
		lp().height = v;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	// The view's AbsoluteLayout params, put in place of other params (kept size) when needed.
	private AbsoluteLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = p == null ? new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
				: new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
		getObject().setLayoutParams(a);
		return a;
	}
}
