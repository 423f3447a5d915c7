// Stand-in for the Baidu navigation SDK's turn/camera panel (com.baidu.navisdk.ui.routeguide.subview.AuxiliaryView),
// which the app did not copy: shows nothing.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

public class AuxiliaryView {

	public AuxiliaryView(Context context, ViewGroup container, RouteViewListener routeListener) {
	}

	public void setListener(Listener listener) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void pause() {
	}

	public void updateConfiguration(Configuration config) {
	}

	public void updateData(Bundle data) {
	}

	public interface Listener {
		boolean onCameraSelected(int range);

		void onCameraHide();

		boolean onKeyDown(int keyCode, KeyEvent event);
	}
}
