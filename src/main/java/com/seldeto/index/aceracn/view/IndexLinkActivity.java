/*
 * Shows one link entry inside a parent activity, either as a tappable text panel that offers to
 * open the link in a browser, or as an embedded WebView with back, forward and reload buttons.
 * onCreate reads Title and functionCode from the intent extras, finds the layouts and starts
 * LoadLinkThread. The fields url, description and webEnabled are package-private, so classes in
 * this package can fill them and then call showLinkContent or loadWebPage. onResume and
 * onBackPressed touch the web view only when webEnabled is exactly "Y", and onDestroy detaches and
 * destroys any WebView that was created.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

/**
 * Most fields start null and are package-private, so any code reading url, description or
 * webEnabled has to run after they have been set.
 */
public class IndexLinkActivity extends Activity {
    boolean loaded = false;
    String functionCode = null;
    String url = null;
    String description = null;
    String webEnabled = null;
    IndexLinkActivity activity = null;
    RelativeLayout noDataLayout = null;
    private RelativeLayout noNetworkLayout = null;
    RelativeLayout contentLayout = null;
    TextView linkTextView = null;
    /**
     * Created while the activity object is constructed, so it is bound to the looper of that
     * thread.
     */
    Handler handler = new Handler();
    WebView webView;
    ProgressDialog progressDialog;
    JSONArray jsonArray;
    ImageButton previousButton;
    ImageButton nextButton;
    ImageButton reloadButton;

    private RelativeLayout backLayout;
    private ImageView backImage;
    private RelativeLayout webLayout;

    /**
     * Loading is handed to a new LoadLinkThread that gets this activity, and onCreate calls this
     * only when functionCode is present.
     */
    private void loadData() {
        LoadLinkThread loadLinkThread = new LoadLinkThread(this);
        loadLinkThread.start();
    }

