/*
 * Reads the Language entry of the private Init preferences and turns both a missing entry and an
 * empty one into null, so callers test only for null.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;

/**
 * The language chosen for the store's data, as stored in the "Init" preferences at first start
 * (see update/PreSettingTask).
 */
public class LanguageHelper {
	/** The stored language code, or null when none has been stored. */
	public static String getSavedLanguage(Context context) {
		String language = context.getSharedPreferences("Init", Context.MODE_PRIVATE).getString("Language", "");
		return language.equals("") ? null : language;
	}
}
