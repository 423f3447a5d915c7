/*
 * Shows one parking place on a map, with its name, address, available spaces and a collapsible
 * info panel, all read from the launching intent's extras. onCreate reads the extras, sizes the
 * four segment buttons and builds the map, location overlay and hidden balloon, then calls
 * initViews, updateMap and setupRadioListener in that order. updateMap places the pin and centres
 * the map according to the checked segment button. onResume and onPause switch location and
 * compass updates on and off, and later resumes redraw the map. Listener and thread objects
 * created here are handed this activity and work through its package-visible fields.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class IndexParkingLocationActivity extends MapActivity
{

	IndexParkingLocationActivity self;
	private RelativeLayout backLayout;
	private int columnWidth;
	String pass;
	private TextView titleText, infoText, nameText, addressText, availableCarText;
	private ImageView backImage;
	public MapView mapView;
	MapController mapController;
	private String placeName, placeAddress, infoSummary;
	private double latitude, longitude;
	private DisplayMetrics displayMetrics = null;
	boolean enabled = true;
	GeoPoint targetPoint = null;
	LocationManager locationManager = null;
	MyLocationOverlay myLocationOverlay;
	public View balloonView = null;
	private MapMarkerOverlay2 markerOverlay = null;
	private OverlayItem overlayItem = null;
	private SegmentedRadioGroup segmentGroup = null;
	RadioButton targetButton = null;
	RadioButton currentButton = null;
	RadioButton allButton = null;
	private RadioButton directionButton = null;


	private boolean firstResume = true;

	ImageButton reloadButton, infoButton;
	RelativeLayout infoLayout;
	private boolean reloadEnabled = false;

	String availableCar;

	String county, parkingId;

	boolean pending = false;
	Handler handler = new Handler();

	/**
	 * Builds a square bitmap whose side is density × intrinsic width / 2, rounded; e.g. a
	 * 60px-wide resource at density 2.0 gives (2 × 60 / 2) + 0.5 = 60.5, truncated to 60. Height
	 * is ignored, so the resource must be a BitmapDrawable and is forced square.
	 */
	private Drawable loadScaledDrawable(int resId)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDensity = displayMetrics.densityDpi;
		options.inScaled = false;
		// Goes through self, so this works only after onCreate has assigned it.
		Drawable d = self.getResources().getDrawable(resId);
		float w = d.getIntrinsicWidth();
		int targetSize = (int) ((displayMetrics.density * w / 2) + 0.5f);
		Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) d).getBitmap(), targetSize, targetSize, false);
		BitmapDrawable b = new BitmapDrawable(bitmap);
		return b;
	}

	/**
	 * Appends each present, non-empty extra under its label in a fixed order: summary, address,
	 * payex, total cars, service time, tel. If every extra is missing or empty the result is "",
	 * and initViews then hides the info button.
	 */
	private String buildInfoText(Bundle extras)
	{
		StringBuilder sb = new StringBuilder();
		String temp = "";

		temp = extras.getString("Summary");
		if (temp != null && !temp.equals(""))
		{
			sb.append("\n").append(getResources().getString(R.string.map_parking_summary)).append("\n").append(temp).append("\n\n");
		}

		temp = extras.getString("Address");
		if (temp != null && !temp.equals(""))
		{
			sb.append(getResources().getString(R.string.order_address)).append("\n").append(temp).append("\n\n");
		}

		temp = extras.getString("Payex");
		if (temp != null && !temp.equals(""))
		{
			sb.append(getResources().getString(R.string.map_parking_payex)).append("\n").append(temp).append("\n\n");
		}

		temp = extras.getString("TotalCar");
		if (temp != null && !temp.equals(""))
		{
			// Unlike the other sections, the total-car value follows its label on the same line.
			sb.append(getResources().getString(R.string.map_parking_totalcar)).append(temp).append("\n\n");
		}

		temp = extras.getString("ServiceTime");
		if (temp != null && !temp.equals(""))
		{
			sb.append(getResources().getString(R.string.map_parking_service_time)).append("\n").append(temp).append("\n\n");
		}

		temp = extras.getString("Tel");
		if (temp != null && !temp.equals(""))
		{
			sb.append(getResources().getString(R.string.map_parking_tel)).append("\n").append(temp).append("\n\n");
		}
		return sb.toString();
	}

	/**
	 * Each call starts a new QueryParkingAvailabilityThread bound to this activity.
	 */
	final void loadInBackground()
	{
		QueryParkingAvailabilityThread loadData = new QueryParkingAvailabilityThread(this);
		loadData.start();
	}

	void setAvailableCarText(String availableCar)
	{
		StringBuilder sb = new StringBuilder();

		// "\\D+" must match the whole string, so it is true only for a non-empty string made
		// entirely of non-digits. An empty string or a mix such as "12a" takes the numeric branch
		// and makes parseInt throw NumberFormatException, and a null value throws before that.
		boolean hasNoDigits = availableCar.matches("\\D+");

		if (hasNoDigits)
		{
			// Non-numeric availability is shown as plain text
			sb.append(getResources().getString(R.string.map_parking_car_available)).append(availableCar);
			availableCarText.setText(sb.toString());
		}
		else
		{
			int availableCarInt = Integer.parseInt(availableCar);

			sb.append("<font color=#000000>").append(getResources().getString(R.string.map_parking_car_available)).append("</font>");
			// Counts above 10 are shown in blue and 10 or fewer in red; e.g. "11" is blue and "10"
			// is red.
			if (availableCarInt > 10)
			{
				sb.append("<font color=#3a93dc><b>").append(availableCar).append("</b></font>");

			}
			else
			{
				sb.append("<font color=#e9191d><b>").append(availableCar).append("</b></font>");

			}

			availableCarText.setText(Html.fromHtml(sb.toString()));
		}
	}

	private void initViews()
	{

		int customColor = AppUtils.getThemeColors().getButtonColor();
		AppUtils.getThemeColors().getTextColor();

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new ParkingBackClickListener(this));
		backLayout.setOnTouchListener(new ParkingLayoutHighlightTouchListener(this));

		infoButton = (ImageButton) findViewById(R.id.image_info);

		infoButton.setColorFilter(customColor);
		// The info button is shown only when buildInfoText produced some text.
		if (infoSummary != null && !infoSummary.equals(""))
		{
			infoButton.setVisibility(View.VISIBLE);
		}
		else
		{
			infoButton.setVisibility(View.GONE);
		}

		infoButton.setOnClickListener(new ParkingInfoToggleClickListener(this, customColor));

		// reloadButton is looked up only here, so it stays null when reloadEnabled is false, and
		// startReloadAnimation depends on this branch having run.
		if (reloadEnabled)
		{

			reloadButton = (ImageButton) findViewById(R.id.reload_btn);
			reloadButton.setColorFilter(customColor);
			reloadButton.setVisibility(View.VISIBLE);

			reloadButton.setOnClickListener(new ParkingRefreshClickListener(this));
		}

	}

	private void setupRadioListener()
	{
		segmentGroup.setOnCheckedChangeListener(new ParkingRadioCheckedListener(this));
	}

	private void updateMap()
	{

		// Degrees are scaled to integer microdegrees; e.g. 25.033 becomes 25033000.
		targetPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));

		List<Overlay> mapOverlays = mapView.getOverlays();
		Drawable pin = loadScaledDrawable(R.drawable.eparking_pin);
		markerOverlay = new MapMarkerOverlay2(pin, this);
		overlayItem = new OverlayItem(targetPoint, placeName, placeAddress);
		// Each call adds another marker overlay to the map's overlay list.
		markerOverlay.addItem(overlayItem);
		mapOverlays.add(markerOverlay);

		// GPS is checked before the network. When either check fails, only a dialog is shown: the
		// map is not zoomed or centred, and the location overlay is not added.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			AppUtils.showGpsDisabledDialog(self, self.getParent());

		}
		else if (!AppUtils.isNetworkAvailable())
		{
			AppUtils.showNetworkUnavailableDialog(self, self.getParent());
		}
		else
		{


			mapController.setZoom(16);

			// When no segment button is checked, the map centres on the current location, just as
			// the current-location button does.
			if (targetButton.isChecked())
			{
				mapController.animateTo(targetPoint);
			}
			else if (currentButton.isChecked())
			{
				mapController.animateTo(myLocationOverlay.getMyLocation());
			}
			else if (allButton.isChecked())
			{
				// Fit both the target and the current location
				int northmostLatE6 = Math.max(targetPoint.getLatitudeE6(), myLocationOverlay.getMyLocation()
						.getLatitudeE6());

				int southmostLatE6 = Math.min(targetPoint.getLatitudeE6(), myLocationOverlay.getMyLocation()
						.getLatitudeE6());
				int northmostLngE6 = Math.max(targetPoint.getLongitudeE6(), myLocationOverlay.getMyLocation()
						.getLongitudeE6());

				int southmostLngE6 = Math.min(targetPoint.getLongitudeE6(), myLocationOverlay.getMyLocation()
						.getLongitudeE6());

				// Zooms to the box enclosing both points; e.g. latitudes 25040000 and 25000000
				// give a span of 40000.
				mapController.zoomToSpan(Math.abs(northmostLatE6 - southmostLatE6),
						Math.abs(northmostLngE6 - southmostLngE6));

				// Despite their names, these are the midpoints of the box; with the latitudes
				// above the centre is 25020000.
				int latDiffHalf = (northmostLatE6 + southmostLatE6) / 2;
				int lngDiffHalf = (northmostLngE6 + southmostLngE6) / 2;
				GeoPoint geopoint = new GeoPoint(latDiffHalf, lngDiffHalf);
				mapController.animateTo(geopoint);

			}
			else
			{
				mapController.animateTo(myLocationOverlay.getMyLocation());
			}
			mapView.getOverlays().add(myLocationOverlay);

		}
	}

	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_parking_location_activity);
		this.self = this;
		final Bundle extras = getIntent().getExtras();
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleText.setText(getResources().getString(R.string.map_parking_title));
		// pass later decides which activity stack the back key returns through.
		pass = extras.getString("Pass");

		nameText = (TextView) findViewById(R.id.text_name);
		placeName = extras.getString("Name");
		nameText.setText(placeName);

		addressText = (TextView) findViewById(R.id.text_address);
		placeAddress = extras.getString("Address");
		addressText.setText(placeAddress);

		infoText = (TextView) findViewById(R.id.info_text);
		infoSummary = buildInfoText(extras);
		infoText.setText(infoSummary);

		availableCarText = (TextView) findViewById(R.id.text_available_car);
		StringBuilder sb = new StringBuilder();
		availableCar = extras.getString("AvailableCar");

		// The AvailableCar extra must be present, because setAvailableCarText dereferences it.
		setAvailableCarText(availableCar);

		// Reloading is only offered for numeric availability
		boolean hasNoDigits = availableCar.matches("\\D+");
		// Reload is offered only when the availability looks numeric. This has to be settled here,
		// before initViews reads reloadEnabled.
		if (!hasNoDigits)
		{
			reloadEnabled = true;
		}
		else
		{
			reloadEnabled = false;
		}

		county = extras.getString("PlCounty");
		parkingId = extras.getString("Id");

		// Lat and Lng must be present and parseable, or onCreate throws.
		latitude = Double.parseDouble(extras.getString("Lat"));
		longitude = Double.parseDouble(extras.getString("Lng"));

		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);


		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// A 30dp padding is rounded to pixels and the remaining width is split into four columns;
		// e.g. 720px at density 2.0 gives padding 60 and columnWidth 165.
		int padding = (int) ((30 * displayMetrics.density) + 0.5f);

		columnWidth = (displayMetrics.widthPixels - padding) / 4;

		targetButton = (RadioButton) findViewById(R.id.button_target);
		currentButton = (RadioButton) findViewById(R.id.button_current);
		allButton = (RadioButton) findViewById(R.id.button_all);
		directionButton = (RadioButton) findViewById(R.id.button_direction);

		segmentGroup = (SegmentedRadioGroup) findViewById(R.id.segment_text);
		targetButton.setWidth(columnWidth);
		currentButton.setWidth(columnWidth);
		allButton.setWidth(columnWidth);
		directionButton.setWidth(columnWidth);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		mapView = (MapView) findViewById(R.id.gmap);
		mapController = mapView.getController();
		mapView.setBuiltInZoomControls(true);

		myLocationOverlay = new MyLocationOverlay(this, mapView);

		// The balloon is attached to the map at bottom centre and starts hidden.
		balloonView = super.getLayoutInflater().inflate(R.layout.map_ballon_layout, null);

		mapView.addView(balloonView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));

		balloonView.setVisibility(View.GONE);

		// The order matters: initViews needs reloadEnabled and infoSummary, and updateMap needs
		// the radio buttons, locationManager and myLocationOverlay created above.
		initViews();

		updateMap();

		setupRadioListener();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean retvalue = false;
		switch (keyCode)
		{

			case KeyEvent.KEYCODE_BACK:

				// Any other pass value consumes the back key without navigating, and a null pass
				// throws.
				if (pass.equals("MapLocation"))
				{
					IndexMapActivityStack.getInstance().goBack();
				}
				else if (pass.equals("ProfileLocation"))
				{
					IndexProfileActivityStack.getInstance().goBack();
				}
				retvalue = true;
				break;

			default:
				retvalue = super.onKeyDown(keyCode, event);
				break;
		}

		return retvalue;

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		myLocationOverlay.disableMyLocation();
		myLocationOverlay.disableCompass();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.enableCompass();

		// The first resume comes straight after onCreate, which has already called updateMap, so
		// it is skipped. Later resumes redraw only once a location fix exists.
		if (targetPoint != null && !firstResume && myLocationOverlay.getMyLocation() != null)
		{
			updateMap();
		}

		if (firstResume)
		{
			firstResume = false;
		}

	}

	final void startReloadAnimation()
	{
		// Spins the reload button about its centre, 700ms per turn, repeated up to 100 times.
		RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(700);
		rotate.setRepeatCount(100);
		rotate.setRepeatMode(RotateAnimation.INFINITE);
		rotate.setFillAfter(true);
		reloadButton.startAnimation(rotate);
	}

}
