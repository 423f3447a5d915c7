/*
 * Shows a YouTube channel page in a WebView, with reload, forward and back buttons and a
 * no-network view. onCreate reads "Title" and "functionCode" from the extras. Only with a non-null
 * function code does it bind the buttons and call updateView, which checks the network and then
 * either shows the no-network layout or sets up the WebView. onPause stops and clears the WebView
 * and onResume reloads it, in both cases only once it exists. Back steps through the WebView
 * history first, then closes the side menu, then defers to AppUtils.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexYoutubeActivity extends Activity {
	public static String TAG = "IndexYoutubeActivity";
	IndexYoutubeActivity activity;
	private String functionCode;
	private RelativeLayout backLayout;
	private ImageButton reloadButton;
	private ImageView backImage;
	ImageButton nextButton;
	ImageButton previousButton;
	boolean isLoading = false;
	private boolean hasNetwork;
	private String channelName = "examplechannel";
	private String channelUrl = "http://www.youtube.com/user/";
	private RelativeLayout contentLayout = null;
	private RelativeLayout noDataLayout = null;
	private RelativeLayout noNetworkLayout = null;
	WebView webView = null;
	ProgressDialog progressDialog = null;
	private Handler handler = new Handler();

	/**
	 * Leaves exactly one of the three layouts visible, never the no-data one. On both branches it
	 * stops the reload spin and resets isLoading.
	 */
	final void updateView() {
		hasNetwork = AppUtils.isNetworkAvailable();
		reloadButton.clearAnimation();
		if (!hasNetwork) {
			noNetworkLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
		} else {
			setupWebView();
	        Log.e(TAG, "set web view finish");
			contentLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			noNetworkLayout.setVisibility(View.GONE);
		}
		isLoading = false;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		YoutubeWebViewClient webViewClient = new YoutubeWebViewClient(this);
		YoutubeWebChromeClient webChromeClient = new YoutubeWebChromeClient(this);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
		webView.requestFocus(130);
		StringBuilder builder = new StringBuilder();
		builder.append(channelUrl).append(channelName);
		webView.loadUrl(builder.toString());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
	}

	/**
	 * Stops loading, clears the cache including disk files, and drops drawn content, so the reload
	 * in onResume starts from an empty cache.
	 */
	private void cleanWebView() {
		webView.stopLoading();
		webView.clearCache(true);
		webView.clearView();
		webView.freeMemory();
		webView.destroyDrawingCache();
	}

	private void bindButtons() {
		// Reload starts in the primary colour and its touch filter gets both colours; next and
		// previous always use the accent colour.
		int defaultIconColor = AppUtils.getThemeColors().getPrimaryColor();
		int selectedIconColor = AppUtils.getThemeColors().getAccentColor();

		reloadButton = (ImageButton)findViewById(R.id.image_reload);
		reloadButton.setColorFilter(defaultIconColor);
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new YoutubeReloadListener(this));
		reloadButton.setOnTouchListener(new ImageButtonTouchFilter(this, selectedIconColor, defaultIconColor));

		nextButton = (ImageButton)findViewById(R.id.image_next);
		nextButton.setColorFilter(selectedIconColor);
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setOnClickListener(new ForwardClickListener(this));
		previousButton = (ImageButton)findViewById(R.id.image_previous);
		previousButton.setColorFilter(selectedIconColor);
		previousButton.setVisibility(View.VISIBLE);
		previousButton.setOnClickListener(new BackClickListener3(this));
	}

	final void startReloadAnimation()
	{
		// 700 ms per turn with 100 repeats gives 101 turns, about 70.7 seconds, unless updateView
		// clears it first.
		Animation reloadAnim = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		reloadAnim.setDuration(700);
		reloadAnim.setRepeatCount(100);
		reloadAnim.setRepeatMode(Animation.INFINITE);
		reloadAnim.setFillAfter(true);
		reloadButton.startAnimation(reloadAnim);
	}

	@Override
	public void onBackPressed() {
		// webView stays null until setupWebView runs, which needs a non-null function code and a
		// network.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			if (webView != null) {
				webView.stopLoading();
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (AppUtils.isSideMenuOpen()) {
				AppUtils.closeSideMenu();
				AppUtils.setSideMenuOpen(false);
			} else {
				AppUtils.handleBackPressed(this, getParent());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_facebook_activity);
		activity = this;

		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		noNetworkLayout = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);

		Bundle extras = getIntent().getExtras();
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
		titleText.setText(extras.getString("Title"));

		functionCode = extras.getString("functionCode");
		// Without a function code only the title is set. The buttons stay unbound and webView
		// stays null, which the null checks in onPause, onResume and onBackPressed cover.
		if (functionCode == null) {
			Log.e(TAG, "function code = null");
		} else {
			if (AppUtils.isBackButtonEnabled()) {
				backImage.setVisibility(View.VISIBLE);
				backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
				backLayout.setOnClickListener(new YoutubeBackListener(this));
				backLayout.setOnTouchListener(new TouchHighlightListener(this));
			}
			bindButtons();
			updateView();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null)
			cleanWebView();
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

		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		com.google.android.gms.analytics.j.a((Context) this).c(this);
	}
}
