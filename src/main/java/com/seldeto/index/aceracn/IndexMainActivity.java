/*
 * Hosts the tabbed main screen with a sliding cover above it. onCreate clears AppUtils' cached
 * arrays, opens and locks the cover, and calls loadData and fetchAnalytics; if AppUtils isn't
 * initialized and isFirst isn't N, it only shows the first-install warning. Data arrives through
 * onDataLoaded: PreSetting builds coverConfig from the cached setting, phone, location and banner
 * arrays before UI work is posted, and setupCoverView then reads that config. showStartScreen
 * either starts loading at once or, on first launch, opens walkthroughs whose return reaches
 * onActivityResult. menuItems and setupTabIndex are static, so they outlive any single instance.
 */
package com.seldeto.index.aceracn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gcm.b;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.ConfigEntry;
import com.seldeto.index.aceracn.menu.CoverHolder;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.menu.ThemeColors;
import com.seldeto.index.aceracn.update.UpdateCenter2;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;
import com.seldeto.index.aceracn.utils.CoverController;
import com.seldeto.index.aceracn.utils.LBMultiDirectionSlidingDrawer;
import com.seldeto.index.aceracn.utils.animation.ShakeAnimator;
import com.seldeto.index.aceracn.view.IndexWalkthroughsActivity;
import com.seldeto.index.aceracn.view.MenuGridAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 主画面：分页、封面与菜单 */
public class IndexMainActivity extends TabActivity implements CatalogCallback {

	/**
	 * Recreated empty in onCreate's main branch and filled by loadMenuItems; it stays null if that
	 * branch never ran, which onResume checks.
	 */
	static ArrayList<PluginInfo> menuItems;
	/**
	 * Holds -1 until loadMenuItems meets a Setup item, then the number of items added before it.
	 */
	static int setupTabIndex = -1;

	IndexMainActivity mainActivity;
	AppUtils appSettings;
	TabHost tabHost;
	private SharedPreferences initPrefs;
	/**
	 * Edits the Init preferences until onDestroy repoints it at CatalogOrder.
	 */
	private SharedPreferences.Editor prefsEditor;
	DisplayMetrics displayMetrics;									//屏幕尺寸与密度
	/**
	 * Set up in onCreate and passed to every decode in addTab.
	 */
	private BitmapFactory.Options bitmapOptions;
	FrameLayout tabContent;
	AlphaAnimation fadeAnimation;									//淡出动画
	ImageView defaultPageImage;										//预设背景图片
	ImageView wineImage;
	RelativeLayout titleLayout;
	RelativeLayout centerLayout;
	ImageButton menuButtons;
	View menuDivider;
	RelativeLayout menuButtonsRange;
	
	Dialog menuDialog;												// 彈出Menu使用的Dialog
	GridView gridMenu;
	private RelativeLayout menuLayout;
	TextView menuTitle;
	LBMultiDirectionSlidingDrawer slideCover;						//封面
	private RelativeLayout slidingContent;
	private RelativeLayout phoneLayout;								//电话 layout
	private RelativeLayout locationLayout;							//地图 layout
	private RelativeLayout searchLayout;							//search layout
	
	CoverController coverController;
	private CoverHolder coverFactory;
	RelativeLayout coverLayout;
	ConfigEntry coverConfig;										//首页封面设定
	
	MenuGridAdapter walkthroughPanel;
	LocationManager locationManager;
	private static UpdateCenter2 dataSyncManager;

	/**
	 * Created with the activity on the UI thread, so runnables posted to it, such as
	 * ShowPanelRunnable, run there.
	 */
	Handler handler = new Handler();

	int tabIndex = 0;

