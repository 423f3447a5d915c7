/*
 * Shows a survey web page. onCreate colors the title and sets its text from the Title extra. Only
 * when a functionCode extra is present does it set up the optional back control and the reload
 * button and start a SurveyLoadThread. setupWebView then attaches the two client objects, loads
 * url and prepares a spinner dialog. Pausing stops and clears the web view and resuming reloads
 * it. The back key stops loading, and the back-press handler closes an open side menu instead of
 * going back.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexSurveyActivity extends Activity {
	public static String TAG = "IndexSurveyActivity";
	
	IndexSurveyActivity activity;

	ImageButton reloadButton;
	
	boolean isReloading = false;
	boolean isErrorShown = false;
	
	/**
	 * Starts null; setupWebView loads whatever it holds, so it must be assigned before that call.
	 */
	String url = null;
	String functionCode;
	
	RelativeLayout contentLayout = null;
	RelativeLayout noDataView = null;
	RelativeLayout noNetworkView = null;

	/**
	 * Null until setupWebView runs, hence the checks in onPause, onResume and onKeyDown.
	 */
	private WebView webView = null;
	ProgressDialog progressDialog = null;

	Handler handler = new Handler();
	
	boolean isPageLoaded;

	private RelativeLayout backLayout;
	private ImageView backImage;
	
	final void startPageLoad() {
		
		SurveyLoadThread loader = new SurveyLoadThread(this);
		
		loader.start();
	}

	/**
	 * Must run on the UI thread after url is set; the spinner dialog is created here but not
	 * shown.
	 */
	final void setupWebView() {

		SurveyWebViewClient client = new SurveyWebViewClient(this);
		SurveyChromeClient chromeClient = new SurveyChromeClient(this);

		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(client);

		webView.setWebChromeClient(chromeClient);
		webView.requestFocus(View.FOCUS_DOWN);

		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
	}

	/**
	 * clearCache(true) also deletes the disk cache and clearView blanks the page, so onResume's
	 * reload is what brings the content back.
	 */
	private void stopWebView()
	{
		webView.stopLoading();
		webView.clearCache(true);
		webView.clearView();
		webView.freeMemory();
		webView.destroyDrawingCache();

	}
	
	private void setupReloadButton() {

		// The touch listener gets both colors; the normal one also tints the icon at rest.
		int normalColor = AppUtils.getThemeColors().getNormalColor();
		int pressedColor = AppUtils.getThemeColors().getPressedColor();
		
		reloadButton = (ImageButton) findViewById(R.id.image_reload);

		reloadButton.setColorFilter(normalColor);
		reloadButton.setVisibility(View.VISIBLE);

		reloadButton.setOnClickListener(new SurveyStartClickListener(this));
		reloadButton.setOnTouchListener(new ImageButtonTouchListener(this, pressedColor, normalColor));

	}

	/**
	 * Rotates the icon about its center, 0 to 360 degrees every 700 ms; a repeat count of 100
	 * gives 101 turns, about 70.7 s, and fill-after keeps the final angle.
	 */
	final void startReloadAnimation(){

		// Start animating the image
		final Animation animRotate = new RotateAnimation(
				0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animRotate.setDuration(700);
		animRotate.setRepeatCount(100);
		animRotate.setRepeatMode(Animation.INFINITE);
		animRotate.setFillAfter(true);

		reloadButton.startAnimation(animRotate);
	}

	@Override
	public void onBackPressed() {

		// An open side menu is closed first, and the back press goes no further.
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else {
			AppUtils.handleBackPressed(this, getParent());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_survey_activity);

		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);

		activity = this;
		
		Bundle bundle = this.getIntent().getExtras();
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());		
		title.setText(bundle.getString("Title"));
		
		functionCode = bundle.getString("functionCode");

		// Without functionCode only the title is set: no reload button, back control or page load.
		if(functionCode == null) {
			Log.e(TAG, "function code = null");
		} else {

			// The back control appears only when AppUtils enables it, tinted with the title color.
			if(AppUtils.isBackButtonEnabled()) {
				backImage.setVisibility(View.VISIBLE);
				backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
				backLayout.setOnClickListener(new BackClickListener2(this));
				backLayout.setOnTouchListener(new SurveyTouchListener(this));
			}
			setupReloadButton();
			startPageLoad();
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean f;

		switch (keyCode) {
		// Stops the page load and closes the spinner before the default back handling runs.
		case KeyEvent.KEYCODE_BACK:
			if (webView != null)
				webView.stopLoading();
			// the dialog only exists once the web view has been set up
			if (progressDialog != null)
				progressDialog.dismiss();
			f = super.onKeyDown(keyCode, event);

			break;
		default:
			f = super.onKeyDown(keyCode, event);
			break;
		}

		return f;

	}

	@Override
	public void onPause() {
		
		super.onPause();
		
		if (webView != null)
			stopWebView();
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		if (webView != null)
			webView.reload();
		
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
