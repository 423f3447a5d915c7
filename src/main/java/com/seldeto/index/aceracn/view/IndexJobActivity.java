/*
 * Shows a list of jobs loaded from JSON, with a spinning reload button in the header. onCreate
 * binds the header and list, creates the items list, starts JobJsonSaveTask on a new thread and
 * starts the spin. onDataLoaded hands the received text to a JobDataParser, and setupAdapter
 * attaches a footer and a JobListAdapter over items. Back closes an open side menu before leaving
 * the screen.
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

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class IndexJobActivity extends Activity implements CatalogCallback {

	/**
	 * Tag for log calls about this activity.
	 */
	static String TAG = "IndexJobActivity";

	ImageButton reloadButton;
	ListView listView;
	private ImageView backImage;
	private RelativeLayout backLayout;
	IndexJobActivity activity;
	boolean loading = false;
	Handler handler = new Handler();
	JSONArray jsonArray = null;
	JobListAdapter adapter;
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	ArrayList items;
	private View footerView; // 拖拉時的footer
	RelativeLayout progressLayout = null;

	// load all jobs
	final void loadJobs() {
		// The task runs on a plain new thread, not on the UI thread.
		new Thread(new JobJsonSaveTask(this)).start();
	}

	// setup list adapter
	final void setupAdapter() {
		// footer
		footerView = getLayoutInflater().inflate(R.layout.listadapter_footer, null);
		// The footer is added before setAdapter because older ListView versions reject footers
		// added after an adapter is set; each call adds another footer.
		listView.addFooterView(footerView);
		adapter = new JobListAdapter(this, items);
		listView.setAdapter(adapter);
	}

	// start reload animation
	final void startReloadAnimation() {
		// Same spin as the reload animation elsewhere: 101 passes of 700 ms, about 70.7 seconds
		// unless cleared.
		Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(700);
		rotateAnimation.setRepeatCount(100);
		rotateAnimation.setRepeatMode(-1);
		rotateAnimation.setFillAfter(true);
		reloadButton.startAnimation(rotateAnimation);
	}

	@Override
	public void onDataLoaded(String text) {
		// The parser gets this activity and the raw text and runs once started.
		JobDataParser parser = new JobDataParser(this, text);
		parser.start();
	}

	@Override
	public void onDownloadComplete(String response) {

	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onBackPressed() {
		if (AppUtils.isSideMenuOpen()) {
			// return to original
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else {
			// getParent is the hosting activity when this one is embedded in another.
			AppUtils.handleBackPressed(IndexJobActivity.this, getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_job_activity);

		this.activity = this;
		int iconColor = AppUtils.getThemeColors().getIconColor();
		int touchColor = AppUtils.getThemeColors().getPressedColor();
		// The extras must exist and carry "Title"; with no extras, getString throws.
		Bundle bundle = getIntent().getExtras();

		// setup header
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleView.setText(bundle.getString("Title"));

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		listView = (ListView) findViewById(R.id.job_list_view);
		reloadButton = (ImageButton) findViewById(R.id.job_reload_btn);
		reloadButton.setColorFilter(iconColor);
		reloadButton.setVisibility(View.VISIBLE);

		// A click on the reload button goes to JobFilterClickListener.
		reloadButton.setOnClickListener(new JobFilterClickListener(this));
		reloadButton.setOnTouchListener(new JobButtonTouchListener(this, touchColor, iconColor));

		// Created before loading starts, so the list exists by the time setupAdapter runs.
		items = new ArrayList<>();
		// back button
		if (AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			backLayout.setOnClickListener(new JobBackClickListener(this));
			backLayout.setOnTouchListener(new JobTouchHighlightListener(this));
		}

		// Loading starts before the spin; both begin in onCreate, once per activity instance.
		loadJobs();
		startReloadAnimation();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