	/**
	 * 根据配置添加分页
	 */
	final void addTab(PluginInfo activity, int tabIndex) {
		// Each tab takes its icon from the file path in getDescription and falls back to a bundled
		// image when decoding returns null. The tab launches getType with Title and functionCode
		// extras, and the key doubles as the tab tag.
		LayoutInflater mInflater = LayoutInflater.from(this);
		View tabIndicatorView = mInflater.inflate(R.layout.custom_tab, null);

		Bitmap btn_new;
		// 图片读取失败时使用预设图片
		if((btn_new = BitmapFactory.decodeFile(activity.getDescription(), bitmapOptions)) == null) {
			btn_new = BitmapFactory.decodeResource(getResources(), R.drawable.tab_button_no_found, bitmapOptions);
		}
		activity.setIcon(btn_new);

		// 只有第0个分页预设为选中
		if (tabIndex == 0) {
			activity.setEnabled(true);
		} else {
			activity.setEnabled(false);
		}
		Intent intent = new Intent(this, activity.getType());
		Bundle bundle = new Bundle();

		bundle.putString("Title", activity.getDisplayName());
		bundle.putString("functionCode", activity.getKey());

		intent.putExtras(bundle);

		String tabspec = activity.getKey();
		TabHost.TabSpec spec = tabHost.newTabSpec(tabspec).setIndicator(tabIndicatorView).setContent(intent);
		tabHost.addTab(spec);
	}
	
	private void clearCache() {
		// Runs at the start of onCreate, before appSettings.init, dropping the config, function,
		// option and module arrays held by AppUtils.
		AppUtils.setConfigArray((JSONArray)null);
		AppUtils.setFunctionArray((JSONArray)null);
		AppUtils.setOptionArray((JSONArray)null);
		AppUtils.setModuleArray((JSONArray)null);
	}
	
	final void setupPushNotification() {
		// Every path writes hasPushNotification through apply, which saves asynchronously;
		// registerGcm is reached only from the Y branch.
		if (AppUtils.getSetting("push_notification").equals("Y")) {
			if (!"CN".equals("CN")) {
				prefsEditor.putString("hasPushNotification", "Y");
				prefsEditor.apply();

				registerGcm();
			} else {
				prefsEditor.putString("hasPushNotification", "N");
				prefsEditor.apply();
			}
		} else {
			prefsEditor.putString("hasPushNotification", "N");
			prefsEditor.apply();
		}
	}

	private void registerGcm() {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
	    intent.setPackage("com.google.android.gsf"); 

		Context context = this;
		b.a(context);

		b.b(this);
		// An empty ID starts registration with getSenderId's value; otherwise the stored ID goes
		// to AppUtils and LoadDataRunnable runs on a new thread.
		final String regId = b.e(this);

		if (regId.equals("")) {
			// 尚未注册
			b.a(this, GCMIntentService.getSenderId());
		} else {
			// 已经注册
			AppUtils.setRegistrationId(regId);

			new Thread(new LoadDataRunnable(this)).start();
		}
	}

	final void loadMenuItems() {
		JSONArray json = AppUtils.loadJsonArray("All");
		if (json != null && !json.equals("")) {
			// Reset first, so Contact reads Y only when this pass finds a Contact item.
			appSettings.putValue("Contact", "N");
			for (int i = 0; i < json.length(); i++) {
				// A JSONException in one item is logged and the loop moves on to the next item.
				try {
					JSONObject jsonItem = json.getJSONObject(i);
					final String key = jsonItem.getString("function_code");

					// 没有app栏位或app为Y的module才加入
					if(jsonItem.has("app") && !jsonItem.getString("app").equals("Y"))
						continue;
					// Example: Home with app Y, then News with app N, then Setup gives
					// setupTabIndex 1 when Home has a description, since News is skipped before it
					// is counted.
					if(key.equals("Setup")){
						// The Setup tab's position among the tabs: the items added so far.
						setupTabIndex = menuItems.size();
						AppUtils.setSetupTab(mainActivity,menuItems.size());
					}
					if(key.equals("Contact")){
						appSettings.putValue("Contact", "Y");
					}
					if (key.equals("Order")) {
						prefsEditor.putString("isOrder", "Y");
						// commit writes synchronously here, unlike the apply calls elsewhere.
						prefsEditor.commit();
					}

					PluginInfo newTab = new PluginInfo(key);
					// Items whose PluginInfo has no description are dropped, so they get no tab
					// and don't shift later indexes.
					if (newTab.getDescription() != null) {
						menuItems.add(newTab);
					}
				} catch (JSONException to) {
					Log.e("IndexMainActivity",  "getFunctionCode, Exception e = "+to.toString());
					to.printStackTrace();
				}
			}
		}
	}
	

