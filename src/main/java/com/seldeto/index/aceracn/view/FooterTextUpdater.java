/*
 * Posted by SettingsLoader after the settings are read: it hides the footer when the footer text
 * is blank, and otherwise shows the footer with that text.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class FooterTextUpdater implements Runnable {

	final SettingsLoader loader;

	FooterTextUpdater(SettingsLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void run() {
		// Text made only of spaces, such as "  ", counts as blank here.
		if (loader.activity.defaultText.trim().equals("")) {
			loader.activity.footerContentLayout.setVisibility(View.GONE);
		} else {
			loader.activity.footerContentLayout.setVisibility(View.VISIBLE);
			loader.activity.footerText.setText(loader.activity.defaultText);
		}
	}

}
