/*
 * Lays out four buttons in one row and a full-width panel after the library scales every view. The
 * button math matches the other four-button layout, except that the screen width is held as a
 * string and parsed at each use. The panel's vertical placement is derived from the width, not the
 * height. Every name looked up must exist in the map, or the .vw access throws a
 * NullPointerException.
 */
package simple.battery.alarv.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_info {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling comes first so that the positions set below override the scaled left and width.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Four buttons in one row, each centred in an equal share of the width
		final String screenWidth = BA.NumberToString(1.0 * width),
			buttonWidth = BA.NumberToString(Math.min(Double.parseDouble(screenWidth) / 4 - 5.0 * scale, 120.0 * scale)),
			buttonGap = BA.NumberToString((Double.parseDouble(screenWidth) - 4 * Double.parseDouble(buttonWidth)) / 4);
		// On a 1080-wide screen at scale 3, buttonWidth is min(255, 360) = 255 and the gap is 15,
		// so btnlinkoceni starts at 7 and btlinkkupi at 277.
		views.get("btnlinkoceni").vw.setLeft((int)((0d + 0.5) * Double.parseDouble(buttonGap) + 0d * Double.parseDouble(buttonWidth)));
		views.get("btnlinkoceni").vw.setWidth((int)(((0d + 0.5) * Double.parseDouble(buttonGap) + (0d + 1) * Double.parseDouble(buttonWidth)) - ((0d + 0.5) * Double.parseDouble(buttonGap) + 0d * Double.parseDouble(buttonWidth))));

		views.get("btlinkkupi").vw.setLeft((int)((1d + 0.5) * Double.parseDouble(buttonGap) + 1d * Double.parseDouble(buttonWidth)));
		views.get("btlinkkupi").vw.setWidth((int)(((1d + 0.5) * Double.parseDouble(buttonGap) + (1d + 1) * Double.parseDouble(buttonWidth)) - ((1d + 0.5) * Double.parseDouble(buttonGap) + 1d * Double.parseDouble(buttonWidth))));

		views.get("btnwidsetup").vw.setLeft((int)((2d + 0.5) * Double.parseDouble(buttonGap) + 2d * Double.parseDouble(buttonWidth)));
		views.get("btnwidsetup").vw.setWidth((int)(((2d + 0.5) * Double.parseDouble(buttonGap) + (2d + 1) * Double.parseDouble(buttonWidth)) - ((2d + 0.5) * Double.parseDouble(buttonGap) + 2d * Double.parseDouble(buttonWidth))));

		views.get("btnback").vw.setLeft((int)((3d + 0.5) * Double.parseDouble(buttonGap) + 3d * Double.parseDouble(buttonWidth)));
		views.get("btnback").vw.setWidth((int)(((3d + 0.5) * Double.parseDouble(buttonGap) + (3d + 1) * Double.parseDouble(buttonWidth)) - ((3d + 0.5) * Double.parseDouble(buttonGap) + 3d * Double.parseDouble(buttonWidth))));
		// The panel spans the full width. Its top is 1% of the width and its height is 69% of the
		// width, so at width 480 it sits at 4 and is 331 tall.
		views.get("panelwidgset").vw.setLeft((int)(0.0 * width));
		views.get("panelwidgset").vw.setWidth((int)((1.0 * width) - (0.0 * width)));
		views.get("panelwidgset").vw.setTop((int)(0.01 * width));
		views.get("panelwidgset").vw.setHeight((int)((0.7 *   width) - (0.01 * width)));
	}
}