	final void setupModuleColors() {
		JSONArray jsonArray = AppUtils.loadJsonArray("color");
		if (jsonArray != null) {
			try {
				// Only the first color entry is used. Any missing key throws into the catch before
				// setThemeColors, leaving the stored theme as it was.
				JSONObject jsonItem = jsonArray.getJSONObject(0);
				ThemeColors appColors = new ThemeColors();
				// 设定 背景 顏色
				int r2 = jsonItem.getInt("nb_b_r");
				int g2 = jsonItem.getInt("nb_b_g");
				int b2 = jsonItem.getInt("nb_b_b");
				// 顏色轉成灰階亮度
				float fColorIntensity = (float) ((r2 * 0.299) + (g2 * 0.587) + (b2 * 0.114));
				appColors.setBrightness(fColorIntensity);
				int barBgColor = Color.rgb(r2, g2, b2);				//背景顏色
				appColors.setBarBackgroundColor(barBgColor);
				// Alpha 230 of 255 keeps the bar colour about 90% opaque.
				appColors.setBarTranslucentColor(Color.argb(230, r2, g2, b2));

				int r = jsonItem.getInt("nb_f_r");
				int g = jsonItem.getInt("nb_f_g");
				int b = jsonItem.getInt("nb_f_b");
				// 设定 前景 顏色
				int barFgColor = Color.rgb(r, g, b);
				appColors.setBarTextColor(barFgColor);

				// 前景与背景的混合色
				appColors.setBarTextBlendColor(Color.rgb((r+r2)/2, (g+g2)/2, (b+b2)/2));

				// 设定 highlight 顏色
				int nb_on_r = jsonItem.getInt("nb_on_r");
				int nb_on_g = jsonItem.getInt("nb_on_g");
				int nb_on_b = jsonItem.getInt("nb_on_b");
				appColors.setBarHighlightColor(Color.rgb(nb_on_r, nb_on_g, nb_on_b));
				// Integer midpoint per channel; for example, 255 and 0 give 127.
				appColors.setBarHighlightBlendColor(Color.rgb((r2+nb_on_r)/2, (g2+nb_on_g)/2, (b2+nb_on_b)/2));
				
				// 设定 tabHost背景 顏色
				int tabBarBgColor = Color.rgb(jsonItem.getInt("tb_b_r"), jsonItem.getInt("tb_b_g"), jsonItem.getInt("tb_b_b"));
				appColors.setTabBackgroundColor(tabBarBgColor);

				// 设定 tabHost 选取时顏色
				int tabTextChecked = Color.rgb(jsonItem.getInt("tb_on_r"), jsonItem.getInt("tb_on_g"),	jsonItem.getInt("tb_on_b"));
				appColors.setTabSelectedColor(tabTextChecked);

				// 设定 tabHost 未选取时顏色
				int tabTextUnChecked = Color.rgb(jsonItem.getInt("tb_off_r"), jsonItem.getInt("tb_off_g"),	jsonItem.getInt("tb_off_b"));
				appColors.setTabUnselectedColor(tabTextUnChecked);

				appColors.setListBackgroundColor(Color.rgb(255, 255, 255));
				// 背景不太亮时用背景色，否则用 highlight 色
				if(fColorIntensity < 240.0f){
					appColors.setAccentColor(appColors.getBarBackgroundColor());
				}else{
					appColors.setAccentColor(appColors.getBarHighlightColor());
				}

				appColors.setItemBackgroundColor(Color.rgb(255, 255, 255));

				AppUtils.setThemeColors(appColors);

			} catch (Exception e) {
				Log.e("IndexMainActivity",  "setupModuleColorSetting, Exception e = "+e.toString());
				e.printStackTrace();
			}
		}

	}

