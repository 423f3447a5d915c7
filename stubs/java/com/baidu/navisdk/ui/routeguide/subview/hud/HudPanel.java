// Stand-in for the Baidu navigation SDK's head-up display (com.baidu.navisdk.ui.routeguide.subview.hud.HudPanel):
// keeps the last data it was given and shows nothing.
package com.baidu.navisdk.ui.routeguide.subview.hud;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class HudPanel {

	private Bundle data;
	private boolean running;

	public HudPanel(Activity activity, ViewGroup container) {
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}

	public void refresh() {
	}

	public void update(Bundle data) {
		this.data = data;
	}
}
