// Stand-in for the B4A core runtime's ListViewWrapper: a list of single-line rows styled after a template label.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
	}

	// The rows, kept on the ListView itself so that every wrapper of the view sees them.
	private static class Rows extends BaseAdapter {
		final ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		final SingleLineLayout layout = new SingleLineLayout();

		Rows(ListView lv) {
			TextView t = new TextView(lv.getContext());
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			t.setTextColor(Color.WHITE);
			layout.Label.setObject(t);
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView template = layout.Label.getObject();
			TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			t.setSingleLine(true);
			t.setEllipsize(TextUtils.TruncateAt.END);
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setGravity(template.getGravity());
			int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
			t.setPadding(pad, pad, pad, pad);
			t.setText(items.get(position));
			return t;
		}
	}

	private Rows rows() {
		ListAdapter a = getObject().getAdapter();
		if (a instanceof Rows)
			return (Rows) a;
		Rows r = new Rows(getObject());
		getObject().setAdapter(r);
		return r;
	}

	public void Clear() {
		Rows r = rows();
		r.items.clear();
		r.notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		Rows r = rows();
		r.items.add(text);
		r.notifyDataSetChanged();
	}

	public SingleLineLayout getSingleLineLayout() {
		return rows().layout;
	}
}
