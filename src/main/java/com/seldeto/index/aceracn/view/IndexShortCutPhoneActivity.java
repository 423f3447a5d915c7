/*
 * Lists nearby phone entries sorted by distance from the device. onCreate styles the screen and
 * starts a PhoneLoaderThread; initList binds items to a ShortcutPhoneAdapter and then registers
 * for location updates. The first update from GPS or the network provider reaches
 * onLocationChanged, which unregisters this listener. It then has updateDistances fill each
 * entry's distance, flag near ones verified, sort the list and refresh the adapter. items must be
 * set before initList, because the adapter and updateDistances both use it.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.LocationInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public class IndexShortCutPhoneActivity extends Activity implements LocationListener {
	
	IndexShortCutPhoneActivity activity;
	
	private ListView listView;
	private ShortcutPhoneAdapter adapter;	
	
	private ImageButton finishButton;

	/**
	 * Holds LocationInfo elements; updateDistances casts each one and sorts the list in place
	 * before notifying the adapter.
	 */
	ArrayList items;

	Handler handler = new Handler();
	
	// Location information
	private LocationManager locationManager;
	private boolean gpsEnabled = false;
	private boolean networkEnabled = false;
	private boolean locationAvailable = false;
	/**
	 * While this holds a fix from either provider, later requestLocation calls skip registering
	 * GPS; the network branch still registers on every call.
	 */
	private Location lastLocation;
	
	private double latitude;
	private double longitude;
		
	void initList()
	{
		listView = (ListView) findViewById(R.id.list);

		adapter = new ShortcutPhoneAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PhoneItemClickListener(this));
		
		requestLocation();

	}
	
	private void loadNearbyItems()
	{
		PhoneLoaderThread rThread = new PhoneLoaderThread(this);
		rThread.start();
	}
	
    /**
     * Registers this activity with each enabled provider at a 1000 ms minimum interval and 0 m
     * minimum distance, and seeds latitude and longitude from each provider's last known fix. The
     * network provider runs second, so its cached fix wins when both exist. Any exception, such as
     * a missing location permission, is printed and lastLocation is returned as it stands.
     */
    private Location requestLocation() {

		try {

			locationManager = (LocationManager)
					activity.getSystemService(Context.LOCATION_SERVICE);

			
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if(gpsEnabled || networkEnabled) {
				locationAvailable = true;

				if(gpsEnabled && lastLocation == null) {
					
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
							1000, 0, this);
					
					if (locationManager != null) {
						lastLocation = locationManager.getLastKnownLocation(
								LocationManager.GPS_PROVIDER);

						if(lastLocation != null) {
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
				}
				
				if(networkEnabled) {
					
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 1000, 0, this);

					if (locationManager != null) {
						lastLocation = locationManager.getLastKnownLocation(
								LocationManager.NETWORK_PROVIDER);

						if(lastLocation != null) {
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return lastLocation;
	}

    /**
     * This method determines the spherical distance between two points on the earth's surface.
     */
	public double calculateDistance(double slong, double slat, double elong, double elat) {

		// Degrees to radians: 2*PI*deg/360, so 90 degrees becomes PI/2.
		double startLong = 2 * Math.PI * slong / 360;   		// Start Longitude
		double startLat = 2 * Math.PI * slat / 360;    			// Start Latitude
		double endLong = 2 * Math.PI * elong / 360;    			// End Longitude
		double endLat = 2 * Math.PI * elat / 360;    			// End Latitude

		// Haversine formula for the central angle between the two points.
		double angle = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((startLat - endLat) / 2), 2) +
						Math.cos(startLat) * Math.cos(endLat) * Math.pow(Math.sin((startLong - endLong) / 2), 2)));

		double earthRadius = 6378137.0000;    	// Earth radius, in m

		double d = earthRadius * angle; // distance in m
		
		// Rounds to four decimals: 1234.56789 m times 10000 is 12345678.9, Math.round gives
		// 12345679, and dividing back yields 1234.5679.
		return (double) (Math.round(d * 10000L) / 10000.0);
	}

    /**
     * Does nothing for a null location. Each entry's phone and email strings are parsed as its
     * latitude and longitude. Entries with either value null or empty keep their old distance, and
     * a non-numeric value throws NumberFormatException out of the method.
     */
    public void updateDistances(Location location) {

    	if(location != null) {

        	double latitude = location.getLatitude();
        	double longitude = location.getLongitude();
        	
        	int size = items.size();

    		for(int i = 0; i < size; i++) {

    			LocationInfo item = (LocationInfo) items.get(i);
    			String s1 = item.getPhone();
    			String s2 = item.getEmail();

    			if(s1 != null && s2 != null && !s1.equals("") && !s2.equals("")) {

    				double latitude_h = Double.parseDouble(s1);
    				double longitude_h = Double.parseDouble(s2);

   					double distance =
    						calculateDistance(longitude, latitude, longitude_h, latitude_h);

					item.setDistance(distance);
					
					// Within 3000 m the entry is flagged verified; farther entries are not reset
					// here, so a flag set earlier stays.
					if(distance <= 3000.0) 
					{
						item.setVerified(true);
					}
    			}
    		}

    		Collections.sort(items, new PhoneDistanceComparator(this));

        	adapter.notifyDataSetChanged();
    	}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.index_short_cut_phone_activity);

		activity = this;
		
		RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.phone_activity);
		
		Bitmap backImage = AppUtils.getShortcutBackground();
		
		Drawable drawable = new BitmapDrawable(backImage);
		searchLayout.setBackgroundDrawable(drawable);

		finishButton = (ImageButton) findViewById(R.id.finish_button);
		finishButton.setOnClickListener(new PhoneBackClickListener(this));

		loadNearbyItems();
		
	}

	@Override
	protected void onStart() {
	    super.onStart();

	    GoogleAnalytics.getInstance(this).reportActivityStart(this);		
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();

		// Null when requestLocation never ran.
		if(locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {

		// removeUpdates drops every provider for this listener, so only the first fix after
		// registration is used.
		if(locationManager != null) {
			locationManager.removeUpdates(this);
		}
		
		updateDistances(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}	
		
}
