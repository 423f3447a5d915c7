/*
 * Shows a titled page in an embedded WebView with reload, previous and next controls. onCreate
 * reads the title and functionCode extras. Without a functionCode it only logs and stops;
 * otherwise it wires the optional back control and the buttons, then starts a FacebookLoadThread
 * with this activity. setupWebView finds the web view, attaches the Facebook client classes, loads
 * the current url and prepares a spinner dialog. The web view is cleared on pause and reloaded on
 * resume, and back presses walk the page history before closing the side menu or leaving.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.ProgressDialog;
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

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexFacebookActivity extends Activity {
    public static String logTag = IndexFacebookActivity.class.getSimpleName();
    IndexFacebookActivity activity;
    boolean pageFinished = false;
    boolean errorShown = false;
    private String functionCode;
    String url = null;
    private ImageView backImage;
    private RelativeLayout backLayout;
    ImageButton reloadButton;
    ImageButton previousButton;
    ImageButton nextButton;
    boolean loading;
    RelativeLayout contentLayout = null;
    RelativeLayout noDataView = null;
    RelativeLayout noNetworkView = null;
    
    //Facebook
    WebView webView = null;
    ProgressDialog progressDialog = null;
    Handler handler = new Handler();
   
    /**
     * Only starts the thread; webView stays null until setupWebView runs, which is why the
     * lifecycle and back methods check it for null.
     */
    final void startLoading() {
        new FacebookLoadThread(this).start();
    }
    
    final void setupWebView(){
    	FacebookWebViewClient client = new FacebookWebViewClient(this);
		FacebookWebChromeClient chromeClient = new FacebookWebChromeClient(this);
        // Facebook
        webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(client);
		webView.setWebChromeClient(chromeClient);
		webView.requestFocus(View.FOCUS_DOWN);
		// Loads whatever url holds at this moment, so url must be assigned before this method is
		// called.
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
    }
    
    /**
     * Stops the current load, empties the cache including its disk files and drops the drawn
     * content; the reload in onResume then fetches the page again.
     */
    private void clearWebView(){
    	webView.stopLoading();
    	webView.clearCache(true);
    	webView.clearView();
        webView.freeMemory();
    	webView.destroyDrawingCache();
    }
    
    private void setupButtons(){
    	/**
    	 * Instantiate the buttons
    	 */
    	
    	int mainHeaderColor = AppUtils.getThemeColors().getMainHeaderColor();
        int secodaryHeaderColor = AppUtils.getThemeColors().getSecondaryHeaderColor();
    	
    	//Reload
        reloadButton = (ImageButton) findViewById(R.id.image_reload);
        // Reload is tinted with the main colour and given both colours for its touch feedback,
        // while next and previous use the secondary colour.
        reloadButton.setColorFilter(mainHeaderColor);
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(new FacebookRefreshClickListener(this));
        reloadButton.setOnTouchListener(new FacebookColorTouchListener(this, secodaryHeaderColor, mainHeaderColor));
        
        //Next
        nextButton = (ImageButton) findViewById(R.id.image_next);
        nextButton.setColorFilter(secodaryHeaderColor);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new FacebookForwardClickListener(this));
        
        //previous
        previousButton = (ImageButton) findViewById(R.id.image_previous);
        previousButton.setColorFilter(secodaryHeaderColor);
        previousButton.setVisibility(View.VISIBLE);
        previousButton.setOnClickListener(new FacebookBackwardClickListener(this));
    }

    final void startReloadAnimation() {
        // Spins the reload icon about its own centre. Each turn takes 700 ms, and 100 repeats give
        // 101 turns, about 70.7 s, unless the animation is cleared sooner; fill-after keeps the
        // last frame.
        Animation an = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(700);
        an.setRepeatCount(100);
        an.setRepeatMode(Animation.INFINITE);
        an.setFillAfter(true);
		reloadButton.startAnimation(an);
    }

    @Override
    public void onBackPressed() {
    	// Page history is consumed first. Only when the web view cannot go back does the press
    	// stop loading and fall through to the side menu or the app's back handling.
    	if (webView != null && webView.canGoBack())
		{
    		webView.goBack();
		}
    	else
    	{
    		if (webView != null)
    		{
    			webView.stopLoading();
    		}    		
    		// The dialog only exists once the web view has been set up
    		if (progressDialog != null)
    		{
        		progressDialog.dismiss();
    		}
	    	
            if (AppUtils.isSideMenuOpen()) {
                AppUtils.closeSideMenu();
                AppUtils.setSideMenuOpen(false);
            } else
                AppUtils.handleBackPressed(IndexFacebookActivity.this, getParent());
    	}
        	
    };

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.index_facebook_activity);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
        noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
        activity = this;
        Bundle b = getIntent().getExtras();
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        title.setText(b.getString("Title"));
        functionCode = b.getString("functionCode");
        // Without a functionCode nothing is loaded, and neither the buttons nor the back control
        // are wired, so the screen shows only its title.
        if (this.functionCode == null)
            Log.e(logTag, "function code = null");
        else {
            backLayout = (RelativeLayout) findViewById(R.id.back_layout);
            backImage = (ImageView) findViewById(R.id.back_image);
            if (AppUtils.isBackButtonEnabled()) {
                backImage.setVisibility(View.VISIBLE);
                backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
                backLayout.setOnClickListener(new FacebookBackClickListener(this));
                backLayout.setOnTouchListener(new FacebookTouchListener(this));
            }
            setupButtons(); 
            startLoading();
        }
    }
    
    @Override
    public void onPause()
    {
    	super.onPause();
    	// webView is null until setupWebView has run, so a pause before loading finishes skips the
    	// cleanup.
    	if (webView != null)
    	{
    		clearWebView();
    	}
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	if (webView != null)
    	{
    		// Fetches again the page that clearWebView emptied during onPause.
    		webView.reload();
    	}
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so the time the screen is visible is tracked.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
