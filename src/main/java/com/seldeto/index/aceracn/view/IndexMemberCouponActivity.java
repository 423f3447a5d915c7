/*
 * Shows the member's coupon list. onCreate reads account and store from "MemberData", wires the
 * back and reload controls, and calls loadCoupons, which spins the reload button and starts
 * CouponUrlThread. A non-null response handed to onDataLoaded starts CouponListParser.
 * showGradeAndCoupons sets the grade label and builds a new MemberCouponAdapter over coupons.
 * refreshAdapter only notifies the existing adapter, so it needs showGradeAndCoupons to have run
 * first.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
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
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.util.ArrayList;

/**
 * Coupon list for the signed-in member. The server JSON arrives through
 * CatalogCallback.onDataLoaded.
 */
public class IndexMemberCouponActivity extends Activity implements CatalogCallback{
	IndexMemberCouponActivity activity;
	private SharedPreferences prefs;
	private Bundle extras;
	private DisplayMetrics displayMetrics;
	private ImageView imageBack;
	private RelativeLayout backLayout;
	ImageButton reloadButton;
	private MemberCouponAdapter couponAdapter;
	private final String prefsName = "MemberData";
	private String functionCode = null;
	/**
	 * Both default to "" when "MemberData" lacks the key; they are passed to each new adapter.
	 */
	String account = null;
	String store = null;
	TextView gradeNameText = null;
	ListView listView = null;
	RelativeLayout noDataLayout = null;
	/**
	 * Stays null here until something assigns it; the adapter gets whatever reference this field
	 * holds at showGradeAndCoupons time.
	 */
	ArrayList coupons = null;
	boolean firstLoad = true;
	boolean loading = false;
	Handler handler = new Handler();
	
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_coupon_activity);
		
		activity = this;
		extras = this.getIntent().getExtras();
		
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
		titleText.setText(extras.getString("Title"));
		functionCode = extras.getString("functionCode");
		
		prefs = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
		// Read once at creation, so a logout while this screen exists does not change these
		// values.
		account = prefs.getString("account", "");
		store = prefs.getString("store", "");
		
		AnalyticsTracker.restoreTracker(activity);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		gradeNameText = (TextView) findViewById(R.id.grade_name_text);
		noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		listView = (ListView) findViewById(android.R.id.list);
		
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		imageBack = (ImageView) findViewById(R.id.image_back);
		imageBack.setColorFilter(AppUtils.getThemeColors().getTextColor());
		imageBack.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new CouponBackClickListener2(this));
		backLayout.setOnTouchListener(new CouponLayoutTouchListener(this));
		
		reloadButton = (ImageButton) findViewById(R.id.image_reload);
		reloadButton.setColorFilter(AppUtils.getThemeColors().getSecondaryTextColor());
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new CouponLoadClickListener(this));
		reloadButton.setOnTouchListener(new CouponImageTouchListener(this));
		
		// The first fetch starts immediately, so the spinner runs from the moment the screen
		// opens.
		loadCoupons();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed and handed to the stack instead of finishing this activity
			// directly.
			IndexMemberActivityStack.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A coupon was used: its remaining quantity and state change, so the list is fetched again.
	 */
	final void onCouponUsed() {
		loadCoupons();
	}

	public void loadCoupons() {
		// The spin starts before the request thread, and nothing in this method stops it.
		startReloadAnimation();
		new CouponUrlThread(this).start();
	}

	// hands the server response to a background parser thread
	@Override
	public void onDataLoaded(String jsonString) {
		// A null response is only logged and no parser runs.
		if (jsonString == null) {
			Log.e("IndexMemberCouponActivity",
					"gotJsonStringFromServerDeprecated = null");
		} else {
			new CouponListParser(this, jsonString).start();
		}
	}

	final void refreshAdapter() {
		// Throws if called before showGradeAndCoupons has created the adapter.
		couponAdapter.notifyDataSetChanged();
	}

	final void showGradeAndCoupons() {

		// display current customer grade name
		StringBuilder sb = new StringBuilder();
		// The label joins the grade caption and the saved grade name, e.g. "Grade" + " : " +
		// "Gold" gives "Grade : Gold"; with no saved "vip_grade_name" it ends in " : ".
		sb.append(IndexMemberActivityStack.getInstance().getMemberInfo()
				.getGradeSeq());
		sb.append(" : ");
		sb.append(prefs.getString("vip_grade_name", ""));

		gradeNameText.setText(sb.toString());

		// Each call replaces the adapter with a new one over the current coupons and the saved
		// account and store.
		couponAdapter = new MemberCouponAdapter(activity, coupons, displayMetrics, account, store);

		listView.setAdapter(couponAdapter);

	}

	private void startReloadAnimation() {
		// The rotation pivots on the button's centre (0.5 of its own width and height).
		RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// 700 ms per turn with a repeat count of 100 gives at most 101 turns, about 70.7 s;
		// fill-after keeps the last frame.
		anim.setDuration(700);
		anim.setRepeatCount(100);
		anim.setRepeatMode(Animation.INFINITE);
		anim.setFillAfter(true);
		reloadButton.startAnimation(anim);
	}

	/**
	 * No action on these CatalogCallback notifications; only onDataLoaded starts work.
	 */
	@Override
	public void onDownloadComplete(String error) {
	}

	@Override
	public void onComplete() {
	}
}
