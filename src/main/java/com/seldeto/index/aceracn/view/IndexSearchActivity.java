package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.net.URLEncoder;

/**
 * Web search screen. It loads the encoded search word from AppUtils in a WebView owned by this
 * activity, with the engine chosen by name.
 */
public class IndexSearchActivity extends Activity {

	private static String TAG = "IndexSearchActivity";
	IndexSearchActivity self;
	private static String googleSearchUrl = "http://www.google.com/search?q=";
	private static String yahooSearchUrl = "http://search.yahoo.com/search?p=";
	private static String bingSearchUrl = "http://www.bing.com/search?q=";
	private static String baiduSearchUrl = "http://www.baidu.com/s?wd=";
	private String searchWord;
	TextView titleText;
	private ImageButton reloadButton;
	ImageButton nextButton, previousButton;
	private ImageButton searchButton;
	private ImageView backImage;
	private RelativeLayout backLayout;
	private ListAdapter engineAdapter;
	boolean pendingLoad = false;
	boolean loading = false;
	private RelativeLayout contentLayout;
	private RelativeLayout noDataView = null;
	private RelativeLayout noNetworkView = null;
	WebView webView = null;
	String engine;
	ProgressDialog progressDialog = null;

	// refresh the webview
	private void resetWebView() {

		// Runs on every pause. It stops the load and clears the cache, including disk files
		// because the argument is true; onResume reloads the page afterwards.
		webView.stopLoading();
		webView.clearCache(true);
		webView.clearView();
		webView.freeMemory();
		webView.destroyDrawingCache();
	}

	final void loadSearch(String title) {

		// if reload from old loading
		reloadButton.clearAnimation();
		loading = false;
		// update engine
		engine = title;
		// if Data Connection exist
		if (AppUtils.isNetworkAvailable())

		{

			noNetworkView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);

			SearchWebViewClient mSearchWebViewClient = new SearchWebViewClient(
					this);
			SearchChromeClient mSearchChromeClient = new SearchChromeClient(
					this);
			// and assign webclient to webView
			webView.setWebViewClient(mSearchWebViewClient);
			webView.setWebChromeClient(mSearchChromeClient);
			// search url
			String url_string = "";
			// searchWord stays null when encoding failed, which leaves url_string empty.
			if (searchWord != null) {
				// Engines are matched by name prefix, so "Yahoo!" selects Yahoo. Any name not
				// starting with Google, Yahoo or Bing falls back to Baidu.
				if (title.startsWith("Google"))
					url_string = googleSearchUrl + searchWord;
				else if (title.startsWith("Yahoo"))
					url_string = yahooSearchUrl + searchWord;
				else if (title.startsWith("Bing"))
					url_string = bingSearchUrl + searchWord;
				else
					url_string = baiduSearchUrl + searchWord;
			}
			// load content in webview
			webView.loadUrl(url_string);
			// Enable Javascript
			webView.getSettings().setJavaScriptEnabled(true);
			// scrollbars overlay the page content
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			// create progress dialog
			progressDialog = new ProgressDialog(this);
			// Set progress style of progress dialog
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Set progress dialog message
			progressDialog.setMessage("Loading...");
		}

		// if no Data Connection
		else {

			noNetworkView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
	}

	// first search option
	private void initSearch() {
		// encode the search word
		try {
			// Encoding makes the word usable as a query value, e.g. "a b&c" becomes "a+b%26c". Any
			// failure, including a missing value, is only logged.
			searchWord = URLEncoder
					.encode(AppUtils.getSetting("SearchWord"), "UTF-8");
		} catch (Exception e) {
			Log.d(TAG, "encode search word exception");
		}
		// load it
		loadSearch("Google");
	}

