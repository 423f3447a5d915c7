/*
 * Lists shortcut locations and sorts them by distance from the device's current position. onCreate
 * sets the static instance, paints the shortcut background, starts a LocationLoaderThread and
 * wires the finish button. initList attaches a ShortcutLocationAdapter over the locations list and
 * registers for GPS and network updates. The first fix that reaches onLocationChanged stops the
 * updates and runs updateDistances. That method stores a haversine distance on each location that
 * has coordinates, marks those within 3000 metres as nearby, sorts the list with
 * DistanceComparator and refreshes the adapter. locations must be non-null by the time a fix
 * arrives.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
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

public class IndexShortCutLocationActivity extends Activity implements LocationListener {
  private ListView listView = null;
  private ImageButton finishButton = null;
  Handler handler = new Handler();

  private LocationManager locationManager;
  private Location lastLocation;
  private double latitude;
  private double longitude;
  private boolean gpsEnabled = false;
  private boolean networkEnabled = false;
  private boolean locating = false;
  private ShortcutLocationAdapter adapter;
  ArrayList locations;
  /**
   * Set in onCreate; requestLastLocation reads it to get the location service, so it refers to the
   * most recently created instance.
   */
  static IndexShortCutLocationActivity instance;//显示地图的activity

  public static IndexShortCutLocationActivity getInstance() {
    return instance;
  }

  /**
   * info.getCity() picks the order. "EN", or the default language when it is null, gives postal,
   * floor, room and region joined with ", ". Any other value gives region, then a space, then
   * room, floor and postal run together. A non-empty state is appended as " ( ... )" in both
   * cases. In the EN case, postal "100", floor "3F", an empty room, region "R" and state "S" give
   * "100, 3F, R ( S )". Every getter except getCity must return non-null, because equals is called
   * on each of them.
   */
  String formatAddress(LocationInfo info) {
    String desc = info.getRegion();
    String postalCode = info.getPostal();
    String region = info.getRoom();
    String sublocality = info.getFloor();
    String region2 = info.getState();
    StringBuilder builder = new StringBuilder();
    String lang = info.getCity();
    if (lang == null) {
      lang = AppUtils.defaultLanguage;
    }
    if (lang.equals("EN")) {
      builder.append(postalCode);
      if (!sublocality.equals("")) {
        builder.append(", ").append(sublocality);
      }
      if (!region.equals("")) {
        builder.append(", ").append(region);
      }
      if (!desc.equals("")) {
        builder.append(", ").append(desc);
      }
      if (!region2.equals("")) {
        builder.append(" ( ").append(region2).append(" )");
      }
    } else {
      if (!desc.equals("")) {
        builder.append(desc).append(" ");
      }
      if (!region.equals("")) {
        builder.append(region);
      }
      if (!sublocality.equals("")) {
        builder.append(sublocality);
      }
      builder.append(postalCode);
      if (!region2.equals("")) {
        builder.append(" ( ").append(region2).append(" )");
      }
    }
    String address = builder.toString();
    return address;
  }

  /**
   * Registering for location updates here means updateDistances runs once the first fix arrives,
   * after the adapter already exists.
   */
  final void initList() {
    listView = (ListView)findViewById(R.id.list);
    adapter = new ShortcutLocationAdapter(this, locations);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new LocationItemClickListener(this));
    // 获取当前位置信息并计算距离
    requestLastLocation();
  }

  private void startLocating() {
    new LocationLoaderThread(this).start();
  }

  /**
   * Registers this activity for updates every 1000 ms with no minimum distance and seeds latitude
   * and longitude from the last known fix. GPS is asked only while lastLocation is still null.
   * When both providers are on, the network's last known fix is read second and replaces the GPS
   * one. Any exception, such as a SecurityException for a missing location permission, is printed,
   * and the current lastLocation is returned.
   */
  private Location requestLastLocation() {
    try {
      // instance是IndexShortCutLocationActivity的实例
      IndexShortCutLocationActivity activity = IndexShortCutLocationActivity.getInstance();

      locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
      gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      // locating is set only when at least one provider is on; with both off nothing is registered
      // and lastLocation is returned unchanged.
      if (gpsEnabled || networkEnabled) {
        locating = true;
        if (gpsEnabled && lastLocation == null) {
          this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, this);
          if (this.locationManager != null) {
            lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastLocation != null) {
              latitude = lastLocation.getLatitude();
              longitude = lastLocation.getLongitude();
            }
          }
        }

        if (networkEnabled) {
          this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0, this);

          if (this.locationManager != null) {
            lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (lastLocation != null) {
              latitude = lastLocation.getLatitude();
              longitude = lastLocation.getLongitude();
            }
          }
        }
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return this.lastLocation;
  }

  /**
   * Haversine formula: it converts degrees to radians, adds cos·cos·sin²(Δlng/2) to sin²(Δlat/2),
   * and multiplies 2·asin(√sum) by the equatorial radius of 6378137 m, so the result is in metres.
   * Identical points give 0, and points 1 degree of latitude apart give about 111319 m.
   */
  public double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
    double lat1 = latitude1 * Math.PI / 180.0;
    double lat2 = latitude2 * Math.PI / 180.0;

    double diffLatHalf = (lat1 - lat2) / 2.0;
    double diffLngHalf = (longitude1 * Math.PI / 180.0 - longitude2 * Math.PI / 180.0) / 2.0;

    double p1 = Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(diffLngHalf), 2.0);
    double p2 = Math.pow(Math.sin(diffLatHalf), 2.0);

    double earthRadius = 6378137.0; // 地球半径（米）
    double d = Math.round(2.0 * Math.asin(Math.sqrt(p1 + p2)) * earthRadius * 10000) / 10000;
    return d;
  }

  /**
   * A null location does nothing. Entries with a null or empty latitude or longitude keep their
   * old distance and are not marked, and parseDouble throws on a non-numeric value. This method
   * only sets nearby to true, for distances of 3000 m or less; it never sets it back to false.
   */
  public void updateDistances(Location location) {
    if (location != null) {
      double currentLatitude = location.getLatitude();
      double currentLongitude = location.getLongitude();
      int size = locations.size();
      for (int i = 0; i < size; i++) {
        LocationInfo info = (LocationInfo) locations.get(i);
        String latitude = info.getLatitude();
        String longitude = info.getLongitude();
        if (latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
          double distance = distance(currentLatitude, currentLongitude,
              Double.parseDouble(latitude), Double.parseDouble(longitude));
          info.setDistance(distance);
          if (distance <= 3000) {
            info.setNearby(true);
          }
        }
      }
      // 根据距离进行排序
      Collections.sort(locations, new DistanceComparator(this));
      // 刷新显示列表
      adapter.notifyDataSetChanged();
    }
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.index_short_cut_location_activity);
    instance = this;

    RelativeLayout layout = (RelativeLayout) findViewById(R.id.location_activity);
    // The background is the shortcut bitmap from AppUtils, wrapped as a drawable for the root
    // layout.
    Drawable localObject = new BitmapDrawable(AppUtils.getShortcutBackground());
    layout.setBackgroundDrawable((Drawable) localObject);
    // 开始获取位置信息
    startLocating();
    // 完成按钮
    finishButton = (ImageButton) findViewById(R.id.finish_button);
    finishButton.setOnClickListener(new LocationBackClickListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops updates if the screen closes before a fix arrives; locationManager is still null if
    // requestLastLocation never ran.
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    // Updates are removed on the first fix, so distances are computed once per registration rather
    // than every second.
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
    updateDistances(location);
  }

  /**
   * Provider and status changes are ignored, because only the first delivered fix is used.
   */
  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  protected void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  protected void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }
}
