// Stand-in for the Baidu navigation SDK's head-up display (com.baidu.navisdk.ui.routeguide.subview.hud.HudPanel):
// shows nothing.
package com.baidu.navisdk.ui.routeguide.subview.hud;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class HudPanel {

	public HudPanel(Activity activity, ViewGroup container) {
	}

	public void start() {
	}

	public void stop() {
	}

	public void refresh() {
	}

	public void update(Bundle data) {
	}
}
