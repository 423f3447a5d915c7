// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): takes the device's last known
// fix from the LocationManager (GPS when the option opens it, else network) and hands it to the
// registered listeners on the main thread; 0,0 when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * This stub only sets the flag; unlike the Baidu SDK, whose start begins locating and reports
	 * fixes to the listeners, it delivers nothing until requestLocation is called.
	 */
	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation fix = currentFix();
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(fix);
				}
			}
		});
		return 0;
	}

	private BDLocation currentFix() {
		Location fix = null;
		if (option.openGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		if (fix == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return fix == null ? new BDLocation(0, 0) : new BDLocation(fix.getLatitude(), fix.getLongitude());
	}
}
