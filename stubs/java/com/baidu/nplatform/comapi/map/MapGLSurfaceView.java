// Stand-in for the Baidu navigation SDK (com.baidu.nplatform.comapi.map.MapGLSurfaceView): the navigation
// map's view. Draws no map, only a plain fill in a light land colour (the day map's ground, under the
// guidance panels' dark texts); a single tap is passed to the map controller's observers.
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;

public class MapGLSurfaceView extends View {

	public MapGLSurfaceView(Context context) {
		super(context);
		setClickable(true);
		setBackgroundColor(0xFFE8E4D8);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BNMapController.getInstance().notifyObservers(BNMapObserver.TYPE_GESTURE,
					BNMapObserver.EVENT_CLICKED, event);
		}
		return super.onTouchEvent(event);
	}
}
