/*
 * Shows a titled pager screen whose pages come from a background load. onCreate reads the title
 * and functionCode extras and measures the default display. It looks up the views, wires the
 * themed back control when enabled, then creates the empty items list and starts an
 * ExpertLoadThread with this activity. setupAdapter binds an ExpertPagerAdapter built from
 * functionCode, items and the measured metrics to the pager. Back presses close an open side menu
 * first, and start and stop are reported to Google Analytics.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class IndexExpertActivity extends Activity {
    IndexExpertActivity activity;
    String functionCode = null;
    JSONArray jsonItems;
    ArrayList items;
    ProgressBar progressBar;
    ViewPager viewPager;
    RelativeLayout noDataView;
    private RelativeLayout backLayout;
    private ImageView backImage;
    private DisplayMetrics displayMetrics = null;
    /**
     * Created with the activity on the main thread, so it is bound to the main looper.
     */
    Handler handler = new Handler();

    private void startLoading() {
        new ExpertLoadThread(this)
        .start();
    }

    /**
     * Reads functionCode, items and displayMetrics, so it relies on onCreate having assigned all
     * three before it runs.
     */
    final void setupAdapter() {
        viewPager.setAdapter(new ExpertPagerAdapter(this, functionCode, items, displayMetrics));
    }

    @Override
    public void onBackPressed() {
        // An open side menu consumes the press: the menu is closed and the shared flag cleared, so
        // the next press reaches the normal back handling.
        if (AppUtils.isSideMenuOpen()) {
            AppUtils.closeSideMenu();
            AppUtils.setSideMenuOpen(false);
        } else
            AppUtils.handleBackPressed(IndexExpertActivity.this, getParent());
    };

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.index_intro_activity);
        activity = this;
        Bundle b = getIntent().getExtras();
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        title.setText(b.getString("Title"));
        functionCode = b.getString("functionCode");
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backImage = (ImageView) findViewById(R.id.image_back);
        noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
        if (AppUtils.isBackButtonEnabled()) {
            backImage.setVisibility(View.VISIBLE);
            backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
            backLayout.setOnClickListener(new ExpertBackClickListener(this));
            backLayout.setOnTouchListener(new ExpertTouchListener(this));
        }
        // Assigned before startLoading, so the list handed to the adapter is never null.
        items = new ArrayList();
        startLoading();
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
