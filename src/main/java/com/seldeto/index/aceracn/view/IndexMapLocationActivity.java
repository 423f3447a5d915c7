/*
 * Shows one place on a map with its name, a formatted address, optional info text and optional
 * car-park pins, plus a segmented control that picks where the camera goes. onCreate reads the
 * intent extras and starts LoadLocationThread. The place fields (coordinates, address parts,
 * languageCode, parkingMap, hasParking) must be filled before initViews runs, because initViews
 * and updateMapOverlays read them directly. initViews finds the widgets, creates the map
 * controller, location overlay and hidden balloon views, and then calls updateMapOverlays.
 * updateMapOverlays rebuilds every overlay and moves the camera, and it runs again from onResume
 * on later resumes.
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
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.DetailInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndexMapLocationActivity extends MapActivity {

	ProgressBar progressBar;
	String functionCode = null;
	/**
	 * Raw map whose values are cast to DetailInfo when the parking pins are built. A null or empty
	 * map leaves the parking button unclickable.
	 */
	HashMap parkingMap;
	String placeName;
	String infoText;
	String streetAddress;
	String subDistrictName;
	String districtName;
	String provinceName;
	String addressTail;
	/**
	 * Taken from the IsOneStore extra. When true, the back arrow is shown only if AppUtils allows
	 * a back button.
	 */
	private boolean isOneStore = false;
	/**
	 * Place position in degrees. updateMapOverlays multiplies it by 1e6 into a GeoPoint.
	 */
	double latitude;
	double longitude;
	private DisplayMetrics displayMetrics = null;
	boolean mapReady = true;
	GeoPoint targetPoint = null;
	/**
	 * Set to this in onCreate. loadScaledDrawable, the balloon inflation and the dialogs go
	 * through it, so they only work after onCreate.
	 */
	IndexMapLocationActivity activity;
	LocationManager locationManager = null;
	public View balloonView = null;
	private MapMarkerOverlay targetPinOverlay = null;
	private OverlayItem targetItem = null;
	private SegmentedRadioGroup segmentGroup = null;
	RadioButton targetButton = null;
	RadioButton currentButton = null;
	RadioButton allButton = null;
	private RadioButton directionButton = null;
	private int buttonWidth;
	String languageCode;

	Handler handler = new Handler();
	public MyLocationOverlay myLocationOverlay;
	public MapView mapView;
	public MapController mapController;
	private ImageView backImage;
	/**
	 * Lets onResume skip the resume that directly follows onCreate, when nothing has been drawn
	 * yet.
	 */
	private boolean firstResume = true;
	private RelativeLayout mapLayout, segmentLayout;
	int mode = 1;
	int defaultIndex = 1;
	// Metres around the place searched for car parks.
	int radius = 1000;
	RelativeLayout infoLayout;
	ImageButton infoButton;
	int index;
	/**
	 * Gates both drawing the parking pins and including their bounding box in the camera span.
	 */
	boolean hasParking = false;
	public View parkingBalloonView = null;
	ImageButton parkingButton = null;
	/**
	 * Bounding box of the parking pins in microdegrees. The opposite extremes as start values make
	 * the first pin set both bounds.
	 */
	int minLatE6 = Integer.MAX_VALUE;
	int maxLatE6 = Integer.MIN_VALUE;
	int minLngE6 = Integer.MAX_VALUE;
	int maxLngE6 = Integer.MIN_VALUE;
	private RelativeLayout backLayout;
	private TextView nameTextView;
	private TextView addressTextView;
	private TextView infoTextView;

	// Loads a drawable resource scaled to half of its density-adjusted width.
	private Drawable loadScaledDrawable(int id) {
		// Reads the current display metrics so the icon can be sized in physical pixels.
		DisplayMetrics displayMetrics2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDensity = displayMetrics2.densityDpi;
		opts.inScaled = false;

		Drawable originalDrawable = activity.getResources().getDrawable(id);
		float factor = displayMetrics2.density;

		float tempWidth = originalDrawable.getIntrinsicWidth();
		// Halves the width after multiplying by density and rounds to nearest. For example, width
		// 48 at density 1.5 gives 72 / 2 + 0.5, which is 36. The bitmap is made square at that
		// size, whatever its height.
		int iconSize = (int) ((tempWidth * factor) / 2.0f + 0.5f);
		// The cast requires the resource to be a bitmap drawable, otherwise a ClassCastException
		// is thrown.
		Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
				iconSize, iconSize, false);

		return new BitmapDrawable(scaledBitmap);
	}

	private void loadData() {
		// Starts the loader with start() and returns at once. The map widgets stay untouched until
		// initViews is called.
		new LoadLocationThread(this).start();
	}
	
	 final void loadMapData() {
			// Starts the car-park loader with start(). The results are only drawn when
			// updateMapOverlays runs with hasParking set.
			new ParkingListLoader(this).start();
		}

	 final void initViews() {
			// Calls equals on languageCode and on the address parts, so none of them may be null
			// at this point.
			nameTextView = (TextView) findViewById(R.id.text_name);
			nameTextView.setTextColor(AppUtils.getThemeColors().getTextColor());
			nameTextView.setText(placeName);

			StringBuilder addressBuiler = new StringBuilder();

			// English order is street, subdistrict, province, district and then the tail, each
			// separated by a comma except the tail. For example, "1 Main Rd", "" , "P", "D",
			// "10110" gives "1 Main Rd, P, D 10110".
			if (languageCode.equals("EN")) {
				addressBuiler.append(streetAddress);

				if (!subDistrictName.equals(""))
					addressBuiler.append(", ").append(subDistrictName);

				if (!provinceName.equals(""))
					addressBuiler.append(", ").append(provinceName);

				if (!districtName.equals(""))
					addressBuiler.append(", ").append(districtName);

				if (!addressTail.equals(""))
					addressBuiler.append(" ").append(addressTail);

			} else {
				// The other order runs from district down to street. Only the district is followed
				// by a space, and all other parts are joined with no separator.
				if (!districtName.equals(""))
					addressBuiler.append(districtName).append(" ");

				if (!provinceName.equals(""))
					addressBuiler.append(provinceName);

				if (!subDistrictName.equals(""))
					addressBuiler.append(subDistrictName);

				addressBuiler.append(streetAddress);
				if (!addressTail.equals(""))
					addressBuiler.append(addressTail);

			}

			addressTextView = (TextView) findViewById(R.id.text_address);
			addressTextView.setText(addressBuiler.toString());

			infoTextView = (TextView) findViewById(R.id.info_text);
			infoTextView.setText(infoText);

			infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
			segmentLayout = (RelativeLayout) findViewById(R.id.segment_layout);
			mapLayout = (RelativeLayout) findViewById(R.id.gmap_layout);
			displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// Takes off a 30 dp margin and splits the rest over the four segment buttons. For
			// example, 1080 px at density 3 gives (1080 - 90) / 4, which is 247 after integer
			// division.
			int buttonMargin = (int) (30.0f * displayMetrics.density + 0.5f);
			buttonWidth = (displayMetrics.widthPixels - buttonMargin) / 4;
			targetButton = (RadioButton) findViewById(R.id.button_target);
			currentButton = (RadioButton) findViewById(R.id.button_current);
			allButton = (RadioButton) findViewById(R.id.button_all);
			directionButton = (RadioButton) findViewById(R.id.button_direction);
			segmentGroup = (SegmentedRadioGroup) findViewById(R.id.segment_text);
			targetButton.setWidth(buttonWidth);
			currentButton.setWidth(buttonWidth);
			allButton.setWidth(buttonWidth);
			directionButton.setWidth(buttonWidth);
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			mapView = (MapView) findViewById(R.id.gmap);
			mapController = mapView.getController();
			mapView.setBuiltInZoomControls(true);
			myLocationOverlay = new MyLocationOverlay(this, mapView);

			// Both balloons are attached to the map with no geopoint and hidden. Overlays can
			// later show them, and updateMapOverlays hides them again on every rebuild.
			balloonView = activity.getLayoutInflater().inflate(
					R.layout.map_ballon_layout, null);
			mapView.addView(balloonView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.BOTTOM_CENTER));
			balloonView.setVisibility(View.GONE);
			parkingBalloonView = activity.getLayoutInflater().inflate(
					R.layout.map_ballon_parking_layout, null);
			mapView.addView(parkingBalloonView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.BOTTOM_CENTER));
			parkingBalloonView.setVisibility(View.GONE);

			// initButtons must run before updateMapOverlays, which reads the segment buttons found
			// above and needs mapView, locationManager and the balloons to exist.
			initButtons();

			updateMapOverlays();

			bindSegmentListener();

			segmentLayout.setVisibility(View.VISIBLE);

			mapLayout.setVisibility(View.VISIBLE);

		}

		private void initButtons() {
			int activeColor = AppUtils.getThemeColors().getActiveColor();
			int inactiveColor = AppUtils.getThemeColors().getInactiveColor();
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getHeaderTextColor());
			// With isOneStore set and the back button disabled, the arrow keeps whatever
			// visibility the layout gave it.
			if (isOneStore) {
				if (AppUtils.isBackButtonEnabled()) {
					backImage.setVisibility(View.VISIBLE);
				}
			} else
				backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new MapBackClickListener2(this));
			backLayout.setOnTouchListener(new MapLayoutTouchListener2(this));
			infoButton = (ImageButton) findViewById(R.id.image_info);
			infoButton.setColorFilter(activeColor);
			// Shows the info toggle only when there is non-empty text to reveal.
			if (infoText != null && !infoText.equals("")) {
				infoButton.setVisibility(View.VISIBLE);
			} else {
				infoButton.setVisibility(View.GONE);
			}
			infoButton.setOnClickListener(new InfoToggleClickListener(this));

			parkingButton = (ImageButton) findViewById(R.id.image_parking);
			parkingButton.setColorFilter(inactiveColor);
			parkingButton.setVisibility(View.VISIBLE);
			// The parking button is always visible but looks inactive and ignores taps when there
			// are no car parks.
			if (parkingMap == null || parkingMap.size() == 0) {
				parkingButton.setColorFilter(inactiveColor);
				parkingButton.setClickable(false);
			} else {
				parkingButton.setColorFilter(activeColor);
				parkingButton.setClickable(true);
			}
			parkingButton
					.setOnClickListener(new ParkingToggleClickListener(this));

		}

		private void bindSegmentListener() {
			segmentGroup
					.setOnCheckedChangeListener(new MapLocationCheckedListener(
							this));
		}

		final void updateMapOverlays() {
		
			// Truncates degrees to whole microdegrees. For example, 13.7563 becomes 13756300.
			targetPoint = new GeoPoint((int) (latitude * 1e6),
					(int) (longitude * 1e6));

			List<Overlay> overlays = mapView.getOverlays();

			parkingBalloonView.setVisibility(View.GONE);
			balloonView.setVisibility(View.GONE);
			// Removes every overlay, including the location overlay. That overlay is only added
			// back in the branch where GPS and network are both available.
			overlays.clear();

			if (hasParking) {
				DetailInfo parking;
				OverlayItem item;
				MapParkingOverlay p;
				// Parking pins; their bounding box is tracked for zooming.
				minLatE6 = Integer.MAX_VALUE;
				maxLatE6 = Integer.MIN_VALUE;
				minLngE6 = Integer.MAX_VALUE;
				maxLngE6 = Integer.MIN_VALUE;
				// Each car park gets its own overlay holding one item, and each pin icon is loaded
				// and scaled again.
				for (Map.Entry entry : (Set<Map.Entry>) parkingMap.entrySet()) {
					parking = (DetailInfo) entry.getValue();
					Drawable d = loadScaledDrawable(R.drawable.eparking_pin);
					p = new MapParkingOverlay(d, activity);
					p.setParking(parking);
					// Parses the stored coordinate strings. A value that is not a number throws
					// NumberFormatException.
					int lat = (int) (1e6 * Double.parseDouble((parking.getLatitude())));
					int lng = (int) (1e6 * Double
							.parseDouble(parking.getLongitude()));
					maxLatE6 = Math.max(maxLatE6, lat);
					minLatE6 = Math.min(minLatE6, lat);
					maxLngE6 = Math.max(maxLngE6, lng);
					minLngE6 = Math.min(minLngE6, lng);
					GeoPoint point = new GeoPoint(lat, lng);
					item = new OverlayItem(point, parking.getName(),
							parking.getAvailableCar());
					p.addItem(item);
					overlays.add(p);
					

				}
			}
			// The place pin is added after the parking overlays, so it is drawn above them.
			Drawable d = loadScaledDrawable(R.drawable.map_pin);
			targetPinOverlay = new MapMarkerOverlay(d, this);
			targetItem = new OverlayItem(targetPoint, placeName,
					provinceName + streetAddress);
			targetPinOverlay.addItem(targetItem);
			overlays.add(targetPinOverlay);

			// When GPS is off or there is no network, a dialog on the parent activity is shown
			// instead, and the camera is not moved.
			if (!locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				AppUtils.showGpsDisabledDialog(activity, activity
						.getParent());
			} else if (!AppUtils.isNetworkAvailable()) {
				AppUtils.showNetworkUnavailableDialog(activity, activity
						.getParent());
			} else {
				// Sets a fixed zoom first. The branches below may replace it with a span-based
				// zoom.
				mapController.setZoom(16);
				if (targetButton.isChecked()) {
					// The span covers only the car parks, and the camera is then centred on the
					// place.
					if (hasParking) {
						mapController.zoomToSpan(Math.abs(maxLatE6 - minLatE6),
								Math.abs(maxLngE6 - minLngE6));
					}
					mapController.animateTo(targetPoint);
				}
				
				else if (currentButton.isChecked()
						&& myLocationOverlay.getMyLocation() != null) {
					mapController.animateTo(myLocationOverlay.getMyLocation());
				}

				else if (allButton.isChecked()
						&& myLocationOverlay.getMyLocation() != null) {

					// Builds a box around the place and the current fix, and widens it with the
					// parking box when there are car parks.
					int maxLat = Math.max(targetPoint.getLatitudeE6(),
							myLocationOverlay.getMyLocation().getLatitudeE6());
					int minLat = Math.min(targetPoint.getLatitudeE6(),
							myLocationOverlay.getMyLocation().getLatitudeE6());
					int maxLng = Math.max(targetPoint.getLongitudeE6(),
							myLocationOverlay.getMyLocation().getLongitudeE6());
					int minLng = Math.min(targetPoint.getLongitudeE6(),
							myLocationOverlay.getMyLocation().getLongitudeE6());
					if (hasParking) {
						maxLat = Math.max(maxLat, maxLatE6);
						minLat = Math.min(minLat, minLatE6);
						maxLng = Math.max(maxLng, maxLngE6);
						minLng = Math.min(minLng, minLngE6);
					}
					mapController.zoomToSpan(Math.abs(maxLat - minLat),
							Math.abs(maxLng - minLng));
					// Centres on the box midpoint. For example, latitudes 13,700,000 and
					// 13,800,000 give a span of 100,000 and a centre of 13,750,000.
					mapController.animateTo(new GeoPoint((maxLat + minLat) / 2,
							(maxLng + minLng) / 2));
				} else if (myLocationOverlay.getMyLocation() != null) {
					// Reached when the fix is known but none of the target, current or all buttons
					// is checked.
					mapController.animateTo(myLocationOverlay.getMyLocation());
				}

				// Placed last, so the location dot is drawn above all pins.
				mapView.getOverlays().add(myLocationOverlay);
			}

		}

		/**
		 * Required by MapActivity. Returning false reports that no route is drawn.
		 */
		protected boolean isRouteDisplayed() {
			return false;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			setContentView(R.layout.index_map_location_activity);

			activity = IndexMapLocationActivity.this;
			// A missing Title or functionCode extra only yields null, but missing extras
			// altogether fail on the next calls.
			Bundle extras = getIntent().getExtras();
			TextView title = (TextView) findViewById(R.id.title_text);
			title.setTextColor(AppUtils.getThemeColors().getHeaderTextColor());
			title.setText(extras.getString("Title"));
			functionCode = extras.getString("functionCode");
			// Returning early skips the progress bar, analytics and loading, so the map is never
			// set up.
			if (functionCode == null) {
				Log.e("IndexMapLocationActivity", "functionCode = null");
				return;
			}

			index = extras.getInt("Index");
			isOneStore = extras.getBoolean("IsOneStore", false);
			progressBar = (ProgressBar)findViewById(R.id.progressbar);
			
			AnalyticsTracker.restoreTracker(activity);
			loadData();

		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back is handed to the shared activity stack and consumed. Every other key
				// follows the default handling.
				IndexMapActivityStack.getInstance().goBack();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}

		@Override
		protected void onPause() {

			super.onPause();

			// myLocationOverlay stays null until initViews, so pausing before the data arrives
			// does nothing here. Disabling stops location and compass updates while hidden.
			if (myLocationOverlay != null) {
				activity.myLocationOverlay.disableMyLocation();
				activity.myLocationOverlay.disableCompass();
			}

		}

		@Override
		public void onResume() {
			super.onResume();

			if (myLocationOverlay != null) {

				activity.myLocationOverlay.enableMyLocation();
				activity.myLocationOverlay.enableCompass();
			}

			// Refresh the overlays when returning to an already loaded map.
			if (targetPoint != null && !firstResume && myLocationOverlay.getMyLocation() != null) {
				// In this class, targetPoint is only set by updateMapOverlays, which runs after
				// initViews has created myLocationOverlay, so the fix check above cannot hit a
				// null overlay. A missing fix skips the refresh.
				updateMapOverlays();
			}

			if (firstResume) {
				firstResume = false;
			}

		}

		@Override
		protected void onStart() {
			super.onStart();

			// Paired with reportActivityStop in onStop so analytics sees each visible session.
			GoogleAnalytics.getInstance(this).reportActivityStart(this);

		}

		@Override
		protected void onStop() {
			super.onStop();

			GoogleAnalytics.getInstance(this).reportActivityStop(this);

		}

		public void showDirectionDialog(double lat, double lng) {

			// The view is inflated from the application context, but the dialog is themed on the
			// parent activity, because this activity runs inside a parent.
			LayoutInflater li = (LayoutInflater) activity
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View v = li.inflate(R.layout.text_dialog, null);
			ContextThemeWrapper dialogContext = new ContextThemeWrapper(
					activity.getParent(), R.style.DialogTheme);
			AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);

			builder.setView(v);
			final AlertDialog dialog = builder.create();
			TextView title = (TextView) v.findViewById(R.id.text_title);
			title
					.setText(activity.getResources().getString(
							R.string.map_to_directions));
			Button cancel = (Button) v.findViewById(R.id.button_cancel);
			// The dialog is passed to the listeners so that each button can close it.
			cancel.setOnClickListener(new MapDialogDismissClickListener(this,
					dialog));

			cancel.setOnTouchListener(new LocationButtonTouchListener(this));
			Button sure = (Button) v.findViewById(R.id.button_sure);
			// The chosen coordinates travel with the confirm listener, and the dialog shows them
			// nowhere.
			sure
					.setOnClickListener(new DirectionsClickListener(this, lat,
							lng, dialog));
			sure.setOnTouchListener(new LocationCancelTouchListener(this));
			dialog.show();

		}

		public void loadParkingStatus(TextView availability,
				DetailInfo parking) {
			// Hands the car park and the TextView to fill to a loader started with start(), so
			// this call returns at once.
			new ParkingAvailabilityLoader(activity, parking, availability)
					.start();
		}

	}
