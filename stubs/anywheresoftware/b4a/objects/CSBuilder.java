// Stand-in for the B4A core runtime's CSBuilder: builds styled text; each style covers the text appended until PopAll.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder sb = new SpannableStringBuilder();
	// Open styles: {span, start}, set in opening order so that a later style wins over an earlier one.
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		sb = new SpannableStringBuilder();
		open.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] { span, sb.length() });
		return this;
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Bold() {
		return push(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	public CSBuilder Append(CharSequence text) {
		sb.append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (int i = 0; i < open.size(); i++) {
			int start = (Integer) open.get(i)[1];
			if (start < sb.length())
				sb.setSpan(open.get(i)[0], start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		open.clear();
		return this;
	}

	public CharSequence getObject() {
		return sb;
	}
}