	private void showFirstInstallWarning() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);
		// The dialog's theme comes from this wrapper, not from the application context used to
		// inflate the layout.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this,R.style.DialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
		builder.setView(layout);

        final AlertDialog alertDialog = builder.create();

        TextView textTitle = ((TextView)layout.findViewById(R.id.text_title));
        String temp = "";
        temp += getResources().getString(R.string.app_first_install_warning);
        textTitle.setText(temp);
        
        Button button;
        button = ((Button) layout.findViewById(R.id.button_cancel));
        button.setVisibility(View.GONE);
        
        button = ((Button) layout.findViewById(R.id.button_sure));
        button.setOnClickListener(new ExitDialogClickListener(this, alertDialog));
        button.setOnTouchListener(new ButtonTouchBackgroundListener(this));

        // Back and outside touches are ignored and the cancel button is hidden, so the confirm
        // button's ExitDialogClickListener is the only way out.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
	}

	// 初始化封面布局
	final void setupCoverView() {
		// Reads coverConfig without a null check, so loadCoverSetting must have filled it first;
		// its width and its phone and location flags also go to CoverHolder.
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		coverFactory = new CoverHolder(mainActivity, appSettings, coverConfig.getWidth(),
				coverConfig.getVisible(), coverConfig.getEnabled());
		View view = coverFactory.getView();
		coverController = coverFactory.getDelegate();
		coverLayout = (RelativeLayout) view.findViewById(R.id.cover_layout);

		TextView textTitle = (TextView) view.findViewById(R.id.slogan_title);
		TextView textSubtitle = (TextView) view.findViewById(R.id.slogan_subtitle);
		ImageView coverImage = (ImageView) view.findViewById(R.id.image);
		View divider = view.findViewById(R.id.divider);

		// Setting text & bitmap
		textTitle.setText(coverConfig.getHint());
		textSubtitle.setText(coverConfig.getFooter());
		PanelClickListener onPanelClick = new PanelClickListener(this);
		textTitle.setOnClickListener(onPanelClick);
		textSubtitle.setOnClickListener(onPanelClick);
		divider.setOnClickListener(onPanelClick);
		
		// center_crop Y in the setting makes the cover image crop to fill its view.
		if(coverConfig.getSelected())
			coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// 没有封面图片时使用预设图片
		if (coverConfig.getSubtitle() != null && coverConfig.getIcon() != null) {
			// Per loadCoverSetting, getSubtitle holds the image_url and getIcon the decoded
			// bitmap.
			coverImage.setImageBitmap(coverConfig.getIcon());
		} else {
			coverImage.setImageResource(R.drawable.cover_default);
		}

		slidingContent = (RelativeLayout) findViewById(R.id.sliding_content);
		slidingContent.addView(view);

		//如果有电话选项
		if(coverConfig.getVisible()){
			// Wired only when the flag is on; loadCoverSetting clears it when the phone array is
			// missing or empty, and the same holds for location below.
			phoneLayout = (RelativeLayout) view.findViewById(R.id.phone_layout);
			phoneLayout.setOnClickListener(new PhoneShortcutClickListener(this));

		}
		//地图选项
		if(coverConfig.getEnabled()) {
			locationLayout = (RelativeLayout) view.findViewById(R.id.location_layout);
			locationLayout.setOnClickListener(new LocationShortcutClickListener(this));
		}
		// Search is wired on every call, unlike phone and location.
		searchLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(new SearchShortcutClickListener(this));
	}

	private void setupSlidingDrawer() {
		// Releases the lock that onCreate placed on the opened cover, so the user can slide it.
		slideCover.unlock();
		slideCover.setOnDrawerCloseListener(new CoverClosedListener(this));
		slideCover.setOnDrawerOpenListener(new CoverOpenedListener(this));
	}

	@Override
	public void onComplete() {
		// Nothing
	}

	@Override
	public void onDownloadComplete(String string) {
		// Each call starts a new ResumeThread; the string is ignored.
		new ResumeThread(this).start();
	}

	@Override
	public void onDataLoaded(String string) {
		// Only "PreSetting", "JsonAll" and "FirstInstall" (no data fetched, none cached) are
		// handled. loadCoverSetting runs on the caller's thread and posts its own UI work.
		if (string.equals("PreSetting")) {
			loadCoverSetting();
		} else if (string.equals("JsonAll")) {
			runOnUiThread(new DelayedTaskRunnable(this));
		} else if (string.equals("FirstInstall")) {
			runOnUiThread(new Runnable() {
				public void run() {
					showFirstInstallWarning();
				}
			});
		}
	}

	// 设定中 auto_close_cover 为 Y 时自动关闭封面
	boolean shouldAutoCloseCover() {
		boolean shouldCloseCover = false;

		JSONArray jsonArray = AppUtils.loadJsonArray("setting");
		try {
			if (jsonArray != null) {
				if(jsonArray.length() > 0){
					// Only the first setting entry is read; a missing auto_close_cover key throws
					// into the catch, and the method returns false.
					JSONObject jsonItem = jsonArray.getJSONObject(0);
					if (jsonItem.getString("auto_close_cover").equals("Y")) {
						shouldCloseCover = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return shouldCloseCover;
	}

	/**
	 * 读取封面与 banner 设定
	 */
	public void loadCoverSetting() {
		try {
			JSONArray jsonArray = AppUtils.loadJsonArray("setting");
			JSONObject jsonItem = null, tempJsonItem = null;
			// Cleared so that, after the loop, a null value shows the current language matched no
			// entry.
			coverConfig = null;
			if (jsonArray != null) {
				int len = jsonArray.length();
				String currentLanguage = AppUtils.getLanguage();
				// 抽取對應語系資料, 预设语系的资料作为备用
				for (int i = 0; i < len; i++) {
					// Each default-language entry seen before a match is kept as the fallback, so
					// without a match the last one wins; a current-language match ends the scan.
					tempJsonItem = jsonArray.getJSONObject(i);
					String language = tempJsonItem.getString("language");
					if (language.equals(AppUtils.defaultLanguage)) {
						jsonItem = tempJsonItem;
					}
					if (!language.equals(currentLanguage)) {
						continue;
					}

					// A non-numeric type throws NumberFormatException, which the Exception catch
					// below handles.
					int    width = Integer.parseInt(tempJsonItem.getString("type"));
					coverConfig = new ConfigEntry();
					coverConfig.setWidth(width);
					// Keys map onto differently named setters: id to title, title to hint,
					// sub_title to footer, image_url to subtitle, and md5 to url.
					coverConfig.setTitle(tempJsonItem.getString("id"));
					coverConfig.setHint(tempJsonItem.getString("title"));
					coverConfig.setFooter(tempJsonItem.getString("sub_title"));
					coverConfig.setSubtitle(tempJsonItem.getString("image_url"));
					coverConfig.setUrl(tempJsonItem.getString("md5"));

					if(tempJsonItem.getString("center_crop").equals("Y")) {
						coverConfig.setSelected(true);
					}
					break;
				}

				if (coverConfig == null) {
					int width = Integer.parseInt(jsonItem.getString("type"));
					coverConfig = new ConfigEntry();
					coverConfig.setWidth(width);
					coverConfig.setTitle(jsonItem.getString("id"));
					coverConfig.setHint(jsonItem.getString("title"));
					coverConfig.setFooter(jsonItem.getString("sub_title"));
					coverConfig.setSubtitle(jsonItem.getString("image_url"));
					coverConfig.setUrl(jsonItem.getString("md5"));

					if(jsonItem.getString("center_crop").equals("Y")) {
						coverConfig.setSelected(true);
					}
				}

				// The image is looked up by setting id, URL and md5, then decoded to fit the
				// screen's pixel size.
				String path = AppUtils.getCachedImagePath("PreSetting", "PreSetting_"+coverConfig.getTitle(), coverConfig.getSubtitle(), coverConfig.getUrl());
				coverConfig.setIcon(BitmapUtils.decodeSampledFile(path, displayMetrics.widthPixels, 	displayMetrics.heightPixels, displayMetrics));

			} else {
				// Without a setting array, the cover gets width 1 and no image.
				coverConfig = new ConfigEntry();
				coverConfig.setWidth(1);
			}

			JSONArray json = null;
			json = AppUtils.loadJsonArray("phone");
			// The phone and location flags are cleared when their arrays are absent or empty, and
			// setupCoverView then skips those shortcuts.
			if(json == null || json.length() == 0) {
				coverConfig.setVisible(false);
			}
			json = AppUtils.loadJsonArray("location");
			if(json == null || json.length() == 0) {
				coverConfig.setEnabled(false);
			}


			//读取banner
			JSONArray jsonArraybanner = AppUtils.loadJsonArray("banner");
			// An empty banner array throws at getJSONObject(0), which skips the rest of this block
			// through the catch.
			if(jsonArraybanner != null&&jsonArraybanner.getJSONObject(0)!= null){
				JSONObject jsonItembanner=jsonArraybanner.getJSONObject(0);
				AppUtils.bannerType =jsonItembanner.getString("type");


				int width = displayMetrics.widthPixels;
				// Banner height is a tenth of the screen; on a 1080x1920 display it decodes to fit
				// 1080x192.
				int higth = displayMetrics.heightPixels/10;

				String bannerID=jsonItembanner.getString("id");
				String bannerImgURL=jsonItembanner.getString("url");
				String bannerMd5=jsonItembanner.getString("md5");

				String bannerPath=AppUtils.getCachedImagePath("PreSetting", "PreSetting_" + bannerID, bannerImgURL, bannerMd5);
				coverConfig.setBanner(BitmapUtils.decodeSampledFile(bannerPath, width, higth, displayMetrics));
				AppUtils.topBackgroundPath = bannerPath;
			}

		} catch (Exception val) {
			Log.d("IndexMainActivity","Exception e = "+val);
			val.printStackTrace();
		} catch (OutOfMemoryError te) {
			Log.d("IndexMainActivity","OutOfMemoryError "+te);
			System.gc();
		}
		// Runs whatever happened above, so the loader runnable is posted even when the config is
		// incomplete.
		runOnUiThread(new AnimateLoaderRunnable(this));
	}
	public void showStartScreen() {
		AppUtils.attachActivity(mainActivity);
		// Any value other than N, including none, counts as a first launch.
		if (initPrefs.getString("isFirst", "").equals("N")) {
			startLoading();
			// Coming from a notification closes the cover even when auto_close_cover is off.
			if (shouldAutoCloseCover() || AppUtils.isFromNotification()) {
				slideCover.animateClose();
			}
		} else {
			// 第一次启动显示导览页
			Intent intent = new Intent(mainActivity, IndexWalkthroughsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isMusicOn", AppUtils.isMusicOn(mainActivity));
			intent.putExtras(bundle);
			// Request code 0; the result is handled in onActivityResult.
			mainActivity.startActivityForResult(intent, 0);

			// Marked right after the walkthroughs launch, so they show only once even if left
			// early.
			prefsEditor.putString("isFirst", "N");
			prefsEditor.apply();
		}
	}

	public void showCoverAnimation() {
		new ShakeAnimator(this, slidingContent).shake();
	}

	public void onInitComplete() {
		showStartScreen();
	}

	public void startLoading() {
		// The drawer is unlocked before InitThread starts.
		setupSlidingDrawer();
		new InitThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// With auto close on, loading starts and ShowPanelRunnable is posted 300 ms later;
		// otherwise a RESULT_OK return only shakes the cover.
		if (shouldAutoCloseCover()) {
			startLoading();
			handler.postDelayed(new ShowPanelRunnable(this), 300);
		} else if (resultCode == RESULT_OK) {
			showCoverAnimation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_main_activity);

		//一开始显示背景
		defaultPageImage = (ImageView)findViewById(R.id.default_page_image);
		// Shown full-screen at once, before any data has loaded.
		defaultPageImage.setScaleType(ImageView.ScaleType.FIT_XY);
		defaultPageImage.setVisibility(View.VISIBLE);

		//### 清除旧的cache
		clearCache();

		mainActivity = this;
		tabHost = getTabHost();
		appSettings = AppUtils.getInstance();
		appSettings.init(this.getApplicationContext(), this);

		initPrefs = getSharedPreferences("Init", MODE_PRIVATE);
		prefsEditor = initPrefs.edit();

		String isFirst = initPrefs.getString("isFirst", "");
		// If AppUtils isn't initialized and isFirst isn't N, only the warning dialog appears and
		// none of the fields below are set.
		if (AppUtils.isInitialized() == true || isFirst.equals("N")) {
			// Reset on each creation because the list is static.
			menuItems = new ArrayList<PluginInfo>();

			AppUtils.setTabHost(tabHost);

			// 获取实际屏幕画面大小
			displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			// 关闭图片缩放
			bitmapOptions = new BitmapFactory.Options();
			// With inScaled off and inDensity set to the device density, addTab's bitmaps aren't
			// rescaled on decode.
			bitmapOptions.inScaled=false;
			bitmapOptions.inDensity =  displayMetrics.densityDpi;

			LayoutInflater mInflaterNoTitlebar = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
			fadeAnimation.setInterpolator(new AccelerateInterpolator());
			// Fades from opaque to clear over 1000 ms after an 800 ms delay, ending 1.8 s after it
			// starts.
			fadeAnimation.setStartOffset(800);
			fadeAnimation.setDuration(1000);

			defaultPageImage = (ImageView)findViewById(R.id.default_page_image);
			wineImage = (ImageView)findViewById(R.id.wine);
			tabContent = (FrameLayout)findViewById(android.R.id.tabcontent);
			titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
			centerLayout = (RelativeLayout)findViewById(R.id.center_layout);

			menuButtons = (ImageButton)findViewById(R.id.menu_buttons);
			menuButtonsRange = (RelativeLayout)findViewById(R.id.menu_buttons_range);
			menuDivider = findViewById(R.id.menu_divider);

			slideCover = (LBMultiDirectionSlidingDrawer) findViewById(R.id.slide_cover);
			
			menuDialog = new Dialog(mainActivity, R.style.MenuDialog);
			View menuView = mInflaterNoTitlebar.inflate(R.layout.menu_dialog, null);
			menuDialog.setContentView(menuView);

			menuLayout 	= (RelativeLayout)menuView.findViewById(R.id.menuLayout);
			gridMenu 	= (GridView)menuView.findViewById(R.id.grid_menu);
			menuTitle 	= (TextView)menuView.findViewById(R.id.menu_title);

			menuLayout.setOnClickListener(new MenuDismissListener(this));

			// The cover starts open and locked; setupSlidingDrawer unlocks it when startLoading
			// runs.
			slideCover.open();
	    	slideCover.lock();

	    	appSettings.loadData();

	    	// Google Analytics
	    	AnalyticsTracker.startTracking(this);

	    	dataSyncManager = UpdateCenter2.getInstance(getApplicationContext(), false);
			dataSyncManager.fetchAnalytics(this);
		} else {
			showFirstInstallWarning();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Repoints initPrefs and prefsEditor at CatalogOrder and clears it synchronously; any
		// later use of these fields edits CatalogOrder, not Init.
		initPrefs = mainActivity.getSharedPreferences("CatalogOrder", MODE_PRIVATE);
		prefsEditor = initPrefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
	}

	// 从推播进入时关闭封面
	@Override
	protected void onResume() {
		super.onResume();

		// The flag is reset only when the cover was open, so with the cover already closed it
		// stays set.
		if (AppUtils.isFromNotification() && menuItems != null && menuItems.size() > 0) {
			if(slideCover.isOpened()) {
				slideCover.animateClose();
				AppUtils.setFromNotification(false);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// google 分析
		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// google 分析
		com.google.android.gms.analytics.j.a((Context) this).c(this);
	}

}
