// Stand-in for the B4A core runtime's SpinnerWrapper: a drop-down list of strings whose user choice raises ItemClick.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		final ArrayAdapter<String> adapter;
		float textSize = 16;
		// The position last set by code or by the adapter's own first selection; onItemSelected with another one is the user's.
		int lastPosition = -1;

		public B4ASpinner(Context context) {
			this(context, null);
		}

		public B4ASpinner(Context context, AttributeSet attrs) {
			super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return style(super.getView(position, convertView, parent), false);
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return style(super.getDropDownView(position, convertView, parent), true);
				}
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}

		private View style(View v, boolean dropDown) {
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				t.setTextColor(Color.WHITE);
				if (dropDown)
					t.setBackgroundColor(0xFF303030);
			}
			return v;
		}
	}

	public void Clear() {
		getObject().adapter.clear();
		getObject().lastPosition = -1;
	}

	public void AddAll(List list) {
		B4ASpinner s = getObject();
		for (Object o : list.getObject())
			s.adapter.add(String.valueOf(o));
		int p = s.getSelectedItemPosition(), n = s.adapter.getCount();
		if (s.lastPosition < 0 && n > 0)
			s.lastPosition = p >= 0 && p < n ? p : 0;
	}

	public int IndexOf(String value) {
		return getObject().adapter.getPosition(value);
	}

	public void setSelectedIndex(int index) {
		getObject().lastPosition = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		Object o = getObject().getSelectedItem();
		return o == null ? "" : o.toString();
	}

	public float getTextSize() {
		return getObject().textSize;
	}

	public void setTextSize(float size) {
		getObject().textSize = size;
		getObject().adapter.notifyDataSetChanged();
	}
}
