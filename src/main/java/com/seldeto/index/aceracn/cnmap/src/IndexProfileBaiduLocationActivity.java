/*
 * Shows one place, taken entirely from the intent extras, on a Baidu map with a pin, a detail
 * bubble, the user's live location and a four-button segment bar. onCreate does all the setup in
 * one pass. It initializes the SDK, adds a map view built in code to its frame, and fills the
 * title, name, address and info from the extras. It then sizes the segment buttons, starts the
 * navigation engine, places the marker and camera at Latitude/Longitude, starts location updates,
 * and wires the back, info and segment controls. The map view is taken out of its frame on pause
 * and put back on every resume after the first, which firstResume tracks.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexProfileActivityStack;
import com.seldeto.index.aceracn.view.SegmentedRadioGroup;

public class IndexProfileBaiduLocationActivity extends Activity {

	private TextView addressText, infoText;
	TextView nameText;

	RelativeLayout infoLayout;
	ImageButton infoButton;
	
	private String placeName, address;

	double latitude, longitude;
	int pageSize, selectedIndex;
	private String infoContent;

	IndexProfileBaiduLocationActivity activity;
	/**
	 * These are boxed values, so zoomToBounds throws NullPointerException when it unboxes one that
	 * is still null.
	 */
	Double boundsLatitude, boundsLongitude;	
	public MapView mapView;

	// Map Components
	private FrameLayout mapLayout;
	BaiduMap baiduMap;
	LatLng latLng;
	LocationClient locationClient;
	private BDLocationListener locationListener;

	Marker marker;
	View bubbleView;
	InfoWindow infoWindow;
	
	// Auxiliary variables
	private boolean firstResume = true;
	private int itemWidth;
	boolean flagD = true;
	boolean isOneStore = false;
	
	// Top controls
	private RelativeLayout backLayout;
	private ImageView backImage;

	// Segment group layout
	private SegmentedRadioGroup segmentGroup = null;
	RadioButton targetRadio = null;
	RadioButton currentRadio = null;
	RadioButton allRadio = null;
	private RadioButton directionRadio = null;

	LocationManager locationManager = null;
	
	private GeoPoint geoPoint = null;
	private DisplayMetrics displayMetrics = null;

	// Reset bitmap icon
	final Bitmap loadScaledIcon(int id)
	{
		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDensity = metrics.densityDpi;
		opts.inScaled = false;

		// This uses the activity field, so it only works once onCreate has assigned that field.
		Drawable d = activity.getResources().getDrawable(id);

		int w = (int) (d.getIntrinsicWidth() * metrics.density / 2 + 0.5f);
		// The resource must be a BitmapDrawable, or this cast throws ClassCastException.
		BitmapDrawable bd = (BitmapDrawable) d;
		Bitmap img = bd.getBitmap();

		// The icon always comes out 85 by 85 pixels, unfiltered, on any screen.
		return Bitmap.createScaledBitmap(img, 85, 85, false);
	}	

	// Add map marker
	private void addMarker(double lat, double lng)
	{
		LatLng position = new LatLng(lat, lng);
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(loadScaledIcon(R.drawable.map_pin));
		MarkerOptions options = new MarkerOptions().position(position).icon(icon);
		// The marker is kept in a field, and the bubble built below is stored in bubbleView rather
		// than displayed here.
		marker = (Marker) baiduMap.addOverlay(options);

		LayoutInflater infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The bubble copies the current text of nameText and addressText, so onCreate fills both
		// views before calling this method.
		bubbleView = infater.inflate(R.layout.map_ballon_baidu_layout, null);
		TextView title = (TextView) bubbleView.findViewById(R.id.map_bubbleTitle);
		TextView text = (TextView) bubbleView.findViewById(R.id.map_bubbleText);
		ImageView button = (ImageView) bubbleView.findViewById(R.id.overlay);
		button.setImageBitmap(loadScaledIcon(R.drawable.map_pin));
		title.setText(nameText.getText());
		text.setText(addressText.getText());
		// The bubble was inflated without a parent, so its wrap-content size is set here by hand.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bubbleView.setLayoutParams(params);

		baiduMap.setOnMarkerClickListener(new ProfileMarkerClickListener(this));
	}
	
	private String getStoragePath() {
		// Returns the external storage root when it is mounted and null otherwise; onCreate passes
		// the result to initEngine.
		return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
				? Environment.getExternalStorageDirectory().toString() : null;
    }

	// Move map to the given location
	final void moveCamera(double lat, double lon)
	{
		LatLng destLatLng = new LatLng(lat, lon);

		// Animates the map to the point at zoom level 13.
		MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(destLatLng, 13);

		baiduMap.animateMapStatus(cameraUpdate);
	}

	// Initialize top controls
	private void initBackButtonAndInfo() {
		int color = AppUtils.getInstance().getIconColor();
		AppUtils.getInstance().getSecondaryColor();

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);

		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());

		// Here the back image is shown in every case.
		backImage.setVisibility(View.VISIBLE);

		backLayout.setOnClickListener(new ProfileBackClickListener(this));
		backLayout.setOnTouchListener(new ProfileTouchListener(this));

		infoButton = (ImageButton) findViewById(R.id.image_info);
		infoButton.setColorFilter(color);

		// The info button is visible only when the Info extra is non-null and non-empty.
		if (infoContent != null && !infoContent.equals("")) {
			infoButton.setVisibility(View.VISIBLE);
		}else {
			infoButton.setVisibility(View.GONE);
		}

		// The info listener is given the icon colour as well as the activity.
		infoButton.setOnClickListener(new ProfileFilterClickListener(this, color));
	}

	private void initSegmentListener() {
		segmentGroup.setOnCheckedChangeListener(new ProfileCheckedChangeListener(this));
	}	

	// Start location listener to locate user
	final void startLocation()
	{
		// open layer for getting own location data.
		baiduMap.setMyLocationEnabled(true);

		// set location options for getting location
		LocationClientOption option = new LocationClientOption();

		// The returned coordinate type of location request
		option.setOpenGps(true);

		// bd09ll requests coordinates in Baidu's own latitude/longitude system, which matches the
		// map.
		option.setCoorType("bd09ll");

		option.setProdName("LocationDemo");

		// Setting time interval
		option.setScanSpan(5000);
		// A 5000 ms scan span makes the client report every five seconds. The listener registered
		// next comes from the locationListener field, which must already be assigned.
		locationClient.setLocOption(option);

		// register location listener.
		locationClient.registerLocationListener(locationListener);

		// start location.
		locationClient.start();

		// A first fix is requested only after start has taken effect; otherwise the problem is
		// just logged.
		if (locationClient != null && locationClient.isStarted())
		{
			locationClient.requestLocation();
		}else
		{
			Log.e("mira", "locClient is null or not started");
		}
	}

	final void zoomToBounds() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(new LatLng(latitude, longitude));
		builder.include(new LatLng(boundsLatitude, boundsLongitude));

		// The camera is fitted to the box spanning the place and the bounds point.
		MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
		baiduMap.animateMapStatus(cameraUpdate);
	}
	
	public void showDirectionDialog() {
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertLayout = inflater.inflate(R.layout.text_dialog, null);
		// The dialog uses the context returned by getParent, so this activity must be hosted
		// inside a parent activity.
		ContextThemeWrapper parent = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);

		AlertDialog.Builder alert = new AlertDialog.Builder(parent);
		
		alert.setView(alertLayout);
		
		// The dialog is created first so its instance can be passed to both button listeners.
		final AlertDialog dialog = alert.create();
		
		TextView text = (TextView) alertLayout.findViewById(R.id.text_title);
		Resources res = activity.getResources();
		text.setText(res.getString(R.string.map_to_directions));
		
		Button cancelButton = (Button) alertLayout.findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new ProfileDismissClickListener(this, dialog));
		cancelButton.setOnTouchListener(new HighlightTouchListener(this));
		
		Button sureButton = (Button) alertLayout.findViewById(R.id.button_sure);
		sureButton.setOnClickListener(new StartNaviClickListener(this, text, dialog));
		sureButton.setOnTouchListener(new CancelTouchListener(this));
				
		dialog.show();		
	}
	
	/**
	 * This is created during construction with this activity, so it is ready when onCreate passes
	 * it to initEngine.
	 */
	private BNaviEngineManager.NaviEngineInitListener naviInitListener = new NaviEngineInitCallback(this);
		
	// Initialize activity
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// In order to prevent memory leaks, call getApplicationContext() here.
		SDKInitializer.initialize(getApplicationContext());

		// The layout is set only after SDKInitializer has run, since Baidu map components need the
		// SDK initialized first.
		setContentView(R.layout.index_profile_location_baidu_activity);

		activity = this;
		
		// The map view is built in code and added to the frame, so onPause and onResume can remove
		// it and add it back.
		mapView = new MapView(activity);							
		
		mapLayout = (FrameLayout) findViewById(R.id.baidumap_layout);
		mapLayout.addView(mapView);

		Intent intent = getIntent();
		// The extras must not be null. getString gives null for a missing key, and getDouble gives
		// 0.0, so a missing Latitude or Longitude puts the pin at 0.
		Bundle extras = intent.getExtras();

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(extras.getString("Title"));

		nameText = (TextView) findViewById(R.id.text_name);
		placeName = extras.getString("Name");
		nameText.setTextColor(AppUtils.getInstance().getNameTextColor());
		nameText.setText(placeName);

		addressText = (TextView) findViewById(R.id.text_address);
		address = extras.getString("Address");
		addressText.setText(address);

		infoText = (TextView) findViewById(R.id.info_text);
		infoContent = extras.getString("Info");
		infoText.setText(infoContent);

		latitude = extras.getDouble("Latitude");
		longitude = extras.getDouble("Longitude");						

		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
						
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		int margin = (int) (30 * density + 0.5f);
		
		// For example, a 720-pixel screen at density 2 gives a margin of (int) 60.5 = 60, so each
		// of the four buttons gets (720 − 60) / 4 = 165 pixels.
		itemWidth = (screenWidth - margin) / 4;
		
		targetRadio = (RadioButton) findViewById(R.id.button_target);
		currentRadio = (RadioButton) findViewById(R.id.button_current);
		allRadio = (RadioButton) findViewById(R.id.button_all);
		directionRadio = (RadioButton) findViewById(R.id.button_direction);
		
		segmentGroup = (SegmentedRadioGroup) findViewById(R.id.segment_text);
		
		targetRadio.setWidth(itemWidth);
		currentRadio.setWidth(itemWidth);
		allRadio.setWidth(itemWidth);
		directionRadio.setWidth(itemWidth);
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);	
		
		// The map must be obtained here, before addMarker and moveCamera use baiduMap further
		// down.
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setTrafficEnabled(true);

		locationClient = new LocationClient(getApplicationContext());

		if ("CN".equals("CN")) {
			BaiduNaviManager.getInstance().initEngine(this, getStoragePath(),
					naviInitListener, new ProfileAuthListener(this));
		}

		// The listener must be set before startLocation registers it.
		locationListener = new ProfileLocationListener(this);		

		// The marker is added only after nameText and addressText hold their text, because the
		// bubble copies that text.
		addMarker(latitude, longitude);		
		moveCamera(latitude, longitude);
		
		// Start location
		startLocation();
		
		// Top controls
		initBackButtonAndInfo();
		
		// Bottom menu list listener
		initSegmentListener();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// destroy map and stop listening for location
		mapView.onDestroy();
		// The listener is unregistered and the client stopped after the map is destroyed, so no
		// more location updates arrive.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    switch (keyCode) {
	        // Back goes to IndexProfileActivityStack and returning true consumes it, so the
	        // default finish does not run; other keys reach the superclass.
	        case KeyEvent.KEYCODE_BACK: // Return key
	            IndexProfileActivityStack.getInstance().goBack();
	            
	            return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{		
		super.onPause();
		// The map is paused and taken out of its frame after super.onPause, and onResume adds it
		// back.
		mapView.onPause();
		mapLayout.removeView(mapView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// onCreate already attached the map view, and adding it again would throw
		// IllegalStateException, so only resumes after the first one re-add it.
		if (firstResume) {
			firstResume = false;
		}else {
			mapView.onResume();
			mapLayout.addView(mapView);
		}
	}

}
