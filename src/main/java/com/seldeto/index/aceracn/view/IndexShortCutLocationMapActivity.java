/*
 * Shows one place on a map. onCreate reads the name, address and coordinates from the intent
 * extras, fills the header, and sets up the map, a hidden balloon view and a my-location overlay.
 * It then calls showLocation and wires the buttons. showLocation rebuilds the overlays with one
 * scaled pin and, only when GPS is on and the network is reachable, zooms to it, widening the view
 * to include the device when a fix is known. Later resumes redraw once a fix exists.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.List;

public class IndexShortCutLocationMapActivity extends MapActivity {
	/**
	 * Set to this in onCreate; scaleDrawable, showLocation and showDirectionDialog read it, so
	 * none of them may run before that assignment.
	 */
	IndexShortCutLocationMapActivity activity; 
	
	double latitude;
	double longitude;
	private String locationName;
	private String address;

	private DisplayMetrics displayMetrics = null;
	
	private GeoPoint geoPoint = null;
	
	public MapView mapView = null;
	public MapController mapController = null;
	public MyLocationOverlay myLocationOverlay = null;
	private LocationManager locationManager = null;

	public View balloonView = null;
	
	private LocationOverlay overlay = null;
	private OverlayItem overlayItem = null;
	
	private ImageButton backButton;
	private ImageButton finishButton;
	private RelativeLayout directionButton;
	
	/**
	 * True until the first onResume ends, so the resume right after onCreate does not repeat the
	 * showLocation call that onCreate already made.
	 */
	private boolean firstResume = true;	
	
	/**
	 * Returns a square bitmap copy of a drawable resource; the cast below assumes the resource is
	 * a BitmapDrawable.
	 */
	private Drawable scaleDrawable(int id) {    
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);

	    BitmapFactory.Options o = new BitmapFactory.Options();
		o.inDensity = metrics.densityDpi;
		o.inScaled = false; 
	    
	    Drawable res = activity.getResources().getDrawable(id);
	    
	    int src_width = res.getIntrinsicWidth();
	    float ratio = 1.0f;
	    // Half the intrinsic width times density, rounded by adding 0.5 before truncating: a 64 px
	    // pin at density 1.5 gives 64*1.5/2 + 0.5 = 48.5, so a 48 px square.
	    int to_width = (int)((ratio * src_width * metrics.density / 2) + 0.5f);
	    
	    Bitmap bitmap = Bitmap.createScaledBitmap(
			     ((BitmapDrawable)res).getBitmap(), to_width, to_width, false);
	    
	    return new BitmapDrawable(bitmap);
	}
	
	/**
	 * Must run after setContentView, since findViewById returns null before the layout exists;
	 * each listener gets this activity.
	 */
	private void initButtons()
	{
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new MapBackClickListener(this));
		
		finishButton = (ImageButton) findViewById(R.id.finish_button);
		finishButton.setOnClickListener(new MapFinishClickListener(this));

		directionButton = (RelativeLayout) findViewById(R.id.direction_button);
		directionButton.setOnClickListener(new MyLocationClickListener(this));		
	}

	private void showLocation() {
		
		// GeoPoint takes integer microdegrees, so degrees are scaled by 1e6 and truncated: 12.5
		// becomes 12500000.
		geoPoint = new GeoPoint((int)(latitude*1e6), (int)(longitude*1e6));
        List<Overlay> mapOverlays = mapView.getOverlays();
        
        balloonView.setVisibility(View.GONE);
        
        // Clearing first keeps one pin overlay per call and drops the my-location overlay that a
        // previous call added; it is re-added only when both checks below pass.
        mapOverlays.clear();
        
        Drawable drawable = null;
        
        drawable = scaleDrawable(R.drawable.map_pin);
        
        overlay = new LocationOverlay(drawable, this);
        
    	overlayItem = new OverlayItem(geoPoint, locationName, address);
    	overlay.addItem(overlayItem);
    	mapOverlays.add(overlay);

    	// GPS is checked before the network; either failure shows its dialog and leaves the map
    	// neither zoomed nor centered on the pin, and without the my-location overlay.
    	if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    	{
    		AppUtils.showGpsDisabledDialog(activity, activity); 
    	}
    	else if(!AppUtils.isNetworkAvailable())
    	{
    		AppUtils.showNetworkUnavailableDialog(activity, activity);
    	}
    	else
    	{
	        mapController.setZoom(16);
	        mapController.animateTo(geoPoint);

	        // With a device fix, the view is reset to the box around the pin and the device;
	        // without one, only zoom 16 centered on the pin applies.
	        if (myLocationOverlay.getMyLocation() != null)
	        {
	        	int latitude_max = 0, latitude_min = 0;								
	        	int longitude_max = 0, longitude_min = 0;
	        	
        		latitude_max = Math.max(geoPoint.getLatitudeE6()
        				, myLocationOverlay.getMyLocation().getLatitudeE6());
        		latitude_min = Math.min(geoPoint.getLatitudeE6()
        				, myLocationOverlay.getMyLocation().getLatitudeE6());
        		longitude_max = Math.max(geoPoint.getLongitudeE6()
        				, myLocationOverlay.getMyLocation().getLongitudeE6());
        		longitude_min = Math.min(geoPoint.getLongitudeE6()
        				, myLocationOverlay.getMyLocation().getLongitudeE6());
        		
        		// Example: a pin latitude of 12500000 and a device latitude of 12510000 give a
        		// 10000 microdegree span, and the midpoint below is (12510000+12500000)/2 =
        		// 12505000.
        		mapController.zoomToSpan(Math.abs(latitude_max - latitude_min), 
        				Math.abs(longitude_max - longitude_min));
        		
        		GeoPoint centerPoint = new GeoPoint(
        				(latitude_max + latitude_min)/2, 
        				(longitude_max + longitude_min)/2);
        		
	        	mapController.animateTo(centerPoint);
	        }
    		
	        // Reached only when both checks pass, so failing calls leave the device marker off the
	        // map.
	        mapView.getOverlays().add(myLocationOverlay);

    	}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_short_cut_location_map_activity);

		activity = this;
		
		RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.location_map_layout);
		
		Bitmap backImage = AppUtils.getShortcutBackground();
		
		Drawable drawable = new BitmapDrawable(backImage);
		
		mapLayout.setBackgroundDrawable(drawable);		
		
		// Needs Name, Address, Latitude and Longitude string extras; no extras, or a missing or
		// non-numeric coordinate, throws NullPointerException or NumberFormatException and ends
		// creation.
		Bundle bundle = this.getIntent().getExtras();
		
		TextView textView = (TextView) findViewById(R.id.name);
		locationName = bundle.getString("Name");
		textView.setText(locationName);

		textView = (TextView) findViewById(R.id.address);
		address = bundle.getString("Address");
		textView.setText(address);
		
		latitude = Double.parseDouble(bundle.getString("Latitude"));
		longitude = Double.parseDouble(bundle.getString("Longitude"));

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
        locationManager = (LocationManager)
        		getSystemService(Context.LOCATION_SERVICE);
        
        mapView = (MapView) findViewById(R.id.gmap);        
        mapController = mapView.getController();
        mapView.setBuiltInZoomControls(true);
        
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		
		balloonView = super.getLayoutInflater().inflate(
				R.layout.map_ballon_layout, null);
        MapView.LayoutParams params = new MapView.LayoutParams(
                MapView.LayoutParams.WRAP_CONTENT, 
                MapView.LayoutParams.WRAP_CONTENT, 
                null, MapView.LayoutParams.BOTTOM_CENTER);
        mapView.addView(balloonView, params);
        
        balloonView.setVisibility(View.GONE);
		
        // Must follow the map, controller, location manager and overlay setup above, all of which
        // showLocation uses.
        showLocation();

        initButtons();
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		if(overlay != null)
				overlay.clearItems();

		if(mapView != null)
				mapView.removeAllViewsInLayout();
		
	}
	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Location and compass tracking stop while paused; onResume restarts them.
		myLocationOverlay.disableMyLocation();
		myLocationOverlay.disableCompass();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(myLocationOverlay != null) {
			myLocationOverlay.enableMyLocation();
			myLocationOverlay.enableCompass();			
		}
		
		// Redraws only on later resumes, after showLocation has run and once a device fix exists,
		// so the box can now include the device.
		if(geoPoint != null && !firstResume 
				&& (myLocationOverlay.getMyLocation() != null)) {
			showLocation();
		}
		
		if(firstResume)
			firstResume = false;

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
	
	/**
	 * Inflates text_dialog under DialogTheme and titles it with map_to_directions. It sends cancel
	 * to a DialogDismissClickListener and sure to a NavigateClickListener holding the target
	 * coordinates, and each button also gets its own touch listener.
	 */
	public void showDirectionDialog(final double tolatitude, final double tolongitude) {

		final LayoutInflater inflater = (LayoutInflater) 
				activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = inflater.inflate(R.layout.text_dialog, null);

		final ContextThemeWrapper dialogContext 
		= new ContextThemeWrapper(activity, R.style.DialogTheme);

		AlertDialog.Builder rename = new AlertDialog.Builder(dialogContext);
		rename.setView(textEntryView);

		// Created before the buttons are wired because both click listeners take this dialog.
		final AlertDialog dialog = rename.create();

		((TextView) textEntryView.findViewById(R.id.text_title))
		.setText(activity.getResources().getString(R.string.map_to_directions));

		Button button_cancel = (Button) textEntryView.findViewById(R.id.button_cancel);
		button_cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
		button_cancel.setOnTouchListener(new MapButtonTouchListener(this));

		Button button_sure = (Button) textEntryView.findViewById(R.id.button_sure);
		button_sure.setOnClickListener(new NavigateClickListener(this, tolatitude, tolongitude, dialog));
		button_sure.setOnTouchListener(new MapButtonTouchListenerAlt(this));

		dialog.show();

	}
	
}
