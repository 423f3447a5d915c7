/*
 * Shows a list of videos for a function code, with a spinning reload button while data loads.
 * onCreate reads "Title" and "functionCode" from the extras, tints the title and buttons with
 * theme colours, and creates an empty items list. It then hands this activity to a new
 * VideoJsonLoader thread. setupAdapter wraps items and the screen metrics in a VideoListAdapter.
 * Back closes an open side menu first and otherwise defers to AppUtils.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class IndexVideoActivity extends Activity {
	static String TAG = "IndexVideoActivity";
	IndexVideoActivity activity;
	ListView listView;
	ImageButton reloadButton;
	private ImageView backImage;
	private RelativeLayout backLayout;
	VideoListAdapter adapter;
	ArrayList items;
	RelativeLayout placeholderLayout;
	boolean isLoading = false;
	String functionCode = null;
	private DisplayMetrics metrics;
	JSONArray jsonData = null;
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and runnables posted from other threads run on the UI thread.
	 */
	Handler handler = new Handler();

	final void loadVideos(String functionCode) {
		// Each call starts a new loader thread that is given this activity.
		new VideoJsonLoader(this).start();
	}

	/**
	 * Uses metrics, which onCreate sets before loading starts, so this must not run earlier.
	 */
	final void setupAdapter() {
		adapter = new VideoListAdapter(items, this, metrics);
		listView.setAdapter(adapter);
	}

	/**
	 * Spins the reload button about its centre at 700 ms per turn. With 100 repeats that is 101
	 * turns, about 70.7 seconds, unless cleared sooner. Fill-after keeps the final frame.
	 */
	final void startReloadAnimation() {
		Animation reloadAnim = new RotateAnimation(0F, 360F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		reloadAnim.setDuration(700);
		reloadAnim.setRepeatCount(100);
		reloadAnim.setRepeatMode(Animation.INFINITE);
		reloadAnim.setFillAfter(true);
		reloadButton.startAnimation(reloadAnim);
	}

	@Override
	public void onBackPressed() {
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else
			AppUtils.handleBackPressed(this, getParent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_video_activity);

		activity = this;

		// The launching intent must carry extras with "Title" and "functionCode"; getExtras()
		// returns null when an intent has none.
		Bundle extras = getIntent().getExtras();
		int defaultIconColor = AppUtils.getThemeColors().getPrimaryColor();
		int selectedIconColor = AppUtils.getThemeColors().getAccentColor();

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
		titleText.setText(extras.getString("Title"));

		this.functionCode = extras.getString("functionCode");

		reloadButton = (ImageButton) findViewById(R.id.video_reload_btn);
		reloadButton.setColorFilter(defaultIconColor);
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new VideoRecordClickListener(this));
		reloadButton
				.setOnTouchListener(new VideoButtonTouchListener(this,
						selectedIconColor, defaultIconColor));

		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		listView = (ListView) findViewById(R.id.video_list_view);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		if (AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			backLayout.setOnClickListener(new VideoBackClickListener(this));
			backLayout
					.setOnTouchListener(new VideoLayoutTouchListener(this));
		}

		// items exists before loadVideos starts the thread, so the loader always finds a list.
		items = new ArrayList();
		startReloadAnimation();
		loadVideos(functionCode);
	}

	@Override
	protected void onStart() {
		super.onStart();

		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		com.google.android.gms.analytics.j.a((Context) this).c(this);
	}
}
