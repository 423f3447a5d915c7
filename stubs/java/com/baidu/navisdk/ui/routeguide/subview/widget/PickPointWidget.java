// Stand-in for the Baidu navigation SDK's map pin (com.baidu.navisdk.ui.routeguide.subview.widget.PickPointWidget):
// a label for the picked point; clear() takes the pin off the map and keeps the last point.
package com.baidu.navisdk.ui.routeguide.subview.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class PickPointWidget {

	private final TextView view;
	private GeoPoint point;
	private boolean hasPoint;

	public PickPointWidget(Activity activity) {
		view = new TextView(activity);
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setMapController(BNMapController controller) {
	}

	public View getView() {
		return view;
	}

	public void show(GeoPoint point, String name, Object icon, int offset, boolean animate, Object extra) {
		this.point = point;
		hasPoint = point != null;
		view.setText(name);
		setVisible(true);
	}

	public boolean hasPoint() {
		return hasPoint;
	}

	public void clear() {
		hasPoint = false;
		setVisible(false);
	}

	public GeoPoint getPoint() {
		return point;
	}
}
