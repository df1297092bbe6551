/*
 * Positions a row of four buttons across the layout's width after the library scales every view.
 * Each name is looked up in the map, so all four must be present or the .vw access throws a
 * NullPointerException. Only left and width are set here, so top and height keep their scaled
 * values.
 */
package simple.battery.alarv.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bat1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs first so that the explicit left and width set below replace whatever
		// scaleAll gave those properties.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Four buttons in one row, each centred in an equal share of the width
		final String buttonWidth = BA.NumberToString(Math.min(1.0 * width / 4 - 5.0 * scale, 120.0 * scale)),
			buttonGap = BA.NumberToString((1.0 * width - 4 * Double.parseDouble(buttonWidth)) / 4);
		// Button i starts at (i + 0.5) gaps plus i widths, which leaves half a gap at each end of
		// the row; at width 480 and scale 1, buttonWidth is min(115, 120) = 115, the gap is 5, and
		// btnbat's left is 2.5, cast to 2.
		views.get("btnbat").vw.setLeft((int)((0d + 0.5) * Double.parseDouble(buttonGap) + 0d * Double.parseDouble(buttonWidth)));
		// The left terms cancel, so every button gets buttonWidth, truncated to an int.
		views.get("btnbat").vw.setWidth((int)(((0d + 0.5) * Double.parseDouble(buttonGap) + (0d + 1) * Double.parseDouble(buttonWidth)) - ((0d + 0.5) * Double.parseDouble(buttonGap) + 0d * Double.parseDouble(buttonWidth))));

		views.get("btninfo").vw.setLeft((int)((1d + 0.5) * Double.parseDouble(buttonGap) + 1d * Double.parseDouble(buttonWidth)));
		views.get("btninfo").vw.setWidth((int)(((1d + 0.5) * Double.parseDouble(buttonGap) + (1d + 1) * Double.parseDouble(buttonWidth)) - ((1d + 0.5) * Double.parseDouble(buttonGap) + 1d * Double.parseDouble(buttonWidth))));

		views.get("btnexit").vw.setLeft((int)((2d + 0.5) * Double.parseDouble(buttonGap) + 2d * Double.parseDouble(buttonWidth)));
		views.get("btnexit").vw.setWidth((int)(((2d + 0.5) * Double.parseDouble(buttonGap) + (2d + 1) * Double.parseDouble(buttonWidth)) - ((2d + 0.5) * Double.parseDouble(buttonGap) + 2d * Double.parseDouble(buttonWidth))));

		views.get("btnminimise").vw.setLeft((int)((3d + 0.5) * Double.parseDouble(buttonGap) + 3d * Double.parseDouble(buttonWidth)));
		views.get("btnminimise").vw.setWidth((int)(((3d + 0.5) * Double.parseDouble(buttonGap) + (3d + 1) * Double.parseDouble(buttonWidth)) - ((3d + 0.5) * Double.parseDouble(buttonGap) + 3d * Double.parseDouble(buttonWidth))));
	}
}
