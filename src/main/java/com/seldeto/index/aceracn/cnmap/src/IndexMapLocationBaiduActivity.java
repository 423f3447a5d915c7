/*
 * Shows one place on a Baidu map with a pin, a detail bubble, the user's live location and a
 * four-button segment bar. onCreate builds the map view in code and adds it to a frame. It then
 * reads the title, function code, index and one-store flag from the intent, starts the navigation
 * engine and the location client, and finally starts MapLocationLoadThread. initViews turns the
 * place fields (name, address parts, language, info, coordinates) into text, the marker and the
 * camera position, then reveals the segment bar and map, so those fields must already be filled
 * when it runs. The map view is taken out of its frame in onPause and put back in onResume, and
 * firstResume tracks which resume is the first.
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
import android.os.Handler;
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
import android.widget.ProgressBar;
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
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMapActivityStack;
import com.seldeto.index.aceracn.view.SegmentedRadioGroup;

public class IndexMapLocationBaiduActivity extends Activity {	
	
	/**
	 * initViews calls equals directly on language, district, province, city and streetNumber, so
	 * each must be non-null by then; road is appended as it stands.
	 */
	String placeName, district, province, city;
	String road, streetNumber, language;
	String infoContent;
	
	double latitude, longitude;
	private ImageView backImage;
	ImageButton infoButton;
	int index, pageSize, selectedIndex;
	
	RelativeLayout infoLayout;
	
	IndexMapLocationBaiduActivity activity;
	TextView nameText;
	private TextView infoText;
	private TextView addressText;
	/**
	 * These are boxed values, so an unset one is null, and zoomToBounds throws
	 * NullPointerException when it unboxes a null.
	 */
	Double boundsLatitude, boundsLongitude;
	private RelativeLayout backLayout, segmentLayout;
	private FrameLayout mapLayout;
	ProgressBar progressBar;
	
	/**
	 * The activity is constructed on the main thread, so this handler posts to the main thread's
	 * looper.
	 */
	Handler handler = new Handler();
	
	private MapView mapView;
	BaiduMap baiduMap;
	LatLng latLng;
	LocationClient locationClient;
	private BDLocationListener locationListener;
	
	Marker marker;
	View bubbleView;
	InfoWindow infoWindow;
	
	/**
	 * Set from the IsOneStore extra; when it is false, initTopControls always shows the back
	 * image.
	 */
	private boolean isOneStore = false; 

	boolean infoHidden = true;
	
	/**
	 * onCreate has already attached the map view, so only resumes after the first one add it
	 * again.
	 */
	private boolean firstResume = true;
	boolean locationFound = false;
	
	String functionCode = null;
	
	private SegmentedRadioGroup segmentGroup = null;		
	private int itemWidth;
	
	RadioButton targetRadio = null;
	RadioButton currentRadio = null;
	RadioButton allRadio = null;
	private RadioButton directionRadio = null;
	private DisplayMetrics displayMetrics = null;
	
	LocationManager locationManager = null;

	// 重置图片大小
	final Bitmap loadScaledIcon(int id)
	{
		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDensity = metrics.densityDpi;
		opts.inScaled = false;

		// This reads the activity field, so it can only run after onCreate has set that field.
		Drawable d = activity.getResources().getDrawable(id);

		int w = (int)(d.getIntrinsicWidth() * metrics.density / 2 + 0.5f);
		// The resource must be a BitmapDrawable, or this cast throws ClassCastException.
		BitmapDrawable bd = (BitmapDrawable) d;
		Bitmap img = bd.getBitmap();

		// The icon always comes out 85 by 85 pixels, whatever the screen density, with filtering
		// off.
		return Bitmap.createScaledBitmap(img, 85, 85, false);
	}
	
	// Add map marker
	private void addMarker(double lat, double lng)
	{
		LatLng position = new LatLng(lat, lng);	
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(loadScaledIcon(R.drawable.map_pin));
		MarkerOptions options = new MarkerOptions().position(position).icon(icon);
		// The marker is kept in a field, and the bubble built below is kept in bubbleView rather
		// than shown here.
		marker = (Marker) baiduMap.addOverlay(options);		
		
		LayoutInflater infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The bubble copies whatever is already in nameText and addressText, so those views must
		// be looked up and filled first; initViews does this before it calls here.
		bubbleView = infater.inflate(R.layout.map_ballon_baidu_layout, null);
		TextView title = (TextView) bubbleView.findViewById(R.id.map_bubbleTitle);
		TextView text = (TextView) bubbleView.findViewById(R.id.map_bubbleText);
		ImageView button = (ImageView) bubbleView.findViewById(R.id.overlay);
		button.setImageBitmap(loadScaledIcon(R.drawable.map_pin));
		title.setText(nameText.getText());
		text.setText(addressText.getText());		
		// The bubble was inflated with no parent, so its wrap-content size has to be set by hand.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bubbleView.setLayoutParams(params);
		
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));		
	}
	
	private String getStoragePath() {
		// Returns the external storage root when it is mounted and null otherwise; onCreate passes
		// the result to the navigation engine's initEngine.
		return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
				? Environment.getExternalStorageDirectory().toString() : null;
    }	
	
	// Move map to target location
	final void moveCamera(double lat, double lng)
	{
	    LatLng destLatLng = new LatLng(lat, lng);
	    
	    // Centres on the point at zoom level 13, and animateMapStatus moves there with an
	    // animation instead of a jump.
	    MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(destLatLng, 13);
	    
	    baiduMap.animateMapStatus(cameraUpdate);
	}		
		
	// Load data in a background thread
	private void startBackgroundLoad() {
		// The load runs on its own thread so onCreate can return; the thread is given this
		// activity.
		MapLocationLoadThread loadThread = new MapLocationLoadThread(this);		
		loadThread.start();
	}
	
	// Initialize views
	final void initViews() {
		nameText = (TextView) findViewById(R.id.text_name);
		nameText.setTextColor(AppUtils.getInstance().getNameTextColor());
		nameText.setText(placeName);
		
		StringBuilder sb = new StringBuilder();
		
		// English goes from road outward, with commas, and puts the number last: road Main Rd,
		// district A, city B, province C and number 12 give "Main Rd, A, B, C 12". Empty parts are
		// skipped.
		if (language.equals("EN")) {
			sb.append(road);

			if (!district.equals("")) {
				sb.append(", ").append(district);				
			}
			
			if (!city.equals("")) {
				sb.append(", ").append(city);
			}
			
			if (!province.equals("")) {
				sb.append(", ").append(province);
			}
			
			if (!streetNumber.equals("")) {
				sb.append(" ").append(streetNumber);
			}			
		}else {
			// Other languages go from largest area to smallest, with a single space after the
			// province and no other separators: province P, city C, district D, road R and number
			// N give "P CDRN".
			if (!province.equals("")) {
				sb.append(province).append(" ");
			}
			
			if (!city.equals("")) {
				sb.append(city);
			}
			
			if (!district.equals("")) {
				sb.append(district);
			}
			
			sb.append(road);
			
			if (!streetNumber.equals("")) {
				sb.append(streetNumber);
			}
		}
		
		addressText = (TextView) findViewById(R.id.text_address);		
		addressText.setText(sb.toString());
		
		infoText = (TextView) findViewById(R.id.info_text);
		infoText.setText(infoContent);
		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);		
		
		segmentLayout = (RelativeLayout) findViewById(R.id.segment_layout);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		// 30 dp converted to pixels and rounded to the nearest pixel.
		int margin = (int) (30 * density + 0.5f);		
		
		// The four buttons share the width left after the margin. On a 1080-pixel screen at
		// density 3, the margin is (int) 90.5 = 90, so each button gets (1080 − 90) / 4 = 247
		// pixels and the remainder is dropped.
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
		
		// addMarker reads the name and address text set above, and moveCamera then centres on the
		// same point.
		addMarker(latitude, longitude);		
		moveCamera(latitude, longitude);					
		
		initTopControls();
		initSegmentListener();						
		
		// The segment bar and map are made visible only once the marker, camera and listeners are
		// in place.
		segmentLayout.setVisibility(View.VISIBLE);
		mapLayout.setVisibility(View.VISIBLE);				
	}
	
	private void initTopControls() {

		int color = AppUtils.getInstance().getIconColor();
		AppUtils.getInstance().getSecondaryColor();
		
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		
		// The back image is shown unless this is a one-store screen with the back button disabled;
		// in that case it keeps the visibility set by its layout.
		if (!isOneStore || AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
		}
		
		backLayout.setOnClickListener(new MapLocationCloseClickListener(this));	
		backLayout.setOnTouchListener(new MapLocationTouchListener(this));
			
		infoButton = (ImageButton) findViewById(R.id.image_info);
		infoButton.setColorFilter(color);
		
		// The info button appears only when the info text is non-null and non-empty.
		if (infoContent != null && !infoContent.equals("")) {
			infoButton.setVisibility(View.VISIBLE);
		}else {
			infoButton.setVisibility(View.GONE);
		}
				
		infoButton.setOnClickListener(new InfoToggleListener(this));
	}
	
	private void initSegmentListener() {
		segmentGroup.setOnCheckedChangeListener(new NavigationModeListener(this));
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

		// bd09ll asks for coordinates in Baidu's own latitude/longitude system, which is the one
		// the map draws in.
		option.setCoorType("bd09ll");

		option.setProdName("LocationDemo");

		// Setting time interval
		option.setScanSpan(5000);
		// With a 5000 ms scan span, the client keeps reporting every five seconds instead of once.
		// The listener registered next comes from the locationListener field, so that field must
		// be assigned before this method runs.
		locationClient.setLocOption(option);

		// register location listener.
		locationClient.registerLocationListener(locationListener);

		// start location.
		locationClient.start();

		// A first fix is requested only once start has taken effect; otherwise the problem is only
		// logged and no request is sent.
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
		
		// The camera is fitted to the smallest box holding both the place and the bounds point.
		MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
		baiduMap.animateMapStatus(cameraUpdate);
	}
		
	public void showDirectionDialog() {
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertLayout = inflater.inflate(R.layout.text_dialog, null);
		// The dialog is themed on the context returned by getParent, so this activity has to be
		// running inside a parent activity.
		ContextThemeWrapper parent = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);

		AlertDialog.Builder alert = new AlertDialog.Builder(parent);
		
		alert.setView(alertLayout);
		
		// The dialog is created before the buttons are wired, so both button listeners can be
		// handed this dialog instance.
		final AlertDialog dialog = alert.create();
		
		TextView text = (TextView) alertLayout.findViewById(R.id.text_title);
		Resources res = activity.getResources();
		text.setText(res.getString(R.string.map_to_directions));
		
		Button cancelButton = (Button) alertLayout.findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new MapLocationDismissClickListener(this, dialog));
		cancelButton.setOnTouchListener(new MapLocationButtonTouchListener(this));
		
		Button sureButton = (Button) alertLayout.findViewById(R.id.button_sure);
		sureButton.setOnClickListener(new MapLocationNaviClickListener(this, text, dialog));
		sureButton.setOnTouchListener(new MapLocationButtonHighlightListener(this));
				
		dialog.show();		
	}
	
	/**
	 * This is built when the object is constructed, with this activity, so it already exists when
	 * onCreate passes it to initEngine.
	 */
	private BNaviEngineManager.NaviEngineInitListener naviInitListener = new MapLocationEngineInitListener(this);
	
	// Initialize activity
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// In order to prevent memory leaks, call getApplicationContext() here.
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.index_map_location_baidu_activity);
		
		mapLayout = (FrameLayout) findViewById(R.id.baidumap_layout);

		activity = this;
		
		// The map view is made in code and added to the frame, which lets onPause and onResume
		// remove it and add it again.
		mapView = new MapView(activity);
		
		mapLayout.addView(mapView);
		
		Intent intent = getIntent();
		// The extras must not be null. getInt returns 0 when Index is missing, and the IsOneStore
		// flag defaults to false.
		Bundle extras = intent.getExtras();
		
		TextView titleText = (TextView) findViewById(R.id.title_text);		
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(extras.getString("Title"));
		
		functionCode = extras.getString("functionCode");
		
		index = extras.getInt("Index");
		
		isOneStore = extras.getBoolean("IsOneStore", false);	
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
				
		baiduMap = mapView.getMap();		
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setTrafficEnabled(true);
		
		locationClient = new LocationClient(getApplicationContext());
		
		if ("CN".equals("CN")) {
			BaiduNaviManager.getInstance().initEngine(this, getStoragePath(),
					naviInitListener, new MapLocationAuthListener(this));
		}
				
		// This must be assigned before startLocation on the next step registers it with the
		// client.
		locationListener = new MapLocationReceiveListener(this);
																
		// Start location
		startLocation();
				
		// The background load starts last, once the map, the location client and the listener all
		// exist.
		startBackgroundLoad();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// destroy map and stop listening for location
		mapView.onDestroy();
		// The listener is unregistered and the client stopped so that no location updates arrive
		// after the map is destroyed.
		locationClient.unRegisterLocationListener(locationListener);		
		locationClient.stop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    switch (keyCode) {
	        // Back is handed to IndexMapActivityStack and consumed by returning true, so the
	        // default finish never runs; every other key goes to the superclass.
	        case KeyEvent.KEYCODE_BACK: // Return key
	            IndexMapActivityStack.getInstance().goBack();
	            
	            return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		// The map is paused and taken out of its frame before super.onPause, and onResume puts it
		// back.
		mapView.onPause();
		mapLayout.removeView(mapView);
		
		super.onPause();
	}

	@Override
	public void onResume()
	{				
		super.onResume();
					
		// Adding a view that already has a parent throws IllegalStateException, so the first
		// resume, right after onCreate attached the map, skips the re-add.
		if (firstResume) {
			firstResume = false;
		}else {
			mapView.onResume();
			mapLayout.addView(mapView);
		}
	}

}