    /**
     * The dialog title is the browser prompt string, a newline, then description; a prompt "Open?"
     * with description "Site" shows as "Open?\nSite". Cancel gets the dismiss listener and sure
     * gets the open listener with aUrl, each also with a touch listener, and the dialog is shown
     * before this returns.
     */
    final void showBrowserDialog(Context aContext, final String aUrl) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.text_dialog, null);
        ContextThemeWrapper ctw = new ContextThemeWrapper(aContext, R.style.DialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        TextView textTopic = (TextView) layout.findViewById(R.id.text_title);
        StringBuilder title = new StringBuilder();
        title.append(aContext.getResources().getString(R.string.link_change_to_browser_message)).append("\n")
                .append(description);
        textTopic.setText(title.toString());

        Button cancelButton = (Button) layout.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new DialogDismissClickListener2(this, aContext, dialog));

        cancelButton.setOnTouchListener(new ShareButtonTouchListener2(IndexLinkActivity.this));

        Button sureButton = (Button) layout.findViewById(R.id.button_sure);
        sureButton.setOnClickListener(new DialogOpenLinkClickListener(this, aContext, aUrl, dialog));

        sureButton.setOnTouchListener(new ActivityButtonTouchListener(IndexLinkActivity.this));
        dialog.show();
    }

    /**
     * Shows the text panel, offers the browser dialog at once, and sets the panel text to the tap
     * prompt, a newline and description. The dialog is built on getParent(), so this activity has
     * to be hosted inside a parent activity.
     */
    final void showLinkContent() {
        contentLayout.setVisibility(View.VISIBLE);
        showBrowserDialog(activity.getParent(), url);
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(R.string.link_tap_screen)).append("\n").append(description);
        linkTextView.setText(sb.toString());
        contentLayout.setOnClickListener(new OpenLinkClickListener(this));
    }

    /**
     * When AppUtils reports no network, only the no-network panel is shown. Otherwise this wires
     * the nav buttons, attaches the link clients, loads url and prepares a spinner ProgressDialog,
     * which is created here but not shown.
     */
    final void loadWebPage() {
        if (!AppUtils.isNetworkAvailable()) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.GONE);
        } else {
            setupNavButtons();
            noNetworkLayout.setVisibility(View.GONE);
            webLayout.setVisibility(View.VISIBLE);
            LinkWebViewClient webClient = new LinkWebViewClient(this);
            LinkWebChromeClient chromeClient = new LinkWebChromeClient(this);
            webView = (WebView) findViewById(R.id.webview);
            webView.setWebViewClient(webClient);
            webView.setWebChromeClient(chromeClient);
            webView.requestFocus(View.FOCUS_DOWN);
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading...");
        }
    }

    /**
     * Reload starts in the disable color and next/previous in the enable color; the reload touch
     * listener gets both colors.
     */
    private void setupNavButtons() {

        int disableColor = AppUtils.getThemeColors().getDisableColor();
        int enableColor = AppUtils.getThemeColors().getEnableColor();

        reloadButton = (ImageButton) findViewById(R.id.image_reload);
        reloadButton.setColorFilter(disableColor);
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        reloadButton.setOnTouchListener(new NavButtonTouchListener(this, enableColor, disableColor));

        nextButton = (ImageButton) findViewById(R.id.image_next);
        nextButton.setColorFilter(enableColor);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new ForwardClickListener2(this));

        previousButton = (ImageButton) findViewById(R.id.image_previous);
        previousButton.setColorFilter(enableColor);
        previousButton.setVisibility(View.VISIBLE);
        previousButton.setOnClickListener(new GoBackClickListener(this));
    }

    /**
     * Spins the reload icon about its own center at 700 ms per turn and keeps the last frame when
     * it ends.
     */
    final void startReloadAnimation() {
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(700);
        rotate.setRepeatCount(100);
        rotate.setRepeatMode(Animation.INFINITE);
        rotate.setFillAfter(true);
        reloadButton.startAnimation(rotate);
    }

    /**
     * With webEnabled "Y", back first walks the WebView history, and only when there is none does
     * it stop loading and dismiss the progress dialog. From there, and in the non-web case, it
     * closes an open side menu and clears its flag, or else lets AppUtils handle back with the
     * parent.
     */
    @Override
    public void onBackPressed() {
        if (webEnabled != null && webEnabled.equals("Y")) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                if (webView != null)
                    webView.stopLoading();
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (AppUtils.isSideMenuOpen()) {
                    AppUtils.closeSideMenu();
                    AppUtils.setSideMenuOpen(false);
                } else {
                    AppUtils.handleBackPressed(this, getParent());
                }
            }
        } else {
            if (AppUtils.isSideMenuOpen()) {
                AppUtils.closeSideMenu();
                AppUtils.setSideMenuOpen(false);
            } else {
                AppUtils.handleBackPressed(this, getParent());
            }
        }
    }

    /**
     * Intent extras are required because getExtras() is dereferenced at once. Without a function
     * code this only logs, so the layout fields stay null and loadData never runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_link_activity);
        activity = this;
        Bundle b = getIntent().getExtras();

        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
        titleText.setText(b.getString("Title"));
        functionCode = b.getString("functionCode");

        if (functionCode == null) {
            Log.e("IndexLinkActivity", "function code = null");
        } else {
            noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
            contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
            noNetworkLayout = (RelativeLayout) findViewById(R.id.rel_no_network_view);
            webLayout = (RelativeLayout) findViewById(R.id.web_layout);

            backLayout = (RelativeLayout) findViewById(R.id.back_layout);
            backImage = (ImageView) findViewById(R.id.back_image);
            nextButton = (ImageButton) findViewById(R.id.image_next);
            previousButton = (ImageButton) findViewById(R.id.image_previous);
            reloadButton = (ImageButton) findViewById(R.id.image_reload);

            linkTextView = (TextView) findViewById(R.id.link_text);
            if (AppUtils.isBackButtonEnabled()) {
                backImage.setVisibility(View.VISIBLE);
                backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
                backLayout.setOnClickListener(new ActivityBackClickListener(this));
                backLayout.setOnTouchListener(new WebLayoutTouchListener(this));
            }
            loadData();
        }
    }

    /**
     * The children of webLayout are removed before the WebView is destroyed, so the view is out of
     * the hierarchy first; this is skipped if no WebView was ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webLayout != null && webView != null) {
            webLayout.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Does nothing until webEnabled is "Y". After that it shows the no-network panel when offline;
     * online, it reloads an existing WebView, or builds one through loadWebPage on the first
     * resume after web mode is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webEnabled != null && webEnabled.equals("Y")) {
            if (!AppUtils.isNetworkAvailable()) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                webLayout.setVisibility(View.GONE);
            } else {
                if (webLayout != null && webView != null) {
                    webView.reload();
                } else
                    loadWebPage();
            }
        }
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
