/*
 * Shows a coupon list with a footer note and a spinning reload button while coupons load. onCreate
 * finds the list, no-data and no-network views, wires the reload and back controls, then starts
 * the reload animation and a CouponFetchRunnable on a new thread. As a CatalogCallback, it
 * receives the loaded text in onDataLoaded and passes it to a CouponParseThread. setupList builds
 * the footer and the adapter from footerText and coupons. These fields, along with the handler and
 * views, are package-visible so the helper classes constructed with this activity can reach them.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class IndexCouponActivity extends Activity  implements CatalogCallback {
	
	static String TAG = "IndexCouponActivity";
	IndexCouponActivity activity;
	/**
	 * Read once in setupList; changing it later does not update a footer that has already been
	 * added.
	 */
	String footerText = "";
	JSONArray jsonCoupons = null;
    Handler handler = new Handler();
	
	 ArrayList coupons;
	 ListView couponList;
	 private View footerView;
	 ImageButton reloadButton;
	 RelativeLayout listLayout, noDataView, noNetworkView;
	 boolean loading = false;
	 
	 CouponListAdapter couponAdapter;
	 
     /**
      * Lint is suppressed because this formatter uses the default locale; the pattern writes year,
      * month and day separated by dashes.
      */
     @SuppressLint("SimpleDateFormat")
	 SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd");

	 private RelativeLayout backLayout;	
	private ImageView backImage;

	 
	 
	 final void loadCoupons() {
		 new Thread(new CouponFetchRunnable(this)).start();
	 }
	 
	 final void setupList() {

		 footerView = getLayoutInflater().inflate(R.layout.coupon_adapterlist_footer, null);

			TextView tv1 = (TextView)footerView.findViewById(R.id.footer_text);		
			tv1.setText(footerText);
			
		// The footer is added before setAdapter, which older Android versions require for list
		// header and footer views.
		couponList.addFooterView(footerView);
		couponAdapter = new CouponListAdapter(this, coupons);
		couponList.setAdapter(couponAdapter);
		
		couponList.setOnItemClickListener(new CouponItemClickListener(this));
	 }
	 
	@Override
	public void onBackPressed() {
		if (AppUtils.isSideMenuOpen()){
			AppUtils.closeSideMenu();

			AppUtils.setSideMenuOpen(false);
		}else{
			AppUtils.handleBackPressed(this, this.getParent());
		}
	}

    
	 final void startReloadAnimation() {
		    // Rotates about the button's center, at half of its own width and half of its own
		    // height.
		    Animation rotate  = 
		        new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		    rotate.setDuration(700);
		    // At 700 ms per turn plus 100 repeats after the first turn, the spin runs 101 turns,
		    // about 70.7 s; fillAfter keeps the last frame.
		    rotate.setRepeatCount(100);
		    rotate.setRepeatMode(Animation.INFINITE);
		    rotate.setFillAfter(true); 
		    
		    reloadButton.startAnimation(rotate);
	 }
	 
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.index_coupon_activity);
			activity = this;
			// Both theme colors go to the reload button: highlight tints it now, and both are
			// passed to its touch listener.
			int colorHighlight = AppUtils.getThemeColors().getHighlightColor();
			int colorTouch = AppUtils.getThemeColors().getTouchColor();
			 
			Bundle extras = getIntent().getExtras();
			TextView tv = (TextView)findViewById(R.id.title_text);
			tv.setTextColor(AppUtils.getThemeColors().getTitleColor());

			tv.setText(extras.getString("Title"));	
		    noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		    noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		    listLayout = (RelativeLayout) findViewById(R.id.coupon_rel_listview);
				
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);				
			backImage = (ImageView) findViewById(R.id.back_image);
			couponList = (ListView) findViewById(R.id.coupon_list_view);
			reloadButton = (ImageButton)findViewById(R.id.coupon_reload_btn);
			reloadButton.setColorFilter(colorHighlight);

			// The reload button is always shown and wired, whatever the back button setting.
			reloadButton.setVisibility(View.VISIBLE);	
			reloadButton.setOnClickListener(new CouponRefreshClickListener(this));
			reloadButton.setOnTouchListener(new ColorTouchListener(this, colorTouch, colorHighlight));

			if (AppUtils.isBackButtonEnabled()) {		
				backImage.setVisibility(View.VISIBLE);
				backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());				
				backLayout.setOnClickListener(new CouponBackClickListener(this));	
				backLayout.setOnTouchListener(new CouponTouchListener(this));
			}
			
			
			// Created before the load starts, so the list is non-null from then on.
			coupons = new ArrayList();
			
			startReloadAnimation();
			loadCoupons();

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
	public void onDownloadComplete(String exception) {
		// nothing to do here
	}

	@Override
	public void onComplete() {
		// nothing to do here
	}

	@Override
	public void onDataLoaded(String result) {
		// The raw result is parsed on a separate thread, away from the thread that delivered it.
		new CouponParseThread(this, result).start();		
	}
}
