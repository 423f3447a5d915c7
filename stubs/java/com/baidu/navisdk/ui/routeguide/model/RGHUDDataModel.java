// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel): the
// heading shown on the HUD.
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGHUDDataModel {

	private static RGHUDDataModel instance;
	private final Bundle data = new Bundle();

	public static synchronized RGHUDDataModel getInstance() {
		if (instance == null) {
			instance = new RGHUDDataModel();
		}
		return instance;
	}

	public Bundle getData() {
		return data;
	}
}
