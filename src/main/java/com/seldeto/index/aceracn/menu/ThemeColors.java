/*
 * Keeps the colour set as int ARGB fields that start at built-in defaults and are overwritten one
 * by one through setters. The many getters are aliases grouped by meaning, each returning one of
 * those fields or a fixed list constant. brightness is computed once in the constructor from the
 * default bar colour, and no colour setter recomputes it. Code that changes the bar background
 * must therefore also call setBrightness to keep the two in step.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Color;

/**
 * The app's colour set, filled by IndexMainActivity.setupModuleColors from the PreSetting
 * "color" entry: the navigation bar (background, text, highlight), the tab bar (background,
 * selected, unselected) and the list colours. Screens read it through AppUtils.getThemeColors()
 * with getters named after what they paint; each getter returns the bar colour of that meaning.
 * A new instance holds readable defaults, so screens shown before setup still get colours.
 */
public class ThemeColors {
	// Dark text on the white list background
	private static final int LIST_TEXT = Color.rgb(51, 51, 51);
	/**
	 * The three list constants have no setters, so list text, secondary text and dividers keep
	 * these greys whatever the PreSetting holds.
	 */
	private static final int LIST_SECONDARY_TEXT = Color.rgb(128, 128, 128);
	private static final int LIST_DIVIDER = Color.rgb(204, 204, 204);

	private float brightness;
	/**
	 * The default bar blue. accentColor starts at the same value, but the two are set
	 * independently afterwards.
	 */
	private int barBackgroundColor = Color.rgb(51, 102, 204);
	/**
	 * The bar blue with alpha 230 of 255, about 90% opaque, which getSecondaryHeaderColor returns.
	 */
	private int barTranslucentColor = Color.argb(230, 51, 102, 204);
	private int barTextColor = Color.WHITE;
	/**
	 * Each default channel is the midpoint of the bar blue and white: (51+255)/2=153,
	 * (102+255)/2=178 and (204+255)/2=229. The highlight blend is the same midpoint with the
	 * yellow: (51+255)/2=153, (102+204)/2=153 and (204+0)/2=102.
	 */
	private int barTextBlendColor = Color.rgb(153, 178, 229);
	private int barHighlightColor = Color.rgb(255, 204, 0);
	private int barHighlightBlendColor = Color.rgb(153, 153, 102);
	private int tabBackgroundColor = Color.rgb(34, 34, 34);
	private int tabSelectedColor = Color.WHITE;
	private int tabUnselectedColor = Color.rgb(153, 153, 153);
	private int listBackgroundColor = Color.WHITE;
	private int itemBackgroundColor = Color.WHITE;
	private int accentColor = Color.rgb(51, 102, 204);

	public ThemeColors() {
		// Weights the default bar channels 0.299, 0.587 and 0.114: 15.249 + 59.874 + 23.256 ≈
		// 98.4, a bar darker than mid-grey.
		brightness = (float) (51 * 0.299 + 102 * 0.587 + 204 * 0.114);
	}

	/**
	 * The value is stored as given, without clamping, so callers must keep it on the 0-255 scale
	 * that getBrightness uses.
	 */
	public void setBrightness(float brightness) { this.brightness = brightness; }
	public void setBarBackgroundColor(int color) { barBackgroundColor = color; }
	public void setBarTranslucentColor(int color) { barTranslucentColor = color; }
	public void setBarTextColor(int color) { barTextColor = color; }
	public void setBarTextBlendColor(int color) { barTextBlendColor = color; }
	public void setBarHighlightColor(int color) { barHighlightColor = color; }
	public void setBarHighlightBlendColor(int color) { barHighlightBlendColor = color; }
	public void setTabBackgroundColor(int color) { tabBackgroundColor = color; }
	public void setTabSelectedColor(int color) { tabSelectedColor = color; }
	public void setTabUnselectedColor(int color) { tabUnselectedColor = color; }
	public void setListBackgroundColor(int color) { listBackgroundColor = color; }
	public void setItemBackgroundColor(int color) { itemBackgroundColor = color; }
	public void setAccentColor(int color) { accentColor = color; }

	/** Grey level of the bar background (0-255), for choosing light or dark art. */
	public float getBrightness() { return brightness; }

	// Bar background: title bars, headers, buttons and the cover panels
	public int getBarBackgroundColor() { return barBackgroundColor; }
	public int getBackgroundColor() { return barBackgroundColor; }
	public int getTitleBackgroundColor() { return barBackgroundColor; }
	public int getMainHeaderColor() { return barBackgroundColor; }
	public int getButtonBackgroundColor() { return barBackgroundColor; }
	public int getSecondaryHeaderColor() { return barTranslucentColor; }

	// Bar text: titles and icons drawn on the bar colour
	public int getBarTextColor() { return barTextColor; }
	public int getTitleColor() { return barTextColor; }
	public int getTitleTextColor() { return barTextColor; }
	public int getHeaderTextColor() { return barTextColor; }
	public int getOverlayTitleColor() { return barTextColor; }
	public int getTextColor() { return barTextColor; }
	public int getForegroundColor() { return barTextColor; }
	public int getButtonTextColor() { return barTextColor; }
	public int getIconColor() { return barTextColor; }
	public int getNormalColor() { return barTextColor; }
	public int getNormalFilterColor() { return barTextColor; }

	// Bar highlight: an icon or text on the bar while it is touched, and the caption and stroke of
	// a button filled with the bar colour
	public int getBarHighlightColor() { return barHighlightColor; }
	public int getButtonColor() { return barHighlightColor; }
	/**
	 * Returns barHighlightColor, not the accentColor field. accentColor is read only through
	 * getHighlightColor, getPressedColor, getPressedBackgroundColor and getTintColor.
	 */
	public int getAccentColor() { return barHighlightColor; }
	public int getPressedIconColor() { return barHighlightColor; }
	public int getIconPressedColor() { return barHighlightColor; }
	public int getPressedFilterColor() { return barHighlightColor; }
	public int getTouchColor() { return barHighlightColor; }
	public int getFocusColor() { return barHighlightColor; }

	// Accent: rows and buttons on the white list while touched, and marked text there
	public int getHighlightColor() { return accentColor; }
	public int getPressedColor() { return accentColor; }
	public int getPressedBackgroundColor() { return accentColor; }
	public int getTintColor() { return accentColor; }

	// Tab bar: selected and unselected states (also used for on/off toggles)
	public int getTabBackgroundColor() { return tabBackgroundColor; }
	/**
	 * The on/off and enabled/disabled getters share the two tab fields, so recolouring the
	 * selected tab also recolours every toggle that reads them.
	 */
	public int getActiveColor() { return tabSelectedColor; }
	public int getOnColor() { return tabSelectedColor; }
	public int getEnabledColor() { return tabSelectedColor; }
	public int getEnableColor() { return tabSelectedColor; }
	public int getInactiveColor() { return tabUnselectedColor; }
	public int getOffColor() { return tabUnselectedColor; }
	public int getDisabledColor() { return tabUnselectedColor; }
	public int getDisableColor() { return tabUnselectedColor; }

	// List: backgrounds and text on them
	public int getListBackgroundColor() { return listBackgroundColor; }
	public int getItemBackgroundColor() { return itemBackgroundColor; }
	/**
	 * Returns the fixed list text grey rather than any settable field.
	 */
	public int getPrimaryColor() { return LIST_TEXT; }
	public int getSecondaryTextColor() { return LIST_SECONDARY_TEXT; }
	public int getDividerColor() { return LIST_DIVIDER; }
}
