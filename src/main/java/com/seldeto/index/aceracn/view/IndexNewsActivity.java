/*
 * Shows a news list with a footer, a spinning reload button, and an optional back control, using
 * the app's theme colors. onCreate starts both background loads at once. Neither waits for the
 * other, and bindNewsList needs both footerText and newsItems to be ready. As a CatalogCallback,
 * only onDataLoaded does any work. Back presses close an open side menu first and otherwise go to
 * the shared app-level handler.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * News list. The footer text and the news JSON load on separate threads while the reload button
 * spins. JSON delivered through onDataLoaded is parsed on yet another thread.
 */
public class IndexNewsActivity extends Activity implements CatalogCallback {

	static String TAG = "IndexNewsActivity";
	IndexNewsActivity activity;
	RelativeLayout noDataLayout;
	RelativeLayout noNetworkLayout;
	RelativeLayout newsListLayout;
	ImageButton reloadButton;
	private ImageView backImage;
	private RelativeLayout backLayout;
	ListView newsList;
	ArrayList newsItems;
	NewsListAdapter adapter;
	/**
	 * Set to true when a news load begins. Nothing in this class sets it back to false.
	 */
	boolean loading = false;
	Handler handler = new Handler();
	JSONArray newsArray = null;
	/**
	 * Formats dates as a four-digit year, month and day joined by hyphens, using the default
	 * locale.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private View footerView;
	String footerText;

    @Override
	public void onBackPressed() {
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else
			AppUtils.handleBackPressed(this, this.getParent());
	}

	/**
	 * Sets loading before starting the thread, so that the flag is already true once the work is
	 * underway.
	 */
	final void loadNews() {
		loading = true;
		new Thread(new NewsJsonSaver(this)).start();
	}

	private void fetchNews() {
		Thread thread = new Thread(new NewsFooterLoader(this));
		thread.start();
	}

	/**
	 * The footer is added before setAdapter is called, because ListView on older platform versions
	 * accepts footer views only before an adapter is set. footerText must already be loaded, since
	 * it is copied into the footer now.
	 */
	final void bindNewsList() {
		this.footerView = getLayoutInflater().inflate(R.layout.news_list_footer, null);
		TextView tv = (TextView)this.footerView.findViewById(R.id.footer_text);
		tv.setText(footerText);
		this.newsList.addFooterView(footerView);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		this.adapter = new NewsListAdapter(this, newsItems, metrics);
		// Calls resetSnapshot on the new adapter before it is attached to the list.
		this.adapter.resetSnapshot();
		newsList.setAdapter(adapter);
	}

	final void startReloadAnimation() {
		// Pivots at half the button's own width and height, so it spins about its center.
		Animation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
    	anim.setDuration(700);
    	// Each turn takes 700 ms, and 100 repeats give 101 turns, about 70.7 seconds in total.
    	// setFillAfter keeps the final rotation in place afterward.
    	anim.setRepeatCount(100);
    	anim.setRepeatMode(Animation.INFINITE);
    	anim.setFillAfter(true);
    	this.reloadButton.startAnimation(anim);
	}

    @Override
    public void onComplete() {
	}

    @Override
    public void onDataLoaded(String json_string) {
    	Thread thread = new NewsParseThread(this, json_string);
		thread.start();
	}

    @Override
    public void onDownloadComplete(String json_string) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_news_activity);
        this.activity = this;

        noDataLayout = (RelativeLayout)findViewById(R.id.rel_no_data_view);
		noNetworkLayout = (RelativeLayout)findViewById(R.id.rel_no_network_view);
		newsListLayout = (RelativeLayout)findViewById(R.id.news_rel_listview);
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		backImage = (ImageView)findViewById(R.id.back_image);
		newsList = (ListView)findViewById(R.id.news_list);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        TextView title = (TextView)findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        String title_string = extras.getString("Title");
        title.setText(title_string);

        int color_int_night = AppUtils.getThemeColors().getIconColor();
		int color_press_int = AppUtils.getThemeColors().getPressedColor();
        this.reloadButton = (ImageButton)findViewById(R.id.news_reload_btn);
        this.reloadButton.setColorFilter(color_int_night);
        this.reloadButton.setVisibility(View.VISIBLE);
        this.reloadButton.setOnClickListener(new NewsRefreshClickListener(this));
		// The touch listener receives both the pressed color and the normal icon color, so it can
		// switch between them.
		this.reloadButton.setOnTouchListener(new ColorFilterTouchListener(this, color_press_int, color_int_night));

		if (AppUtils.isBackButtonEnabled()) {
	        this.backImage.setVisibility(View.VISIBLE);
	        this.backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			this.backLayout.setOnClickListener(new NewsBackClickListener(this));
			this.backLayout.setOnTouchListener(new HighlightTouchListener(this));
		}

		newsItems = new ArrayList();

		// The spin starts before either load so that it covers the whole wait.
		this.startReloadAnimation();

		this.fetchNews();

		this.loadNews();
	}

	//配置GoogleAnalytics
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
