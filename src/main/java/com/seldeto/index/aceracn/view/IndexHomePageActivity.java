/*
 * Shows a home page list built from a JSON feed, one row per item, each row laid out according to
 * the item's type. onResume calls loadHomepage, which sets loading and asks AppUtils.loadJson for
 * the feed with this activity as the callback. onDataLoaded hands its argument to loadData, which
 * either just ends the animation or starts a HomePageDataLoader. refreshView then shows a
 * no-network, no-data or content pane. For content, buildItems copies itemMap's values into items,
 * sorts them, and addItem sends each one to a builder that inflates a row and stores it on the
 * detail with setView. The builders share the pixel sizes computed in onCreate.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;
import com.seldeto.index.aceracn.utils.LBHorizontalImageScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class IndexHomePageActivity extends Activity implements CatalogCallback {

	IndexHomePageActivity activity;
	/**
	 * Read from the "functionCode" intent extra in onCreate; buildItems declares a local of the
	 * same name that shadows this field.
	 */
	private String functionCode = null;
	/**
	 * SharedPreferences file whose entry count loadData compares between calls.
	 */
	private final String prefsName = "MemberData";

	private ProgressBar progressBar = null;
	Handler handler = new Handler();
	/**
	 * loadData skips reloading only when this is non-empty and equals the requested code.
	 */
	String lastFunctionCode = "";
	/**
	 * loadData sets this to false before each load, and the skip test requires it to be false.
	 */
	private boolean cacheValid = true;
	boolean loading = false;
	/**
	 * Entry count of the "MemberData" preferences when the last load started; going from 4 to 5
	 * entries forces the next loadData to reload.
	 */
	private int lastPrefsCount = 0;
	DisplayMetrics metrics;
	ArrayList items;
	HashMap itemMap;
	private ListView listView;
	private HomeListAdapter adapter;
	private RelativeLayout contentLayout, noNetworkView, noDataView;
	ImageButton reloadButton;

	private BitmapFactory.Options bitmapOptions;

	/**
	 * Pixel sizes derived from the display metrics in onCreate and read by the row builders.
	 */
	int thumbWidth, thumbHeight, itemWidth, videoHeight, playIconRes, imageWidth, imageHeight;
	/**
	 * Because onCreate sets this to the opposite of the current push setting, the push clause in
	 * loadData fails, and so forces a load, until the setting changes.
	 */
	boolean loginChanged;

	@Override
	public void onDataLoaded(String url) {
		// The argument becomes the code that loadData compares with lastFunctionCode.
		loadData(url);
	}

	@Override
	public void onDownloadComplete(String response) {

	}

	@Override
	public void onComplete() {

	}

	// append item for News Coupon
	private void addNewsItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		// Inflated with no parent; the row is kept on the detail through setView rather than
		// attached here.
		View itemLayout = inflater.inflate(R.layout.homepage_news_coupon_item, null);
		// add divider for first item
		if (order == 0) {
			// Only the row with order 0, the first item after sorting in buildItems, shows the top
			// divider.
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		// build text
		ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image);
		TextView titleView = (TextView) itemLayout.findViewById(R.id.title);
		TextView descView = (TextView) itemLayout.findViewById(R.id.description);

		// set values
		titleView.setText(detail.getUrl());
		descView.setText(detail.getTag());

		// more
		TextView moreView = (TextView) itemLayout.findViewById(R.id.more);
		String more = getResources().getString(R.string.homepage_tap_more);
		// The format string receives the author as its argument.
		moreView.setText(String.format(more, detail.getAuthor()));
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());
		moreView.setOnClickListener(new HomeCategoryClickListener2(this, title));
		detail.setView(itemLayout);

		// set image
		String imageUrl = detail.getDescription();
		// For these rows getDescription holds the image address; null or empty hides the image
		// instead.
		if (imageUrl != null && !imageUrl.equals("")) {
			// load
			if (detail.getImage() == null) {
				// The task runs only when no bitmap is cached on the detail; otherwise the stored
				// bitmap is reused without a fetch.
				HomePageCachedImageTask task = new HomePageCachedImageTask(this, imageView, order);
				try {
					// From HONEYCOMB on, plain execute() runs AsyncTasks one at a time, so a new
					// cached thread pool is used to let image loads run in parallel.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						task.executeOnExecutor(Executors.newCachedThreadPool());
					} else {
						task.execute();
					}
				} catch (Exception e) {
					// A failure to start the task is only logged, and the row keeps whatever image
					// its layout gives it.
					Log.e("IndexHomePageActivity", "Exception e = " + e);
				}
			} else {
				// use fetched image
				imageView.setImageBitmap(detail.getImage());
			}
		} else {
			// not visible, to have text aligned
			imageView.setVisibility(View.GONE);

		}

	}

	// append item for Push
	private void addPushItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		View itemLayout = inflater.inflate(R.layout.homepage_push_share_item, null);
		// add divider for first item
		if (order == 0) {
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image);
		// Multiplies each pixel's RGB by the accent color, tinting the icon; the add value of 1
		// changes only the lowest bit of blue.
		imageView.setColorFilter(new LightingColorFilter(AppUtils.getThemeColors().getAccentColor(), 1));
		imageView.setImageResource(R.drawable.homepage_push_icon);

		TextView titleView = (TextView) itemLayout.findViewById(R.id.title);
		TextView moreView = (TextView) itemLayout.findViewById(R.id.more);
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());

		// build text
		String more = getResources().getString(R.string.homepage_tap_more);
		moreView.setText(String.format(more, detail.getAuthor()));

		// set values
		String h1 = getResources().getString(R.string.homepage_push_title);
		// The push title format string also takes the author.
		titleView.setText(String.format(h1, detail.getAuthor()));
		moreView.setOnClickListener(new HomeMoreClickListener(this, title));
		detail.setView(itemLayout);
	}

	// append item for Share
	private void addShareItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		View itemLayout = inflater.inflate(R.layout.homepage_push_share_item, null);
		// add divider for first item
		if (order == 0) {
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image);
		imageView.setColorFilter(new LightingColorFilter(AppUtils.getThemeColors().getAccentColor(), 1));
		imageView.setImageResource(R.drawable.homepage_share_icon);

		TextView titleView = (TextView) itemLayout.findViewById(R.id.title);
		TextView moreView = (TextView) itemLayout.findViewById(R.id.more);
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());

		// set values
		moreView.setText(detail.getAuthor());
		titleView.setText(getResources().getString(R.string.homepage_share_title));
		moreView.setOnClickListener(new HomeSectionClickListener(this, title));
		detail.setView(itemLayout);
	}

	// append item for VIP
	private void addVipItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		View itemLayout = inflater.inflate(R.layout.homepage_vip_item, null);
		// add divider for first item
		if (order == 0) {
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		// The image box is fixed to imageWidth by imageHeight; at 1080 px width and density 3,
		// imageWidth = 1080 - 120 = 960 and imageHeight = 640.
		RelativeLayout imageLayout = (RelativeLayout) itemLayout.findViewById(R.id.image_layout);
		imageLayout.setMinimumWidth(imageWidth);
		imageLayout.setMinimumHeight(imageHeight);
		ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image);
		imageView.setMinimumWidth(imageWidth);
		imageView.setMinimumHeight(imageHeight);
		imageView.setMaxWidth(imageWidth);
		imageView.setMaxHeight(imageHeight);

		TextView titleView = (TextView) itemLayout.findViewById(R.id.title);
		// set values
		if (detail.getSize() == null) {
			// With no size set the title is plain text; otherwise it is parsed as HTML.
			titleView.setText(detail.getUrl());
		} else {
			titleView.setText(Html.fromHtml(detail.getUrl()));
		}
		
		TextView descView = (TextView) itemLayout.findViewById(R.id.description);
		descView.setText(detail.getTag());

		// more
		TextView moreView = (TextView) itemLayout.findViewById(R.id.more);
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());
		String more = getResources().getString(R.string.homepage_tap_enter);
		moreView.setText(String.format(more, detail.getAuthor()));
		moreView.setOnClickListener(new HomeHeaderClickListener(this, title));
		detail.setView(itemLayout);

		// need to fetch image asynchronously
		if (detail.getImage() == null) {
			// This task uses plain execute(), so on HONEYCOMB and later it queues on the default
			// serial executor.
			HomePageFileImageTask task = new HomePageFileImageTask(this, imageView, order);
			task.execute();
		} else {
			imageView.setImageBitmap(detail.getImage());
		}
	}

	// append item -- Photo gallery
	private void addPhotoItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		int thumbnailWidth, thumbnailHeight;
		// set size
		if ((metrics.heightPixels / metrics.density) > 900) {
			thumbnailWidth = (int) (216.0f * metrics.density);
			thumbnailHeight = (int) (162.0f * metrics.density);
		} else {
			thumbnailWidth = (int) (180.0f * metrics.density);
			thumbnailHeight = (int) (135.0f * metrics.density);
		}

		View itemLayout = inflater.inflate(R.layout.homepage_photo_item, null);
		// add divider for first item
		if (order == 0) {
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		// build details
		LBHorizontalImageScrollView scrollView = (LBHorizontalImageScrollView) itemLayout.findViewById(R.id.images);
		TextView moreView = (TextView) itemLayout.findViewById(R.id.more);
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());
		String more = getResources().getString(R.string.homepage_tap_more);
		moreView.setText(String.format(more, detail.getAuthor()));
		LinearLayout imageLayout = (LinearLayout) itemLayout.findViewById(R.id.images_contents);

		// Uses the activity field set in onCreate, so this must run after onCreate.
		HomepagePhotoListAdapter adapter = new HomepagePhotoListAdapter(activity, detail.getItems(), metrics, thumbnailWidth, thumbnailHeight);
		scrollView.addImageViews(adapter, metrics, imageLayout);

		moreView.setOnClickListener(new HomeTabClickListener(this, title));
		detail.setView(itemLayout);
	}

	// append item -- Video gallery
	private void addVideoItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		View itemLayout = inflater.inflate(R.layout.homepage_video_item, null);
		// add divider for first item
		if (order == 0) {
			itemLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}

		// build details
		RelativeLayout videoLayout = (RelativeLayout) itemLayout.findViewById(R.id.hvi_video_layout);
		ImageView videoView = (ImageView) itemLayout.findViewById(R.id.hvi_video);
		ImageView playView = (ImageView) itemLayout.findViewById(R.id.hvi_video_playicon);
		TextView titleView = (TextView) itemLayout.findViewById(R.id.hvi_title);
		TextView moreView = (TextView) itemLayout.findViewById(R.id.hvi_more);
		moreView.setTextColor(AppUtils.getThemeColors().getAccentColor());
		String more = getResources().getString(R.string.homepage_tap_more);
		moreView.setText(String.format(more, detail.getAuthor()));
		// videoHeight is 16:9 of itemWidth; at 1080 px and density 3, itemWidth = 1020 and
		// videoHeight = 9180 / 16 = 573.
		videoLayout.setMinimumHeight(videoHeight);
		videoView.setMinimumHeight(videoHeight);
		titleView.setText(detail.getUrl());

		moreView.setOnClickListener(new HomeCategoryClickListener(this, title));
		detail.setView(itemLayout);

		// need to fetch image aysynchronously
		if (detail.getImage() == null) {
			// The task receives the play icon view; the icon and click listener are set directly
			// only when a bitmap is already cached.
			YoutubeThumbnailTask task = new YoutubeThumbnailTask(this, videoView, playView, order);
			task.execute();
		} else {
			videoView.setImageBitmap(detail.getImage());
			playView.setImageResource(playIconRes);
			videoView.setOnClickListener(new VideoClickListener2(this, detail));
		}

	}

	/**
	 * Matches the exact, case-sensitive type name; an unknown type builds no row, and a null title
	 * throws a NullPointerException.
	 */
	void addItem(String title, LayoutInflater inflater, ItemDetail2 detail, int order) {

		if (title.equals("News") || title.equals("Coupon")) {
			addNewsItem(title, inflater, detail, order);
		} else if (title.equals("Push")) {
			addPushItem(title, inflater, detail, order);
		} else if (title.equals("Share")) {
			addShareItem(title, inflater, detail, order);
		} else if (title.equals("VIP")) {
			addVipItem(title, inflater, detail, order);
		} else if (title.equals("Video")) {
			addVideoItem(title, inflater, detail, order);
		} else if (title.equals("Photo")) {
			addPhotoItem(title, inflater, detail, order);
		}
	}

	void buildItems() {

		// Raw Map and List types are used, so each value is cast to ItemDetail2.
		Set<Map.Entry> set = itemMap.entrySet();
		for (Map.Entry entry : set) {
			items.add((ItemDetail2) entry.getValue());
		}

		// sort items based on id
		Collections.sort(items, new HomePageIdComparator(this));

		int count = items.size();
		LayoutInflater inflater = getLayoutInflater();

		for (int i = 0; i < count; i++) {
			ItemDetail2 detail = (ItemDetail2) items.get(i);

			// The subtitle holds the type name that addItem dispatches on.
			String functionCode = detail.getSubtitle();
			addItem(functionCode, inflater, detail, i);
		}
	}

	// switch to the tab of the given function
	final void switchTab(String code) {
		// Any code other than "Push" selects its own tab; "Push" goes to tab 0 outside setup mode,
		// and otherwise leaves setup mode.
		if (!code.equals("Push")) {
			// The cast unboxes the map value, so a code missing from getTabIndexMap throws a
			// NullPointerException.
			int tabIndex = (Integer) AppUtils.getTabIndexMap().get(code);
			((PluginInfo) AppUtils.getTabItems().get(0)).setSelected(false);
			((PluginInfo) AppUtils.getTabItems().get(tabIndex)).setSelected(true);
			AppUtils.getTabHost().setCurrentTab(tabIndex);
		} else if (!AppUtils.isSetupMode()) {
			((PluginInfo) AppUtils.getTabItems().get(0)).setSelected(false);
			((PluginInfo) AppUtils.getTabItems().get(0)).setSelected(true);
			AppUtils.getTabHost().setCurrentTab(0);
		} else {
			AppUtils.setSetupMode(false);
			// In setup mode the host switches to the setup tab and setup mode is cleared first.
			AppUtils.getTabHost().setCurrentTab(AppUtils.getSetupTabIndex(activity));
			int count = IndexSetupActivityStack.getInstance().size();
			// Pops only when more than one activity is stacked; with 3 entries popTo receives 2.
			if (count > 1) {
				IndexSetupActivityStack stack = IndexSetupActivityStack.getInstance();
				count--;
				stack.popTo(count);
			}
			// Syncs the setup screen's push toggle with the current push setting.
			IndexSetupActivityStack.getInstance().getActivity().setPushToggle(AppUtils.isPushEnabled());
		}
	}

	// start reload animation
	final void startReloadAnimation() {
		// Rotates the button a full turn about its own center.
		Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(700L);
		// 100 repeats of 700 ms spin about 70.7 seconds unless refreshView clears the animation
		// first.
		rotateAnimation.setRepeatCount(100);
		rotateAnimation.setRepeatMode(-1);
		rotateAnimation.setFillAfter(true);
		reloadButton.startAnimation(rotateAnimation);
	}

	// load data
	private void loadData(String code) {

		// Counts keys only, so changing a value without adding or removing a key leaves the count
		// the same.
		int prefsCount = getSharedPreferences(prefsName, MODE_PRIVATE).getAll().size();
		// Reloading is skipped only when all of these hold: the code is non-empty and equals
		// lastFunctionCode, the push setting equals loginChanged, cacheValid is false, and the
		// "MemberData" entry count is unchanged. Changing a preference's value without adding or
		// removing a key does not force a reload.
		if ((lastFunctionCode != null) && (!lastFunctionCode.equals("")) && (lastFunctionCode.equals(code))
				&& (loginChanged == AppUtils.isPushEnabled()) && (cacheValid == false) && (prefsCount == lastPrefsCount)) {
			// The skip path only ends the reload animation, on the UI thread.
			runOnUiThread(new HomeAnimationEndRunnable(this));
		} else {
			// Recorded before loading so that the next call compares against this count.
			lastPrefsCount = prefsCount;
			cacheValid = false; // reset

			// go on performing loading
			new HomePageDataLoader(this, code).start();
		}
	}

	// refresh view
	final void refreshView() {

		// Stops the spin and hides the progress bar whichever pane is shown.
		reloadButton.clearAnimation();
		progressBar.setVisibility(View.GONE);

		// check network availability first
		if (AppUtils.isNetworkAvailable() == false) {
			noNetworkView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
		} else if (itemMap.size() == 0) {
			noNetworkView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else {
			// start populating
			buildItems();
			noNetworkView.setVisibility(View.GONE);
			noDataView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			adapter = new HomeListAdapter(activity, items);
			listView.setAdapter(adapter);

			// item click listener
			listView.setOnItemClickListener(new HomePageItemClickListener(this));
		}

		// Cleared on every branch, pairing with loadHomepage setting it.
		loading = false;
	}

	// request homepage json
	final void loadHomepage() {
		loading = true;
		// The store code and ".json" are appended to this setting directly, with no separator.
		String path = AppUtils.getSetting("JsonHomepage");
		// This activity is the callback, so onDataLoaded receives the result.
		AppUtils.loadJson(path + AppUtils.getStoreCode() + ".json", activity);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports this activity's start to Google Analytics; onStop reports the stop.
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onBackPressed() {
		// getParent is the hosting activity when this one is embedded in another, such as a tab
		// host.
		AppUtils.handleBackPressed(IndexHomePageActivity.this, getParent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_homepage_activity);

		activity = this;
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		// The extras must exist and carry "Title" and "functionCode"; with no extras, the
		// getString calls throw.
		Bundle bundle = getIntent().getExtras();
		// setup header
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleView.setText(bundle.getString("Title"));
		functionCode = bundle.getString("functionCode");

		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		reloadButton = (ImageButton) findViewById(R.id.reload_button);
		int iconColor = AppUtils.getThemeColors().getIconColor();
		int touchColor = AppUtils.getThemeColors().getPressedColor();
		reloadButton.setColorFilter(iconColor);
		reloadButton.setVisibility(View.VISIBLE);

		reloadButton.setOnClickListener(new HomeRefreshClickListener(this));
		reloadButton.setOnTouchListener(new HomeColorTouchListener(this, touchColor, iconColor));

		listView = (ListView) findViewById(R.id.list);
		metrics = getResources().getDisplayMetrics();
		bitmapOptions = new BitmapFactory.Options();
		// Marks decoded bitmaps as being at the screen's density.
		bitmapOptions.inDensity = metrics.densityDpi;

		// At density 3 the padding is 60 px and imagePadding is 120 px.
		int padding = (int) (20.0f * metrics.density);
		int imagePadding = (int) (40.0f * metrics.density);
		itemWidth = metrics.widthPixels - padding;
		imageWidth = metrics.widthPixels - imagePadding;
		imageHeight = imageWidth * 2 / 3;
		videoHeight = itemWidth * 9 / 16;

		// Taller screens round to the nearest pixel with +0.5; the others truncate.
		if ((metrics.heightPixels / metrics.density) > 900) {
			thumbWidth = (int) (150.0f * metrics.density + 0.5f);
			thumbHeight = (int) (135.0f * metrics.density + 0.5f);
		} else {
			thumbWidth = (int) (148.0f * metrics.density);
			thumbHeight = (int) (111.0f * metrics.density);
		}
		playIconRes = R.drawable.video_playicon;

		// Baseline for the push-setting clause in loadData.
		loginChanged = !AppUtils.isPushEnabled();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on every resume; loadData's skip test avoids reloading when nothing changed.
		loadHomepage();
	}

}
