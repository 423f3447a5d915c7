/*
 * Shows a paged introduction whose indicator starts at "1/3". onCreate sets the layout, then
 * initViews binds the views, colors the title bar and reads the "Title" and "functionCode" extras.
 * setupPager then attaches a TipsPagerAdapter, an IntroPageChangeListener and an
 * IntroNextClickListener on the success button. setupPager uses the views bound by initViews, so
 * the two must run in that order.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexVCardIntroductionActivity extends Activity {
	
	private static String TAG = IndexVCardIntroductionActivity.class.getSimpleName();
	IndexVCardIntroductionActivity activity;
    
	private ViewPager viewPager;
	private RelativeLayout indicatorLayout;
    private RelativeLayout backLayout;
    private RelativeLayout noDataLayout;
	private Handler handler = new Handler();
    private String functionCode = null;
    private ProgressBar progressBar;
	TextView indicatorText;
	
    private ImageView backImage = null;
	private DisplayMetrics displayMetrics = null;

	Button successButton;

    private void initViews() {

    	viewPager =(ViewPager) findViewById(R.id.viewPager);
        indicatorLayout = (RelativeLayout) findViewById(R.id.indicator_layout);
        indicatorText = (TextView) findViewById(R.id.indicator_text);
                
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backImage = (ImageView) findViewById(R.id.image_back);
        successButton = (Button) findViewById(R.id.btn_success);
        noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
                        
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        TextView titleText = (TextView) findViewById(R.id.title_text);
        // getExtras() is used without a null check, so this screen expects to be started with
        // extras that carry "Title".
        Bundle extras = getIntent().getExtras();
        titleText.setTextColor(AppUtils.getThemeColors().getTitleTextColor());
        titleText.setText(extras.getString("Title"));
        functionCode = extras.getString("functionCode");
        
        // The progress bar starts invisible.
        progressBar.setVisibility(View.INVISIBLE);
        
        RelativeLayout title_layout = (RelativeLayout) findViewById(R.id.title_layout);
		title_layout.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
    }

    private void setupPager() {
    	// The pager opens on its first page, so the success button starts hidden and the indicator
    	// reads "1/3".
    	successButton.setVisibility(View.INVISIBLE);
		indicatorText.setText("1/3");
		indicatorLayout.setVisibility(View.VISIBLE);
		TipsPagerAdapter adapter  = new TipsPagerAdapter(IndexVCardIntroductionActivity.this);
		viewPager.setAdapter(adapter);
		// The page-change listener and the success-button listener both receive this activity.
		viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));
		successButton.setOnClickListener(new IntroNextClickListener(this));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.index_v_card_introduction_activity);
        activity = this;
       
        initViews();
        setupPager();
    }
	
    @Override
    protected void onPause() {
		super.onPause();
	}

    @Override
    public void onResume() {
        super.onResume();
    }
        
    @Override
	protected void onStart() {
         super.onStart();
         // Analytics start and stop reports are paired across onStart and onStop.
         GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
	protected void onStop() {
         super.onStop();
         GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
