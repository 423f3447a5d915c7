/*
 * Shows one place on a Baidu map. onCreate reads the name, address and coordinates from the
 * launching intent's extras, creates a MapView inside content_layout, and prepares Baidu
 * navigation and a location client. checkGpsAndLocate places the pin, moves the camera and starts
 * location updates only when GPS is enabled and the network is available; otherwise it shows a
 * dialog and stops. Listener classes built with this activity handle marker taps, the back, close
 * and direction buttons, and location results. The MapView is detached in onPause and reattached
 * in onResume, so those two steps must stay paired.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class IndexShortCutLocationBaiduMapActivity extends Activity {

	/**
	 * Same object as this, assigned in onCreate and used as the Context by listeners and dialogs.
	 * getScaledIcon dereferences it, so onCreate assigns it before checkGpsAndLocate runs.
	 */
	IndexShortCutLocationBaiduMapActivity activity;
	
	String placeName;
	private String placeAddress;
	/**
	 * Parsed from the Latitude and Longitude string extras. They place the pin, aim the camera and
	 * form one corner of zoomToFitBounds.
	 */
	double latitude, longitude;
	
	int latitudeE6, longitudeE6;
	
	private RelativeLayout contentLayout;
	public MapView mapView;
	BaiduMap map;
	
	/*
	 * Target location
	 */
	Double targetLatitude, targetLongitude;
	LatLng lastPosition;
	
	/*
	 * Map Pin
	 */
	View balloonView;

	/*
	 * Map Buttons
	 */
	private ImageButton backButton, finishButton;
	private RelativeLayout directionButton;
	
	/*
	 * Marker, Info Window & Location Client
	 */
	Marker pinMarker;
	InfoWindow infoWindow;
	LocationClient locationClient;
	private BDLocationListener locationListener;
	
	/**
	 * The first onResume follows onCreate, which has already added mapView, so that call only
	 * clears this flag and must not add the view again.
	 */
	private boolean firstResume = true;
	/**
	 * Read only in onResume. When it is true, every resume after the first repeats the GPS and
	 * network check before the map view is reattached.
	 */
	boolean needsRelocate = false;
	
	private DisplayMetrics metrics = null;
	private LocationManager locationManager = null;
	
	/**
	 * Loads a drawable resource as a bitmap and returns a copy scaled to a fixed 85 by 85 pixels,
	 * whatever the screen density. The drawable must be a BitmapDrawable, or the cast throws
	 * ClassCastException.
	 */
	final Bitmap getScaledIcon(int drawableIcon) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDensity = dm.densityDpi;
		opt.inScaled = false;
		Drawable marker = activity.getResources().getDrawable(drawableIcon);
		
		int screenDensity = (int) (dm.density * marker.getIntrinsicWidth()/2 + 0.5f);
		
		Bitmap b = ((BitmapDrawable) marker).getBitmap();
		Bitmap b2 = Bitmap.createScaledBitmap(b, 85, 85, false);
		
		return b2;
	}
	
	/**
	 * Adds a pin overlay at the point and keeps it in pinMarker. It then inflates balloonView with
	 * the place name, address and the same pin icon. The balloon is only prepared here; the marker
	 * click listener set at the end is what shows it. Each call adds a new overlay and overwrites
	 * pinMarker.
	 */
	private void addPinMarker(double latitude, double longitude) {
		LatLng latLng = new LatLng(latitude, longitude);
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getScaledIcon(R.drawable.map_pin));
		MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
		pinMarker = (Marker) map.addOverlay(option);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		balloonView = inflater.inflate(R.layout.map_ballon_baidu_layout, null);
		TextView labelTitle = ((TextView) balloonView.findViewById(R.id.map_bubbleTitle));
		TextView labelSnippet = ((TextView) balloonView.findViewById(R.id.map_bubbleText));
		ImageView overlay = (ImageView) balloonView.findViewById(R.id.overlay);
		overlay.setImageBitmap(getScaledIcon(R.drawable.map_pin));
		
		labelTitle.setText(placeName);
		labelSnippet.setText(placeAddress);
		// The view was inflated with a null parent, so it has no layout params. WRAP_CONTENT ones
		// are set here before it is used as an info window.
		balloonView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		map.setOnMarkerClickListener(new ShortCutLocationMarkerClickListener(this));
	}
	
	/*
	 * Get the external storage path, or null if it is not mounted
	 */
	private String getSdCardPath() {
		String sdcardPath = null;
		String sdState = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, such as read-only or removed, yields null, and
		// onCreate passes that null straight to initEngine.
		if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		}
		return sdcardPath;
	}
	
	/**
	 * Animates to the point at the fixed zoom level 13.
	 */
	private void moveCamera(double latitude, double longitude) {
		LatLng latLng = new LatLng(latitude, longitude);
		MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 13.0f);
		map.animateMapStatus(cameraUpdate);
	}

	/**
	 * Looks up the three controls and attaches listeners that each receive this activity. It must
	 * run after setContentView, or findViewById returns null.
	 */
	private void bindButtons() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new ShortCutLocationBackClickListener(this));
		finishButton = (ImageButton) findViewById(R.id.finish_button);
		finishButton.setOnClickListener(new ShortCutLocationCloseClickListener(this));
		directionButton = (RelativeLayout) findViewById(R.id.direction_button);
		directionButton.setOnClickListener(new ShortCutLocationNaviClickListener(this));
	}
	
	/*
	 * Check the GPS status and locate the place if it is already enabled
	 */
	private void checkGpsAndLocate() {
		// GPS is checked before the network, so with both off only the GPS dialog appears. Either
		// failure returns before any pin is added or any location request starts.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			AppUtils.showGpsDisabledDialog(activity, activity);
			return;
		}
		if (!AppUtils.isNetworkAvailable()) {
			AppUtils.showNetworkUnavailableDialog(activity, activity);
			return;
		}
		
		addPinMarker(latitude, longitude);
		moveCamera(latitude, longitude);

		// The client starts only after the pin and camera are set, so the place is already on
		// screen when the first fix arrives.
		startLocationClient();
	}

	/**
	 * Enables the my-location layer and configures the client with GPS on, bd09ll coordinates and
	 * a 5000 ms scan span, which means a fix every 5 seconds. It then registers locationListener,
	 * starts the client, and asks for one fix at once if the client reports that it has started.
	 */
	private void startLocationClient() {
		map.setMyLocationEnabled(true);
		
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setProdName("LocationDemo");
		option.setScanSpan(5000);
		
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener); //注册监听函数
		locationClient.start();

		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else
			Log.e("alice", "locClient is null or not started");
	}

	/**
	 * Animates to the smallest bounds that hold both the place and the target point.
	 * targetLatitude and targetLongitude are boxed Doubles, so unboxing throws
	 * NullPointerException if either is still null.
	 */
	final void zoomToFitBounds() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		LatLng latlng1 = new LatLng(latitude, longitude);
	    LatLng latlng2 = new LatLng(targetLatitude, targetLongitude);

		builder.include(latlng1);
		builder.include(latlng2);

		LatLngBounds bounds = builder.build();
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
		map.animateMapStatus(u);
	}

	/**
	 * Builds a dialog from text_dialog, styled with DialogTheme and titled with map_to_directions.
	 * Both buttons get click listeners that receive the dialog, so the listeners can close it,
	 * plus touch listeners for visual feedback.
	 */
	public void showDirectionsDialog() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);
		ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
		builder.setView(layout);
		AlertDialog dialog = builder.create();

		TextView textTitle = (TextView) layout.findViewById(R.id.text_title);
		textTitle.setText(activity.getResources().getString(R.string.map_to_directions));

		Button btnMapCancel = (Button) layout.findViewById(R.id.button_cancel);
		btnMapCancel.setOnClickListener(new ShortCutLocationDismissClickListener(this, dialog));
		btnMapCancel.setOnTouchListener(new ShortCutLocationButtonHighlightListener(this));

		Button btnMapRoute = (Button) layout.findViewById(R.id.button_sure);
		btnMapRoute.setOnClickListener(new ShortCutLocationNaviStartClickListener(this, dialog));
		btnMapRoute.setOnTouchListener(new ShortCutLocationButtonTouchListener(this));

		dialog.show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Baidu map SDK must be initialized before setContentView and before any MapView is
		// created.
		SDKInitializer.initialize(getApplicationContext());
		
		setContentView(R.layout.index_short_cut_location_map_baidu_activity);

		activity = this;
		
		RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.location_map_layout);
		BitmapDrawable contentBackground = new BitmapDrawable(AppUtils.getShortcutBackground());
		backgroundLayout.setBackgroundDrawable(contentBackground);

		// The extras must include Name, Address, Latitude and Longitude. A missing coordinate
		// makes parseDouble throw NullPointerException, and non-numeric text throws
		// NumberFormatException.
		Bundle bundle = getIntent().getExtras();

		TextView textName = (TextView) findViewById(R.id.name);
		this.placeName = bundle.getString("Name");
		textName.setText(placeName);

		TextView textAddress = (TextView) findViewById(R.id.address);
		this.placeAddress = bundle.getString("Address");
		textAddress.setText(placeAddress);

		// For example, the string "31.2304" becomes the double 31.2304.
		latitude = Double.parseDouble(bundle.getString("Latitude"));
		longitude = Double.parseDouble(bundle.getString("Longitude"));

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		// The map view is created in code rather than from the layout. onPause and onResume remove
		// and re-add this same instance.
		mapView = new MapView(activity);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		contentLayout.addView(mapView);

		map = mapView.getMap();
		map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		map.setTrafficEnabled(true);
		
		// The client is only created here. It is configured and started later, in
		// startLocationClient.
		locationClient = new LocationClient(getApplicationContext());

		/*
		 * Baidu navigation
		 */
		if ("CN".equals("CN")) {
			// Starts the navigation engine with the external storage path, which is null when
			// storage is not mounted. engineInitListener is a field initializer, so it already
			// exists when onCreate runs.
			BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), engineInitListener, new ShortCutLocationAuthListener(this));
		}

		// This must be set before checkGpsAndLocate, because startLocationClient registers it.
		locationListener = new ShortCutLocationReceiveListener(this);

		checkGpsAndLocate();
		
		// Runs after checkGpsAndLocate, so the buttons are wired even when that call returned
		// early with a dialog.
		bindButtons();
	}

	/**
	 * Created at construction, so it is ready when onCreate passes it to initEngine.
	 */
	private BNaviEngineManager.NaviEngineInitListener engineInitListener = new ShortCutEngineInitListener(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		mapView.onDestroy();
		// Unregisters and stops the location client, so no further fixes reach the listener after
		// the map is gone.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();

		mapView.onPause();
		// This removal is why onResume re-adds the view. addView on a view that still has a parent
		// throws IllegalStateException.
		contentLayout.removeView(mapView);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (firstResume) {
			firstResume = false;
		} else {
			// Relocation runs before the map view is resumed and reattached.
			if (!firstResume && needsRelocate) {
				checkGpsAndLocate();
			}
			mapView.onResume();
			contentLayout.addView(mapView);
		}
	}

}