	// show the search engine picker
	final void showEnginePicker() {

		// The same array is passed as both adapter arguments and to the click listener, so list
		// positions line up with these names.
		final String names[] = { "Google", "Yahoo!", "Bing", "Baidu" };
		// create list adapter
		engineAdapter = new SearchEngineAdapter(self, this.getApplicationContext(),
				R.layout.search_listadapter, names, names);
		// now create the dialog
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(
				new ContextThemeWrapper(self, R.style.DialogTheme));
		// set the adapter
		builderSingle.setAdapter(engineAdapter,
				new SearchEngineDialogClickListener(this, names));
		// create it and show it
		AlertDialog dlg = builderSingle.create();
		dlg.show();
	}

	// configure the buttons
	private void setupButtons() {

		// get the color
		int onColor = AppUtils.getThemeColors().getOnColor();
		int offColor = AppUtils.getThemeColors().getOffColor();
		// bind the reload button and configure it
		reloadButton = (ImageButton) findViewById(R.id.image_reload);
		reloadButton.setColorFilter(onColor);
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new SearchDefaultClickListener(this));
		reloadButton.setOnTouchListener(new SearchButtonColorTouchListener(this, offColor, onColor));
		// bind the next button and configure it
		nextButton = (ImageButton) findViewById(R.id.image_next);
		nextButton.setColorFilter(offColor);
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setOnClickListener(new SearchForwardClickListener(this));
		// bind the previous button and configure it
		previousButton = (ImageButton) findViewById(R.id.image_previous);
		previousButton.setColorFilter(offColor);
		previousButton.setVisibility(View.VISIBLE);
		previousButton.setOnClickListener(new SearchGoBackClickListener(this));
		// bind the search button and configure it
		searchButton = (ImageButton) findViewById(R.id.image_search);
		searchButton.setColorFilter(onColor);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new SearchReloadClickListener(this));
		searchButton.setOnTouchListener(new SearchColorTouchListener(this, offColor, onColor));

	}

	// reload animation
	final void startReloadAnimation() {
		RotateAnimation anim = new RotateAnimation(0f, 360f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// how long?
		anim.setDuration(700);
		// repeat up to 100 times
		anim.setRepeatCount(100);
		// At 700 ms per turn with 100 repeats, the spin runs 101 turns, about 70.7 s in all.
		anim.setRepeatMode(RotateAnimation.INFINITE);
		// keep the final state
		anim.setFillAfter(true);
		reloadButton.startAnimation(anim);

	}

	@Override
	public void onBackPressed() {
		// if should go back
		if (webView.canGoBack()) {

			webView.goBack();
		}

		else {
			webView.stopLoading();
			if (progressDialog != null)
				progressDialog.dismiss();
			// if from other open
			if (AppUtils.isSideMenuOpen()) {
				AppUtils.closeSideMenu();
				AppUtils.setSideMenuOpen(false);
			}
			// else go back to home
			else
				AppUtils.handleBackPressed(this, getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_search_activity);
		self = this;
		// create the title text and set it
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleText.setText("Google");
		// grab the content and status layouts
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		// grab the layout for the back button and icon
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		// allocate a new webview
		webView = new WebView(this.getApplicationContext());
		// and associate it with the layout
		contentLayout.addView(webView);
		// back layout is visible if needed
		if (AppUtils.isBackButtonEnabled()) {
			// the icon is visible
			backImage.setVisibility(View.VISIBLE);
			// set the icon to highlight
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			// create the listener
			backLayout.setOnClickListener(new SearchBackClickListener3(this));
			// add touch listener for highlight for this behavior
			backLayout.setOnTouchListener(new SearchHighlightTouchListener(this));
		}
		setupButtons();
		// setupButtons must run first, because loadSearch clears the animation on reloadButton.
		initSearch();
	}
	
	@Override
	public void onDestroy() {
		
		if (webView != null) {
			
			// The WebView is detached from its parent before destroy(). The platform expects
			// destroy() only after removal from the view system.
			contentLayout.removeView(webView);
			webView.removeAllViews();
			webView.clearHistory();
			webView.setFocusable(true);
			webView.destroy();
		}
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// if paused
		super.onPause();
		// just reset the webview
		resetWebView();
	}

	@Override
	public void onResume() {
		// if resumed
		super.onResume();
		// if it's been allocated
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
