/*
 * Turns one function code from the All json into a tab descriptor. The constructor looks the code
 * up in SCREENS, falling back to the coming-soon screen, and loads that class by reflection from
 * the view package. A code in DATA_ONLY returns before loading, and a class missing from the build
 * is caught; both leave type null. getDescription builds the icon path only when type is set, and
 * getDisplayName asks AppUtils for a localised name. icon and the selection flag are plain state
 * that is set from outside.
 */
package com.seldeto.index.aceracn.menu;

import android.content.Context;
import android.graphics.Bitmap;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.io.File;

/**
 * One function of the All json as a tab: its code (key), the activity class that shows it
 * (type), the path of its icon file (description, null when the function has no screen in this
 * build, so it gets no tab), its name in the current language, its decoded icon, and whether it
 * is the tab now selected (enabled, also called selected).
 */
public class PluginInfo {
	/** Function code, screen class (in the view package). A code not listed opens "coming soon". */
	private static final String[][] SCREENS = {
		{"Homepage", "IndexHomePageActivity"},
		{"Catalog", "IndexCatalogActivityStack"},
		{"CatalogSearch", "IndexCatalogSearchActivityStack"},
		{"AdvancedSearch", "IndexAdvancedSearchActivityStack"},
		{"Search", "IndexSearchActivity"},
		{"Profile", "IndexProfileActivityStack"},
		{"Map", "IndexMapActivityStack"},
		{"Dining", "IndexDiningActivityStack"},
		{"Multispecial", "IndexMultispecialActivityStack"},
		{"Order", "IndexOrderActivityStack"},
		{"Favorite", "IndexFavoriteActivity"},
		{"VIP", "IndexMemberActivityStack"},
		{"Vcard", "IndexVCardActivity"},
		{"Setup", "IndexSetupActivityStack"},
		{"Coupon", "IndexCouponActivity"},
		{"News", "IndexNewsActivity"},
		{"Job", "IndexJobActivity"},
		{"Photo", "IndexPhotoActivityStack"},
		{"Video", "IndexVideoActivity"},
		{"Youtube", "IndexYoutubeActivity"},
		{"Facebook", "IndexFacebookActivity"},
		{"Call", "IndexCallActivityStack"},
		{"Link", "IndexLinkActivity"},
		{"Multilink", "IndexMultilinkActivity"},
		{"Applink", "IndexApplinkActivity"},
		{"Intro", "IndexIntroActivity"},
		{"Expert", "IndexExpertActivity"},
		{"Frontpage", "IndexFrontPageActivity"},
		{"Survey", "IndexSurveyActivity"},
		{"Contact", "IndexContactActivity"},
		{"Share", "IndexShareActivityStack"},
		{"Push", "IndexPushActivity"},
	};
	private static final String OTHER_SCREEN = "IndexComingSoonActivity";
	/** Codes of data the other functions read, with no screen of their own. */
	private static final String[] DATA_ONLY = {"All", "PreSetting", "LinkInfo", "FunctionLanguage", "CatalogType", "ProfilePhoto"};

	private final String key;
	private Class<?> type;
	private Bitmap icon;
	private boolean enabled;

	public PluginInfo(String functionCode) {
		this.key = functionCode;
		String name = OTHER_SCREEN;
		// The loop does not stop at the first match, so a code listed twice would take its last
		// row. An unknown code keeps OTHER_SCREEN. For example, "Map" gives IndexMapActivityStack
		// and "Foo" gives IndexComingSoonActivity.
		for (String[] screen : SCREENS) {
			if (screen[0].equals(functionCode)) {
				name = screen[1];
			}
		}
		// Runs after the lookup but before Class.forName, so a data-only code such as "All" never
		// gets a class. Its getDescription then returns null, and it gets no tab.
		for (String data : DATA_ONLY) {
			if (data.equals(functionCode)) {
				return;
			}
		}
		// Class.forName loads and initialises the class. ClassNotFoundException leaves type null
		// instead of failing construction, so the function simply has no tab.
		try {
			type = Class.forName("com.seldeto.index.aceracn.view." + name);
		} catch (ClassNotFoundException notInBuild) {
			type = null;
		}
	}

	public String getKey() {
		return key;
	}

	public Class<?> getType() {
		return type;
	}

	/** Path of the icon that UpdateCenter.checkFunctionIcons saves; null without a screen. */
	public String getDescription() {
		Context context = AppUtils.getContext();
		// If AppUtils.getContext returns null there is no files directory to build on, so the
		// method also returns null in that case.
		if (type == null || context == null) {
			return null;
		}
		// For example, key "Map" gives <files dir>/image/FunctionIcon/function_icon_Map. The key
		// goes into the file name unchanged, and the file's existence is not checked here.
		return new File(context.getFilesDir(), "image/FunctionIcon/function_icon_" + key).getAbsolutePath();
	}

	/** The name from JsonFunctionLanguage, else the code. */
	public String getDisplayName() {
		String name = AppUtils.getLocalizedString(key);
		// A missing or empty localised string falls back to the raw code, so a label is blank only
		// when the code itself is.
		return (name == null || name.equals("")) ? key : name;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Writes the same field as setEnabled, and the value is read back through getEnabled.
	 */
	public void setSelected(boolean selected) {
		this.enabled = selected;
	}
}
