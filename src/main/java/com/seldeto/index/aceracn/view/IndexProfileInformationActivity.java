/*
 * Shows the detail screen for one entry. onCreate reads the title, index, function code and
 * single-store flag from the launching intent, sizes the header, the static map and the photo
 * pager from the display metrics, and ends by calling loadMaps, which starts a ProfileInfoLoader
 * given this activity. The public builders (showContent, setupActionLayouts, addInfoRows,
 * setupPager) read the shared items and sortedItems lists, which no method here fills, and attach
 * views and listeners that are given this activity. openLocationActivity passes the name, address,
 * info and coordinates to a map screen through IndexProfileActivityStack, and the back key
 * releases items before going back through the same stack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.StateInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class IndexProfileInformationActivity extends Activity {
    private RelativeLayout backLayout;
    private ImageView backImage;
    private LinearLayout bottomLayout;
    private ViewPager imagePager;
    private ScrollView scrollView;
    private int screenWidth;
    private int imageHeight;
    /**
     * Pixel size placed twice, as width and height, into both static-map URL templates; onCreate
     * sets it to 240 or 360 from the screen height in dp.
     */
    private int staticMapSize;
    int headerHeight;
    ArrayList items; // list of StateInfo, dynamically added to bottomLayout
    ArrayList sortedItems; // shown in the image pager
    String name;
    String address;
    String info;
    String phone;
    String firstLink;
    String functionCode;
    String [] infoKeys = { "name", "phone", "address", "service_time", "holiday", "info" };
    private String title;
    Handler handler;
    double latitude;
    double longitude;
    /**
     * Position of this entry, replaced in onCreate by the "Index" extra; Bundle.getInt returns 0
     * when that extra is absent, so -1 only lasts until onCreate. It is sent on as "Position" and
     * is part of the child-activity ids.
     */
    int index = -1;
    ProgressBar progressBar = null;
    Bitmap mapBitmap;
    ImageView mapImage;
    ImageView mapPinImage;
    /**
     * Set to this in onCreate; the map fetchers and view builders use it as their Context, so they
     * need onCreate to have run first.
     */
    IndexProfileInformationActivity activity = null;
    private DisplayMetrics displayMetrics = null;
    private StateInfo currentItem;
    private boolean isOneStore;

    String serviceTime;

    /**
     * Runs before onCreate: the Handler binds to the creating thread, and sortedItems exists from
     * the start, while items stays null until onCreate gives it a new list.
     */
    public IndexProfileInformationActivity() {
        handler = new Handler();
        items = null;
        sortedItems = new ArrayList();
    }

    final void loadItems() {
        PhotoListLoader loader = new PhotoListLoader( this );
        loader.start();
    }

    /**
     * Packs Title, Position, Name, Address, Info, Latitude and Longitude into the extras;
     * IndexProfileLocationActivity reads every key except Position. The child is started under an
     * id made of the class name, title and index, so title "Shops" with index 3 gives
     * "IndexProfileLocationActivityShops3". The first branch loads its class by name, so a
     * ClassNotFoundException is only logged and no screen opens.
     */
    final void openLocationActivity() {
        try {
            if("CN".equals("CN")){
                Intent intent = new Intent(this.activity, Class.forName("com.seldeto.index.aceracn.cnmap.src.IndexProfileBaiduLocationActivity"));
                Bundle bundle = new Bundle();
                bundle.putString("Title", title);
                bundle.putInt("Position", index);
                bundle.putString("Name", name);
                bundle.putString("Address", address);
                bundle.putString("Info", info);
                bundle.putDouble("Latitude", latitude);
                bundle.putDouble("Longitude", longitude);
                intent.putExtras(bundle);
                IndexProfileActivityStack.getInstance().startChildActivity("IndexProfileBaiduLocationActivity" + this.title + this.index, intent);
            }
            else{
                Intent intent = new Intent(this.activity, IndexProfileLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", title);
                bundle.putInt("Position", index);
                bundle.putString("Name", name);
                bundle.putString("Address", address);
                bundle.putString("Info", info);
                bundle.putDouble("Latitude", latitude);
                bundle.putDouble("Longitude", longitude);
                intent.putExtras(bundle);
                IndexProfileActivityStack.getInstance().startChildActivity("IndexProfileLocationActivity" + this.title + this.index, intent);
            }
        }catch(ClassNotFoundException e){
            Log.e("IndexProfileInformationActivity", e.toString());
        }
    }
    /**
     * Fills the GoogleStaticMapApi string template with latitude, longitude and staticMapSize
     * twice. The width and height arguments go only to BitmapUtils.decodeSampledUrl, not into the
     * URL. A failed request or read is logged and leaves image null, so callers must handle a null
     * bitmap.
     */
    public Bitmap fetchGoogleMap(double latitude, double longitude, int width, int height) {
        String url = String.format(this.activity.getString(R.string.GoogleStaticMapApi), latitude, longitude, staticMapSize, staticMapSize);
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        HttpResponse response;
        InputStream instream;
        Bitmap image = null;

        try {
            response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            instream = entity.getContent();
            image = BitmapUtils.decodeSampledUrl(url, width, height, displayMetrics);
            instream.close();
        } catch (IllegalStateException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        } catch (ClientProtocolException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        } catch (IOException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        }

        return image;
    }

    /**
     * Called last in onCreate, after every view is looked up and every size is computed, so the
     * loader starts on a fully set-up activity.
     */
    public void loadMaps(){
        ProfileInfoLoader loader = new ProfileInfoLoader(this);
        loader.start();
    }
    /**
     * Same flow and null-on-failure result as fetchGoogleMap, but the BaiduStaticMapApi template
     * is filled with longitude first and latitude second.
     */
    public Bitmap fetchBaiduMap(double latitude, double longitude, int width, int height) {
        String url = String.format(this.activity.getString(R.string.BaiduStaticMapApi), longitude, latitude, staticMapSize, staticMapSize);
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        HttpResponse response;
        InputStream instream;
        Bitmap image = null;

        try {
            response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            instream = entity.getContent();
            image = BitmapUtils.decodeSampledUrl(url, width, height, displayMetrics);
            instream.close();
        } catch (IllegalStateException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        } catch (ClientProtocolException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        } catch (IOException e) {
            Log.e("IndexProfileInformationActivity", "e = " + e);
        }
        return image;
    }

    public void  bindBackListeners() {
        this.backLayout.setOnClickListener(new CloseClickListener(this));
        this.backLayout.setOnTouchListener(new ThemeTouchResetListener(this));
    }

    /**
     * Sorts sortedItems with SeqComparator before the adapter receives it, so page order follows
     * that comparator. The indicator starts as "1/" plus the page count, for example "1/4" for
     * four items, and PageIndicatorListener receives that same count and TextView.
     */
    public void setupPager() {
        Collections.sort( sortedItems, new SeqComparator(this));

        int nPages = sortedItems.size();
        final TextView indicatorText = (TextView)findViewById(R.id.indicator_text);
        RelativeLayout tr = (RelativeLayout)findViewById(R.id.indicator_layout);
        indicatorText.setText("1/" + nPages);
        tr.setVisibility(View.VISIBLE);
        ProfileInfoPagerAdapter photoRunAdapter = new ProfileInfoPagerAdapter(this.activity, sortedItems, displayMetrics);
        imagePager.setAdapter(photoRunAdapter);
        // Stops the enclosing ScrollView from intercepting the gesture so that horizontal swipes
        // reach the pager; returning false leaves the event to the pager's own handling.
        imagePager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }});
        imagePager.setOnPageChangeListener(new PageIndicatorListener(this, nPages, indicatorText));
    }

    /**
     * Action layouts and info rows are built before the scroll view is made visible. Both read
     * items, so onCreate must already have run.
     */
    public void showContent() {
        this.setupActionLayouts();
        this.addInfoRows();
        scrollView.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putInt("Position", index);
        bundle.putString("Name", name);
        bundle.putString("Info", info);
        bundle.putString("Address", address);
        bundle.putDouble("Latitude", latitude);
        bundle.putDouble("Longitude", longitude);
    }

    /**
     * Takes url and description from the first flagged item only; if no item is flagged, both stay
     * null and ShareClickListener3 receives nulls. The map image, its pin and a loader thread are
     * set up only while a network is available, so mapImage and mapPinImage remain null offline.
     */
    public void setupActionLayouts() {
        RelativeLayout layout;
        TextView textView;
        String url = null;
        String description = null;
        for (int i = 0, n = items.size(); i != n; i++) {
            StateInfo item = (StateInfo)items.get(i);
            if (item.getFlagged()) {
                url = item.getUrl();
                description = item.getDescription();
                break;
            }
        }
        textView = (TextView)findViewById(R.id.center_layout_title);
        textView.setText(name);
        layout = (RelativeLayout)findViewById(R.id.center_call_layout);
        layout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        layout.setClickable(true);
        layout.setOnClickListener(new ShareClickListener3(this, url, description));
        layout.setOnTouchListener(new ButtonTouchListener4(this));
        layout = (RelativeLayout)findViewById(R.id.center_location_layout);
        layout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        layout.setClickable(true);
        layout.setOnClickListener(new RefreshClickListener2(this));
        layout.setOnTouchListener(new ThemeTouchListener(this));

        if (AppUtils.isNetworkAvailable()) {
            this.mapImage = (ImageView) findViewById(R.id.map);
            this.mapImage.setOnClickListener(new ReloadClickListener3(this));
            this.mapPinImage = (ImageView) findViewById(R.id.map_pin);


            if(!"CN".equals("CN"))
                new BitmapLoaderThread(this).start();
            else
                new AltBitmapLoaderThread(this).start();
        }
    }

    /**
     * Inflates one row per item and appends the rows to bottomLayout in list order; currentItem
     * holds the item being processed.
     */
    public void addInfoRows() {
        int n = items.size();
        View view;
        TextView title;
        TextView label;
        for (int i = 0; i != n; i++) {
            this.currentItem = null;
            this.currentItem = (StateInfo)items.get(i);
            view = View.inflate(this.activity, R.layout.profile_information_list_item, null);
            title = (TextView)view.findViewById(R.id.text_title);
            label = (TextView)view.findViewById(R.id.text_description);
            // An item whose name is empty after trimming gets no row, and the view inflated for it
            // is dropped.
            if ( this.currentItem.getName().trim().equals("") ) {
                continue;
            }
            title.setText(this.currentItem.getName());
            label.setText(this.currentItem.getLabel());
            // A hidden item's label auto-links its text (the mask left in force is Linkify.ALL,
            // the last one set), uses LinkMovementMethod so links respond to taps, and also gets a
            // MapClickListener.
            if (this.currentItem.getHidden() == true) {
                label.setAutoLinkMask(Linkify.PHONE_NUMBERS);
                label.setAutoLinkMask(Linkify.WEB_URLS);
                label.setAutoLinkMask(Linkify.ALL);
                label.setMovementMethod(LinkMovementMethod.getInstance());
                label.setOnClickListener(new MapClickListener(this));
            }
            // A flagged item gets an underlined, link-blue label, and firstLink is set to its
            // description up to the first ",,", so "A,,B" gives "A". A later flagged item
            // overwrites firstLink.
            if (this.currentItem.getFlagged() == true) {
                label.setText(Html.fromHtml("<u>" + ((StateInfo)items.get(i)).getLabel() + "</u>"));
                this.firstLink = ((StateInfo)items.get(i)).getDescription().split(",,")[0];
                label.setOnClickListener(new DialClickListener(this));
                label.setTextColor(this.getResources().getColor(R.color.link_blue));
                label.setClickable(true);
            }
            // The row at the final index has its divider hidden, so the list does not end with a
            // line.
            if (i == n - 1) {
                view.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            bottomLayout.addView(view);
        }
    }

    /**
     * Recycles only the first item's preview bitmap. The list is cleared and handler set to null
     * only when it had entries; an empty list leaves handler untouched.
     */
    public void releaseItems() {
        int n = items.size();
        if (n > 0) {
            Bitmap prevew = ((StateInfo)items.get(0)).getPreview();
            if (null != prevew) {
                prevew.recycle();
            }
            items.clear();
            handler = null;
        }
    }

    // Lifecycle
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.index_profile_information_activity);

        activity = this;
        items = new ArrayList();
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        imagePager = (ViewPager)findViewById(R.id.image_viewpager);
        scrollView = (ScrollView)findViewById(R.id.scroll);
        bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);
        // The launching intent must carry extras; otherwise getExtras returns null and the
        // getString call below throws.
        Bundle bundle2 = this.getIntent().getExtras();
        this.functionCode = bundle2.getString("functionCode");
        this.title = bundle2.getString("Title");
        this.index = bundle2.getInt("Index");
        this.isOneStore = bundle2.getBoolean("IsOneStore");

        TextView textView = (TextView)findViewById(R.id.title_text);
        textView.setTextColor(AppUtils.getThemeColors().getTitleColor());
        textView.setText(title);
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // A screen taller than 900 dp gets the larger header and map. At density 2.0, 1920 px is
        // 960 dp, giving a 360 px header and map size 360, while 1280 px is 640 dp, giving 240 px
        // and 240.
        if (displayMetrics.heightPixels / displayMetrics.density > 900) {
            headerHeight = (int)(180 * displayMetrics.density);
            staticMapSize = 360;
        } else {
            headerHeight = (int)(120 * displayMetrics.density);
            staticMapSize = 240;
        }

        // The pager is two thirds of the screen width, in integer pixels; a width of 1080 gives
        // 720.
        imageHeight = (screenWidth * 2 / 3);
        LayoutParams iParams = new LayoutParams(LayoutParams.FILL_PARENT, imageHeight);
        imagePager.setLayoutParams(iParams);

        this.backLayout = (RelativeLayout)findViewById(R.id.back_layout);
        this.backImage = (ImageView)findViewById(R.id.image_back);
        this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
        // The back arrow is made visible unless this is a single-store screen with the back button
        // disabled; otherwise it keeps the visibility set in the layout.
        if(!this.isOneStore || AppUtils.isBackButtonEnabled()){
            this.backImage.setVisibility(View.VISIBLE);
        }
        this.loadMaps();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Items are released before the stack goes back, and returning true consumes the
                // key so the default back handling does not also run.
                releaseItems();
                IndexProfileActivityStack.getInstance().goBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics records this screen's start and
        // stop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
