/*
 * Shows one place on a Google MapView. onCreate takes the title, name, address, info and
 * coordinates from the intent extras, sizes four mode radios equally, creates a MyLocationOverlay
 * and two hidden balloon views, binds the buttons, draws once with refreshMap, then starts a
 * ParkingMapLoader. refreshMap is the one drawing path: it clears the overlays, adds a pin per
 * parking spot when showParking is set, adds the place pin, and, when GPS and network are both
 * available, zooms and centres according to the checked radio. showParking and parkingSpots are
 * read there, but nothing in this file sets them after initialisation; the buttons, radio group
 * and dialogs pass this activity to listener objects. Location and compass updates are enabled in
 * onResume and disabled in onPause.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.DetailInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndexProfileLocationActivity extends MapActivity {
    private RelativeLayout backLayout;
    private ImageView backImage;
    ImageButton infoButton;
    IndexProfileLocationActivity self;
    private String name;
    private String address;
    private String info;
    double latitude;
    double longitude;
    private DisplayMetrics displayMetrics = null;
    boolean infoHidden = true;
    GeoPoint eventLocation = null;
    public MapView mapView;
    public MapController mapController;
    LocationManager locationManager = null;
    public MyLocationOverlay myLocationOverlay;
    public View balloonView = null;
    private IndexProfileLocationOverlay locationOverlay = null;
    private OverlayItem locationItem = null;
    private SegmentedRadioGroup segmentGroup = null;
    RadioButton eventLocationButton = null;
    RadioButton myLocationButton = null;
    RadioButton bothLocationsButton = null;
    private RadioButton directionRadio = null;
    private boolean firstResume = true;
    RelativeLayout infoLayout;
    /**
     * Values are cast to DetailInfo in refreshMap and the keys are not read. When it is null or
     * empty, bindButtons gives the parking button the disabled tint; no code in this file assigns
     * it.
     */
    HashMap parkingSpots;

    public IndexProfileLocationActivity() {
        super();
    }

    private TextView nameText;
    private TextView addressText;
    private TextView infoText;
    Handler handler = new Handler();
    private int itemWidth;
    /**
     * lastMode copies mode when the object is built, because field initialisers run in order, so
     * both start at 1.
     */
    int mode = 1;
    int lastMode = mode;
    boolean showParking = false;
    // Metres around the place searched for car parks, and the result page.
    int radius = 1000;
    int defaultIndex = 1;
    public View parkingBalloonView = null;
    ImageButton parkingButton = null;

    /**
     * Returns a square copy of the drawable scaled to half its intrinsic width times the density,
     * rounded. A 64 px wide pin at density 3.0 gives 64 * 3 / 2 + 0.5 = 96.5, truncated to 96 by
     * 96. The resource must be a BitmapDrawable for the cast to work, and self must already be
     * set, which onCreate does before the first refreshMap.
     */
    private Drawable getScaledDrawable(int drawableId){
        DisplayMetrics    metrics    =    new    DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inDensity = metrics.densityDpi;
        bitmapOptions.inScaled = false;
        Drawable drawable = self.getResources().getDrawable(drawableId);
        float intrinsicWidth = drawable.getIntrinsicWidth();
        int newSize = (int)(intrinsicWidth * metrics.density / 2 + 0.5f);
        Bitmap scaled = Bitmap.createScaledBitmap(((BitmapDrawable)drawable).getBitmap(), newSize,  newSize , false);

        return new BitmapDrawable(scaled);
    }
    /**
     * Required by MapActivity; false states that the map shows no route.
     */
    protected boolean isRouteDisplayed() {
        return false;
    }

    /**
     * Bounding box of the parking pins in microdegrees. Because they start at the opposite
     * extremes, the first pin sets all four through min and max. refreshMap resets them before
     * each parking pass.
     */
    int parkingMinLatitudeE6 = Integer.MAX_VALUE, parkingMaxLatitudeE6 = Integer.MIN_VALUE,
            parkingMinLongitudeE6 = Integer.MAX_VALUE, parkingMaxLongitudeE6 = Integer.MIN_VALUE;
    /**
     * Runs last in onCreate, so bindButtons and the first refreshMap run while parkingSpots is
     * still unset.
     */
    private void loadMapData(){
        ParkingMapLoader loader = new ParkingMapLoader(this);
        loader.start();
    }
    /**
     * The back arrow is always shown on this screen. The info button is shown only when info is a
     * non-empty string.
     */
    private void bindButtons(){
        int focusColor = AppUtils.getThemeColors().getFocusColor();
        int disableColor = AppUtils.getThemeColors().getDisabledColor();
        this.backLayout = (RelativeLayout)findViewById(R.id.back_layout);
        this.backImage = (ImageView)findViewById(R.id.image_back);
        this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
        this.backImage.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new StackCloseClickListener(
                this));
        backLayout.setOnTouchListener(new RowTouchListener2(this));

        this.infoButton = (ImageButton)findViewById(R.id.image_info);
        this.infoButton.setColorFilter(focusColor);
        if(this.info != null && !this.info.equals(""))
            this.infoButton.setVisibility(View.VISIBLE);
        else
            this.infoButton.setVisibility(View.GONE);
        this.infoButton.setOnClickListener(new NavigationToggleClickListener(this, focusColor));

        this.parkingButton = (ImageButton)findViewById(R.id.image_parking);
        this.parkingButton.setColorFilter(disableColor);
        this.parkingButton.setVisibility(View.VISIBLE);

        // The parking button is tinted with the focus colour only when spots are present. Because
        // onCreate calls this before loadMapData, it starts with the disabled tint.
        if (this.parkingSpots == null || this.parkingSpots.size() == 0) {
            this.parkingButton.setColorFilter(disableColor);
            this.parkingButton.setClickable(false);
        } else {
            this.parkingButton.setColorFilter(focusColor);
            this.parkingButton.setClickable(true);
        }
        this.parkingButton.setOnClickListener(new ParkingToggleClickListener2(this, focusColor));

    }
    /**
     * Bound after the first refreshMap in onCreate, so the initial draw does not go through
     * LocationModeCheckListener.
     */
    private void bindRadioGroup(){
        this.segmentGroup.setOnCheckedChangeListener(new LocationModeCheckListener(this));
    }
    /**
     * Rebuilds every overlay from the current fields. All overlays are cleared first, so repeated
     * calls never stack duplicate pins.
     */
    final void refreshMap() {
        // Degrees become integer microdegrees by truncation, so 31.2304 becomes 31230400.
        this.eventLocation = new GeoPoint( (int)(this.latitude * 1E6), (int)(this.longitude * 1E6));
        List overlays = this.mapView.getOverlays();
        this.parkingBalloonView.setVisibility(View.GONE);
        // Both balloons are hidden before the redraw, so no balloon is left open over the replaced
        // pins.
        this.balloonView.setVisibility(View.GONE);
        overlays.clear();
        if (this.showParking) {
            this.parkingMinLatitudeE6 = Integer.MAX_VALUE;
            this.parkingMaxLatitudeE6 = Integer.MIN_VALUE;
            this.parkingMinLongitudeE6 = Integer.MAX_VALUE;
            this.parkingMaxLongitudeE6 = Integer.MIN_VALUE;
            // Each parking spot gets its own overlay holding one item, with a freshly scaled pin
            // drawable, and widens the parking bounds.
            for (Map.Entry entry : (Set<Map.Entry>)this.parkingSpots.entrySet()) {
                DetailInfo parking = (DetailInfo)entry.getValue();
                Drawable drawable = this.getScaledDrawable(R.drawable.eparking_pin);
                ParkingLocationOverlay parkingOverlay = new ParkingLocationOverlay(drawable, this);
                parkingOverlay.setParking(parking);
                // Latitude is parsed from getSize() and longitude from getLanguage() as decimal
                // strings; a non-numeric value makes parseDouble throw NumberFormatException and
                // stops the redraw.
                int lat = (int)(Double.parseDouble(parking.getSize()) * 1E6);
                int lng = (int)(Double.parseDouble(parking.getLanguage()) * 1E6);
                this.parkingMaxLatitudeE6 = Math.max(this.parkingMaxLatitudeE6, lat);
                this.parkingMinLatitudeE6 = Math.min(this.parkingMinLatitudeE6, lat);
                this.parkingMaxLongitudeE6 = Math.max(this.parkingMaxLongitudeE6, lng);
                this.parkingMinLongitudeE6 = Math.min(this.parkingMinLongitudeE6, lng);
                GeoPoint point = new GeoPoint(lat, lng );
                // The pin's title comes from getTitle() and its snippet from getAuthor().
                parkingOverlay.addItem(new OverlayItem(point, parking.getTitle(), parking.getAuthor()));
                overlays.add(parkingOverlay);
            }
        }
        // The place pin is added after the parking overlays, and overlays are drawn in list order,
        // so it appears on top of them.
        Drawable drawable = this.getScaledDrawable(R.drawable.map_pin);
        this.locationOverlay = new IndexProfileLocationOverlay(drawable, this);
        this.locationItem = new OverlayItem(this.eventLocation, this.name, this.address);
        this.locationOverlay.addItem(this.locationItem);
        overlays.add(this.locationOverlay);
        // A disabled GPS provider is checked before the network. Either dialog skips all zooming
        // and leaves the my-location overlay off the map.
        if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER)) {
            AppUtils.showGpsDisabledDialog(this, getParent());
        } else if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showNetworkUnavailableDialog(this, this.getParent());
        } else {
            // Zoom 16 is the default. With parking shown in the event-location mode, zoomToSpan
            // replaces it so that every parking pin fits.
            mapController.setZoom(16);
            if (this.eventLocationButton.isChecked()) {
                if (this.showParking) {
                    mapController.zoomToSpan(
                            Math.abs(this.parkingMaxLatitudeE6 - this.parkingMinLatitudeE6),
                            Math.abs(this.parkingMaxLongitudeE6 - this.parkingMinLongitudeE6));
                }
                mapController.animateTo(this.eventLocation);
            } else if ( this.myLocationButton.isChecked() && myLocationOverlay.getMyLocation() != null  ) {
                mapController.animateTo(myLocationOverlay.getMyLocation());
            } else if ( this.bothLocationsButton.isChecked() && myLocationOverlay.getMyLocation() != null ) {
                // Bounding box of the place and the current location, widened by the parking
                // bounds when parking is shown. With place latitude 31230000 and own latitude
                // 31250000, the latitude span is 20000 and the centre is 31240000.
                int maxLat = Math.max(this.eventLocation.getLatitudeE6(), myLocationOverlay.getMyLocation().getLatitudeE6());
                int minLat = Math.min(this.eventLocation.getLatitudeE6(), myLocationOverlay.getMyLocation().getLatitudeE6());
                int maxLng = Math.max(this.eventLocation.getLongitudeE6(), myLocationOverlay.getMyLocation().getLongitudeE6());
                int minLng = Math.min(this.eventLocation.getLongitudeE6(), myLocationOverlay.getMyLocation().getLongitudeE6());
                if (this.showParking) {
                    maxLat = Math.max(maxLat, this.parkingMaxLatitudeE6);
                    minLat = Math.min(minLat, this.parkingMinLatitudeE6);
                    maxLng = Math.max(maxLng, this.parkingMaxLongitudeE6);
                    minLng = Math.min(minLng, this.parkingMinLongitudeE6);
                }
                mapController.zoomToSpan(
                        Math.abs(maxLat - minLat),
                        Math.abs(maxLng - minLng) );
                mapController.animateTo(new GeoPoint((maxLat + minLat)/2, (maxLng + minLng)/2));
            } else if(myLocationOverlay.getMyLocation() != null) {
                mapController.animateTo(myLocationOverlay.getMyLocation());
            }
            // Added last, so the my-location marker draws above every pin; on this path it is the
            // only overlay added after the place pin.
            this.mapView.getOverlays().add(myLocationOverlay);
        }
    }
    /**
     * The latitude and longitude parameters hide the fields of the same name and are what
     * MapDirectionsClickListener receives. The dialog is themed on the parent activity's context,
     * so this activity must be hosted inside a parent.
     */
    public void showDirectionDialog(final double latitude, final double longitude) {
        View view;
        Button button;
        TextView textView;
        AlertDialog.Builder builder;
        Resources res = this.self.getResources();
        LayoutInflater inflater = (LayoutInflater)self.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.text_dialog, null);
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(this.self.getParent(), R.style.DialogTheme);
        builder = new AlertDialog.Builder(dialogContext);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        textView = (TextView)view.findViewById(R.id.text_title);
        textView.setText(res.getString(R.string.map_to_directions));
        button = (Button)view.findViewById(R.id.button_cancel);
        button.setOnClickListener(new DialogDismissClickListener4(this, dialog));
        button.setOnTouchListener(new CancelButtonTouchListener6(this));
        button = (Button)view.findViewById(R.id.button_sure);
        button.setOnClickListener(new MapDirectionsClickListener(this, latitude, longitude, dialog));
        button.setOnTouchListener(new ActionButtonTouchListener(this));
        dialog.show();
    }

    /**
     * Starts a ParkingQueryThread with this activity, the chosen parking spot and the TextView
     * passed in, and returns immediately.
     */
    public void loadParkingInfo(TextView account, DetailInfo parking) {
        ParkingQueryThread infoThread = new ParkingQueryThread(this, parking, account);
        infoThread.start();
    }

    // Lifecycle
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.index_profile_location_activity);
        this.self = this;

        // The launching intent must carry extras, or the first getString call on bundle2 throws.
        Bundle bundle2 = this.getIntent().getExtras();

        TextView textView = (TextView)findViewById(R.id.title_text);
        textView.setTextColor(AppUtils.getThemeColors().getTitleColor());
        textView.setText(bundle2.getString("Title"));

        this.nameText = (TextView)findViewById(R.id.text_name);
        this.name = bundle2.getString("Name");
        this.nameText.setTextColor(AppUtils.getThemeColors().getHighlightColor());
        this.nameText.setText(this.name);

        this.addressText = (TextView)findViewById(R.id.text_address);
        this.address = bundle2.getString("Address");
        this.addressText.setText(this.address);

        this.infoText = (TextView)findViewById(R.id.info_text);
        this.info = bundle2.getString("Info");
        this.infoText.setText(this.info);

        // Bundle.getDouble returns 0.0 when a key is missing, so an absent coordinate becomes 0
        // rather than an error.
        this.latitude = bundle2.getDouble("Latitude");
        this.longitude = bundle2.getDouble("Longitude");

        this.infoLayout = (RelativeLayout)this.findViewById(R.id.info_layout);

        AnalyticsTracker.restoreTracker(this.self);
        this.displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A 30 dp margin is taken off the width and the rest is split four ways. At 1080 px and
        // density 3.0 the margin is 90 px, so each radio is (1080 - 90) / 4 = 247 px.
        int margin = (int)(30.0f * displayMetrics.density + 0.5f);
        this.itemWidth = (displayMetrics.widthPixels - margin) / 4;

        this.eventLocationButton = (RadioButton)this.findViewById(R.id.button_target);
        this.myLocationButton = (RadioButton)this.findViewById(R.id.button_current);
        this.bothLocationsButton = (RadioButton)this.findViewById(R.id.button_all);
        this.directionRadio = (RadioButton)this.findViewById(R.id.button_direction);
        this.segmentGroup = (SegmentedRadioGroup)(Object)this.findViewById(R.id.segment_text);
        this.eventLocationButton.setWidth(this.itemWidth);
        this.myLocationButton.setWidth(this.itemWidth);
        this.bothLocationsButton.setWidth(this.itemWidth);
        this.directionRadio.setWidth(this.itemWidth);

        // refreshMap calls isProviderEnabled on this manager, so it must be set before the first
        // refreshMap.
        this.locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        this.mapView = (MapView)(Object)this.findViewById(R.id.gmap);
        this.mapController = this.mapView.getController();
        this.mapView.setBuiltInZoomControls(true);
        this.myLocationOverlay = new MyLocationOverlay(this, this.mapView);

        // Both balloons are attached to the map at bottom centre and hidden. refreshMap hides them
        // again on every call, so they must exist before it runs.
        this.balloonView = super.getLayoutInflater().inflate(R.layout.map_ballon_layout, null);
        this.mapView.addView( this.balloonView , new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
        this.balloonView.setVisibility(View.GONE);
        this.parkingBalloonView = super.getLayoutInflater().inflate(R.layout.map_ballon_parking_layout, null);
        this.mapView.addView( this.parkingBalloonView , new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
        this.parkingBalloonView.setVisibility(View.GONE);
        // Buttons and the radio fields must exist before refreshMap, which reads eventLocationButton and
        // the other radios. Parking data is loaded last, so the first refresh runs with showParking
        // still false.
        this.bindButtons();
        this.refreshMap();
        this.bindRadioGroup();
        this.loadMapData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                IndexProfileActivityStack.getInstance().goBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location and compass updates while the screen is paused; onResume turns them back
        // on.
        this.myLocationOverlay.disableMyLocation();
        this.myLocationOverlay.disableCompass();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.myLocationOverlay != null) {
            this.myLocationOverlay.enableMyLocation();
            this.myLocationOverlay.enableCompass();
        }
        // The first resume follows onCreate's own refreshMap and is skipped. Later resumes redraw
        // only when the place point exists and a location fix is available.
        if (this.eventLocation != null && !this.firstResume && this.myLocationOverlay.getMyLocation() != null ) {
            this.refreshMap();
        }
        if (this.firstResume) {
            this.firstResume = false;
        }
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
}
