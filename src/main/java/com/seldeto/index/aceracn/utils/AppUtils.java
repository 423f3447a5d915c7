package com.seldeto.index.aceracn.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.menu.ThemeColors;
import com.seldeto.index.aceracn.menu.UrlParts;
import com.seldeto.index.aceracn.update.ResultCallback;
import com.seldeto.index.aceracn.update.UpdateCenter;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app-wide hub: store name and language, the cached server JSON under files/json, the
 * settings kept in preferences, the theme colours, tab state, and the dialogs every screen
 * shares. One instance (getInstance) drives the data sync: init remembers the main activity as
 * the CatalogCallback, loadData starts the UpdateCenter, and onResult hands "PreSetting" and
 * "JsonAll" on to the main activity.
 */
public class AppUtils implements ResultCallback {
	/** Language of the server's default entries; devices whose language has no data use it. */
	public static String defaultLanguage = "TW";
	/** The current language, refreshed by prepareLanguage. */
	public static String currentLanguage;
	public static String bannerType;
	/** Path of the image above the tabs; null or "" hides it. */
	public static String topBackgroundPath;
	public static String logTag = "AppUtils";
	public static Handler uiHandler = new Handler(Looper.getMainLooper());

	private static AppUtils instance;

	static Context appContext;
	static Activity mainActivity;
	static CatalogCallback catalogCallback;
	static String storeName = "";
	static UpdateCenter updateCenter;
	private static boolean allJsonStarted;
	private static boolean allJsonReported;

	private static ThemeColors themeColors = new ThemeColors();

	// Parsed server JSON: the PreSetting store object and the arrays of All, LinkInfo and
	// FunctionLanguage. Each is dropped when UpdateCenter reports a newer file.
	private static JSONArray configArray;
	private static JSONArray functionArray;
	private static JSONArray optionArray;
	private static JSONArray moduleArray;

	private static final RecordList catalog = new RecordList("SearchWord");
	private static final RecordList orderMenu = new RecordList("SearchWordOrder");
	private static JSONArray photoCategories;
	private static ArrayList photoList;
	private static JsonRecord selectedRecord;

	private static TabHost tabHost;
	private static ArrayList menuItems = new ArrayList();
	private static HashMap tabIndexMap = new HashMap();
	private static int setupTabIndex;

	private static boolean fromNotification;
	private static boolean returningFromSetup;
	private static boolean setupMode;
	private static boolean homepageFirst;
	private static boolean awayFromHomepage;
	private static boolean sideMenuOpen;
	private static boolean backButtonEnabled = false;
	private static boolean multiImageEnabled = false;
	private static boolean searchEnabled = true;
	private static boolean searchHidden = false;

	private static String registrationId = "";
	private static Bitmap shortcutBackground;
	private static AlertDialog messageDialog;
	/** Text of the order preview on screen, mailed by the send button when OrderLink is an address. */
	private static String previewOrderText = "";

	public static AppUtils getInstance() {
		if (instance == null) {
			instance = new AppUtils();
		}
		return instance;
	}

	/**
	 * Remembers the application context and the main activity, which receives the data-sync
	 * results, and reads the store name that keys every server JSON object.
	 */
	public void init(Context context, CatalogCallback callback) {
		appContext = context.getApplicationContext();
		catalogCallback = callback;
		if (callback instanceof Activity) {
			mainActivity = (Activity) callback;
		}
		storeName = appContext.getResources().getString(R.string.store_name);
		prepareLanguage();
	}

	public static void attachActivity(Activity activity) {
		mainActivity = activity;
	}

	/** Initialized once PreSettingTask has stored isInit "Y"; a first start needs the network. */
	public static boolean isInitialized() {
		return "Y".equals(getPrefs("Init").getString("isInit", "")) || isNetworkAvailable();
	}

	/** Starts the data sync: PreSetting first, reported to onResult. */
	public static void loadData() {
		if (appContext == null) {
			return;
		}
		allJsonStarted = false;
		allJsonReported = false;
		updateCenter = new UpdateCenter(appContext, catalogCallback, getInstance());
		updateCenter.startPreSettingCheck();
	}

	/**
	 * Results of UpdateCenter. "JsonAll" may be reported again whenever its download queue
	 * empties; the main activity hears it once per sync. Reports of an earlier sync, for a main
	 * activity that has been replaced since, are dropped.
	 */
	public void onResult(String result, CatalogCallback tag) {
		if (tag != catalogCallback) {
			return;
		}
		if ("PreSetting".equals(result)) {
			setConfigArray(null);
			setOptionArray(null);
			prepareLanguage();
			if (tag != null) {
				tag.onDataLoaded("PreSetting");
			}
		} else if ("JsonAll".equals(result)) {
			setFunctionArray(null);
			setModuleArray(null);
			synchronized (AppUtils.class) {
				if (allJsonReported) {
					return;
				}
				allJsonReported = true;
			}
			if (tag != null) {
				tag.onDataLoaded("JsonAll");
			}
		} else if ("FirstInstall".equals(result) && tag != null) {
			tag.onDataLoaded(result);
		}
	}

	/** The cover intro has ended: check the function list (All json) next. */
	public void onIntroFinished() {
		if (updateCenter != null && !allJsonStarted) {
			allJsonStarted = true;
			updateCenter.checkAllJson();
		}
	}

	/** The main screen is built: refresh the per-function json and pictures in the background. */
	public void apply() {
		if (updateCenter != null) {
			updateCenter.startFunctionPicsCheck();
		}
	}

	public static void setConfigArray(JSONArray array) {
		configArray = array;
	}

	public static void setFunctionArray(JSONArray array) {
		functionArray = array;
	}

	public static void setOptionArray(JSONArray array) {
		optionArray = array;
	}

	public static void setModuleArray(JSONArray array) {
		moduleArray = array;
	}

	/**
	 * The store's array named name: a PreSetting entry (setting, color, banner, phone, location,
	 * search ...) when JsonPreSetting holds one, else the array of files/json/Json<name>. A missing
	 * file is fetched from the server when called off the UI thread. Null when there is none.
	 */
	public static JSONArray loadJsonArray(String name) {
		JSONObject preSetting = getPreSetting();
		if (preSetting != null && preSetting.optJSONArray(name) != null) {
			return preSetting.optJSONArray(name);
		}
		if (name.equals("All") && functionArray != null) {
			return functionArray;
		}
		if (name.equals("LinkInfo") && optionArray != null) {
			return optionArray;
		}
		if (name.equals("FunctionLanguage") && moduleArray != null) {
			return moduleArray;
		}
		String text = readJsonFile(name);
		if (text.equals("") && updateCenter != null && Looper.myLooper() != Looper.getMainLooper()
				&& !updateCenter.isFunctionRequested(name)) {
			text = updateCenter.fetchJsonFromServer(name);
		}
		try {
			JSONArray array = new JSONObject(text).getJSONArray(storeName);
			if (name.equals("All")) {
				functionArray = array;
			} else if (name.equals("LinkInfo")) {
				optionArray = array;
			} else if (name.equals("FunctionLanguage")) {
				moduleArray = array;
			}
			return array;
		} catch (Exception e) {
			return null;
		}
	}

	private static JSONObject getPreSetting() {
		try {
			if (configArray == null) {
				JSONObject store = new JSONObject(readJsonFile("PreSetting")).getJSONObject(storeName);
				configArray = new JSONArray().put(store);
			}
			return configArray.getJSONObject(0);
		} catch (Exception e) {
			return null;
		}
	}

	/** Text of files/json/Json<name>, "" when it is missing or unreadable. */
	static String readJsonFile(String name) {
		return (appContext == null) ? "" : UpdateCenter.readJsonFile(appContext, name);
	}

	/**
	 * A text setting: the value stored under key in the "Init" preferences (SearchWord,
	 * SearchWordOrder, Contact ...), else the LinkInfo value named key, else "".
	 */
	public static String getSetting(String key) {
		Object stored = getPrefs("Init").getAll().get(key);
		if (stored instanceof String) {
			return (String) stored;
		}
		JSONArray links = loadJsonArray("LinkInfo");
		if (links != null) {
			for (int i = 0; i < links.length(); i++) {
				JSONObject link = links.optJSONObject(i);
				if (link != null && key.equals(link.optString("name"))) {
					return link.optString("value", "");
				}
			}
		}
		return "";
	}

	public void putValue(String key, String value) {
		getPrefs("Init").edit().putString(key, value).apply();
	}

	static SharedPreferences getPrefs(String name) {
		return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The store name: key of every server JSON object and the "store" value sent to the server. */
	public static String getStoreCode() {
		return storeName;
	}

	/**
	 * The language code of the json entries to show: the one stored at first start, else the
	 * device's ("EN", "JP", "KR", "CN"), else defaultLanguage.
	 */
	public static String getLanguage() {
		if (appContext == null) {
			return defaultLanguage;
		}
		String saved = getPrefs("Init").getString("Language", "");
		if (!saved.equals("")) {
			return saved;
		}
		return UpdateCenter.getLanguageCode(appContext);
	}

	public static String getDefaultLanguage() {
		return defaultLanguage;
	}

	public static void prepareLanguage() {
		currentLanguage = getLanguage();
	}

	/**
	 * Text of key in JsonFunctionLanguage ({store:[{name, language, value}]}) for the current
	 * language, else for the default language; null when absent.
	 */
	public static String getLocalizedString(String key) {
		JSONArray strings = loadJsonArray("FunctionLanguage");
		if (strings == null) {
			return null;
		}
		String language = getLanguage();
		String fallback = null;
		for (int i = 0; i < strings.length(); i++) {
			JSONObject entry = strings.optJSONObject(i);
			if (entry == null || !key.equals(entry.optString("name"))) {
				continue;
			}
			if (language.equals(entry.optString("language"))) {
				return entry.optString("value", null);
			}
			if (defaultLanguage.equals(entry.optString("language"))) {
				fallback = entry.optString("value", null);
			}
		}
		return fallback;
	}

	public static boolean hasLocalizedStrings() {
		JSONArray strings = loadJsonArray("FunctionLanguage");
		return strings != null && strings.length() > 0;
	}

	/** Display name of a function: its tab's name, else its localized text, else the code. */
	public static String getTabName(String code) {
		for (int i = 0; i < menuItems.size(); i++) {
			PluginInfo item = (PluginInfo) menuItems.get(i);
			if (code.equals(item.getKey()) && item.getDisplayName() != null) {
				return item.getDisplayName();
			}
		}
		String text = getLocalizedString(code);
		return (text == null || text.equals("")) ? code : text;
	}

	/** Never null: a default set until setupModuleColors has read the server colours. */
	public static ThemeColors getThemeColors() {
		return themeColors;
	}

	public static void setThemeColors(ThemeColors colors) {
		themeColors = colors;
	}

	public int getThemeColor() {
		return themeColors.getBarBackgroundColor();
	}

	public int getBackgroundColor() {
		return themeColors.getBackgroundColor();
	}

	public int getForegroundColor() {
		return themeColors.getForegroundColor();
	}

	public int getTitleColor() {
		return themeColors.getTitleColor();
	}

	public int getTextColor() {
		return themeColors.getTextColor();
	}

	public int getIconColor() {
		return themeColors.getIconColor();
	}

	public int getSecondaryColor() {
		return themeColors.getHighlightColor();
	}

	public int getNameTextColor() {
		return themeColors.getPrimaryColor();
	}

	public int getButtonColor() {
		return themeColors.getButtonColor();
	}

	public int getButtonTextColor() {
		return themeColors.getButtonTextColor();
	}

	public int getPressedColor() {
		return themeColors.getPressedColor();
	}

	public int getHighlightColor() {
		return themeColors.getHighlightColor();
	}

	/** Background drawable of a touched member-screen row. */
	public int getPressedBackground() {
		return R.drawable.stroke_roundcorner_member_button02;
	}

	/** Plays the click sound when the sound setting is on. */
	public static void performClickFeedback(Context context) {
		if (!isMusicOn(context)) {
			return;
		}
		try {
			MediaPlayer player = MediaPlayer.create(context, R.raw.click);
			if (player != null) {
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				player.start();
			}
		} catch (RuntimeException e) {
			Log.e(logTag, "click sound: " + e);
		}
	}

	/** Feedback of reload and refresh buttons; the app has one sound, the click. */
	public static void refreshFeedback(Context context) {
		performClickFeedback(context);
	}

	public static boolean isMusicOn(Context context) {
		return context.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("music_enable", true);
	}

	public static void saveMusicEnabled(Context context, Boolean enabled) {
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putBoolean("music_enable", enabled.booleanValue()).apply();
	}

	/** The push setting that GCMIntentService reads before showing a notification. */
	public static boolean isPushEnabled() {
		return getPrefs("setting").getBoolean("push_enable", true);
	}

	public static void savePushEnabled(boolean enabled) {
		getPrefs("setting").edit().putBoolean("push_enable", enabled).apply();
	}

	/**
	 * Runs on a worker thread after the push toggle. The choice lives in the "setting"
	 * preferences that GCMIntentService reads; the app names no server address to report it to.
	 */
	public static void syncSettings() {
		Log.d(logTag, "push_enable = " + isPushEnabled());
	}

	public static void setRegistrationId(String id) {
		registrationId = id;
	}

	/** The push registration id sent as "token"; "" when the device has none. */
	public static String getToken() {
		return registrationId;
	}

	/** GCM registration ended; the id is kept for the member requests that send it as "token". */
	public static void registerDevice() {
		Log.d(logTag, "registered device token " + registrationId);
	}

	public static void setTabHost(TabHost host) {
		tabHost = host;
	}

	public static TabHost getTabHost() {
		return tabHost;
	}

	/** Function code to tab index, filled when the tabs are built. */
	public static HashMap getTabIndexMap() {
		return tabIndexMap;
	}

	public static void setMenuItems(ArrayList items) {
		menuItems = items;
	}

	/** The PluginInfo of each tab. */
	public static ArrayList getTabItems() {
		return menuItems;
	}

	public static void setSetupTab(Context context, int index) {
		setupTabIndex = index;
	}

	public static int getSetupTabIndex(Context context) {
		return setupTabIndex;
	}

	public static void setHomepageFirst(boolean first) {
		homepageFirst = first;
	}

	public static boolean hasHomepage() {
		return homepageFirst;
	}

	public static void setAwayFromHomepage(boolean away) {
		awayFromHomepage = away;
	}

	public static boolean isFromNotification() {
		return fromNotification;
	}

	public static void setFromNotification(boolean value) {
		fromNotification = value;
	}

	public static boolean isReturningFromSetup() {
		return returningFromSetup;
	}

	public static void setReturningFromSetup(boolean value) {
		returningFromSetup = value;
	}

	public static boolean isSetupMode() {
		return setupMode;
	}

	public static void setSetupMode(boolean value) {
		setupMode = value;
	}

	/** Whether a menu, popup or overlay of the current screen is open; Back closes it first. */
	public static boolean isSideMenuOpen() {
		return sideMenuOpen;
	}

	public static void setSideMenuOpen(boolean open) {
		sideMenuOpen = open;
	}

	public static void closeSideMenu() {
		sideMenuOpen = false;
	}

	/** Whether tab root screens show a back arrow. */
	public static boolean isBackButtonEnabled() {
		return backButtonEnabled;
	}

	public static boolean isMultiImageEnabled() {
		return multiImageEnabled;
	}

	public static boolean isSearchEnabled() {
		return searchEnabled;
	}

	public static boolean isSearchHidden() {
		return searchHidden;
	}

	/**
	 * Back at the root of a tab: away from a homepage tab it returns there, otherwise it asks
	 * whether to leave the app.
	 */
	public static void handleBackPressed(final Context context, Context dialogParent) {
		if (homepageFirst && awayFromHomepage && tabHost != null) {
			tabHost.setCurrentTab(0);
			return;
		}
		showConfirmDialog(context, dialogParent, context.getResources().getString(R.string.app_exit_message),
				new View.OnClickListener() {
					public void onClick(View v) {
						Activity target = (mainActivity != null) ? mainActivity : (Activity) context;
						target.finish();
					}
				});
	}

	public static boolean isNetworkAvailable() {
		if (appContext == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	public static void showNetworkUnavailableDialog(Context context, Context dialogParent) {
		showMessageDialog(context, dialogParent, context.getResources().getString(R.string.network_unavailable_message));
	}

	/** Asks to turn on GPS; OK opens the location settings. */
	public static void showGpsDisabledDialog(Context context, Context dialogParent) {
		promptEnableGps(context, dialogParent, null);
	}

	/** As showGpsDisabledDialog; declining opens the target screen without GPS. */
	public static void promptEnableGps(final Context context, Context dialogParent, final Class<?> target) {
		AlertDialog dialog = showConfirmDialog(context, dialogParent,
				context.getResources().getString(R.string.gps_disabled_message), new View.OnClickListener() {
					public void onClick(View v) {
						startSafely(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				});
		if (target != null) {
			Button cancel = (Button) dialog.findViewById(R.id.button_cancel);
			final AlertDialog shown = dialog;
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					performClickFeedback(context);
					shown.dismiss();
					Intent intent = new Intent(context, target);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intent);
				}
			});
		}
	}

	/** One-button message dialog on dialogParent (context when null). */
	public static void showMessageDialog(Context context, Context dialogParent, String message) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		View layout = LayoutInflater.from(parent).inflate(R.layout.text_dialog, null);
		((TextView) layout.findViewById(R.id.text_title)).setText(message);
		AlertDialog dialog = createDialog(parent, layout);
		layout.findViewById(R.id.button_cancel).setVisibility(View.GONE);
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new CloseDialogClickListener(context, dialog));
		sure.setOnTouchListener(new ConfirmButtonTouchListener());
		dialog.show();
		messageDialog = dialog;
	}

	public static void dismissDialog() {
		if (messageDialog != null && messageDialog.isShowing()) {
			messageDialog.dismiss();
		}
		messageDialog = null;
	}

	/** Two-button dialog: OK dismisses it and runs onSure, cancel only dismisses it. */
	private static AlertDialog showConfirmDialog(final Context context, Context dialogParent, String message,
			final View.OnClickListener onSure) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		View layout = LayoutInflater.from(parent).inflate(R.layout.text_dialog, null);
		((TextView) layout.findViewById(R.id.text_title)).setText(message);
		final AlertDialog dialog = createDialog(parent, layout);
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				performClickFeedback(context);
				dialog.dismiss();
				onSure.onClick(v);
			}
		});
		sure.setOnTouchListener(new ConfirmButtonTouchListener());
		Button cancel = (Button) layout.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new DismissDialogClickListener(context, dialog));
		cancel.setOnTouchListener(new CancelButtonTouchListener());
		dialog.show();
		return dialog;
	}

	private static AlertDialog createDialog(Context parent, View layout) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(parent, R.style.DialogTheme));
		builder.setView(layout);
		return builder.create();
	}

	private static void startSafely(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(logTag, "no activity for " + intent);
		}
	}

	/**
	 * Shows message (a title and a number or link) and opens target on OK: a phone number is
	 * dialled, an e-mail address gets a mail, anything else opens as a web link.
	 */
	public static void showLinkDialog(final Context dialogParent, String message, final String target) {
		showConfirmDialog(dialogParent, dialogParent, message, new View.OnClickListener() {
			public void onClick(View v) {
				String link = (target == null) ? "" : target.trim();
				Uri uri;
				String action = Intent.ACTION_VIEW;
				if (link.matches("[+0-9,#*()\\- ]+")) {
					uri = Uri.parse("tel:" + formatPhone(link));
					action = Intent.ACTION_DIAL;
				} else if (isValidEmail(link)) {
					uri = Uri.parse("mailto:" + link);
					action = Intent.ACTION_SENDTO;
				} else {
					uri = Uri.parse(resolveUrl(link));
				}
				startSafely(dialogParent, new Intent(action, uri));
			}
		});
	}

	/** Offers text to the apps that can send it; extra is the short form an SMS gets. */
	public static void share(Context dialogParent, String text, String extra) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (extra != null && !extra.equals("")) {
			intent.putExtra("sms_body", extra);
		}
		startSafely(dialogParent, Intent.createChooser(intent, dialogParent.getResources().getString(R.string.share_menu)));
	}

	public static void shareText(Context context, Context dialogParent, String subject, String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		Context parent = (dialogParent != null) ? dialogParent : context;
		startSafely(parent, Intent.createChooser(intent, parent.getResources().getString(R.string.share_menu)));
	}

	public static void shareOrder(Context context, Context dialogParent, String orderText) {
		share((dialogParent != null) ? dialogParent : context, orderText, "");
	}

	/** A mail with the order text, titled storeName, to an address the user picks. */
	public static void shareMail(Context context, String storeName, String orderText) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, storeName);
		intent.putExtra(Intent.EXTRA_TEXT, orderText);
		startSafely(context, intent);
	}

	/** A mail to address carrying the order of the preview on screen. */
	public static void sendMail(Context context, String address) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, previewOrderText);
		startSafely(context, intent);
	}

	public static void showOrderPreviewDialog(CatalogCallback callback, Context context, Context dialogParent,
			ArrayList<String> lines, String orderLink, UrlParts customer, String functionCode) {
		showOrderPreviewDialog(callback, context, dialogParent, lines, orderLink, "", customer, functionCode);
	}

	/**
	 * The order lines with the footer note and the buttons: send (to the OrderLink address or
	 * through the customer form), share, mail and cancel.
	 */
	public static void showOrderPreviewDialog(CatalogCallback callback, Context context, Context dialogParent,
			ArrayList<String> lines, String orderLink, String footerNote, UrlParts customer, String functionCode) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		if (lines == null || lines.size() == 0) {
			showMessageDialog(context, parent, context.getResources().getString(R.string.order_preview_no_data_message));
			return;
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			text.append(lines.get(i));
		}
		String orderText = text.toString().trim();
		previewOrderText = orderText;
		String link = (orderLink == null) ? "" : orderLink.trim();

		View layout = LayoutInflater.from(parent).inflate(R.layout.order_preview_dialog, null);
		AlertDialog dialog = createDialog(parent, layout);
		((TextView) layout.findViewById(R.id.order_preview_text)).setText(orderText);
		TextView footer = (TextView) layout.findViewById(R.id.order_preview_footer);
		if (footerNote == null || footerNote.equals("")) {
			footer.setVisibility(View.GONE);
		} else {
			footer.setText(footerNote);
		}

		Button send = (Button) layout.findViewById(R.id.order_preview_send);
		if (isValidEmail(link)) {
			send.setOnClickListener(new SendMailClickListener(context, link, dialog));
		} else {
			send.setOnClickListener(new SendOrderClickListener(context, callback, parent, lines, orderText,
					customer, link, dialog));
		}
		send.setOnTouchListener(new SendButtonTouchListener());
		Button share = (Button) layout.findViewById(R.id.order_preview_share);
		share.setOnClickListener(new ConfirmActionClickListener(context, dialog, parent, orderText));
		share.setOnTouchListener(new ShareButtonTouchListener());
		Button mail = (Button) layout.findViewById(R.id.order_preview_mail);
		mail.setOnClickListener(new ShareMailClickListener(context, dialog, getTabName(functionCode), orderText));
		mail.setOnTouchListener(new OkButtonTouchListener());
		Button cancel = (Button) layout.findViewById(R.id.order_preview_cancel);
		cancel.setOnClickListener(new DismissDialogClickListener(context, dialog));
		cancel.setOnTouchListener(new CancelButtonTouchListener());
		dialog.show();
	}

	/** The customer form (name, phone, e-mail, address, note) for sending the order to orderLink. */
	public static void sendOrder(CatalogCallback callback, Context context, Context dialogParent, ArrayList stores,
			String orderDetail, UrlParts customer, String orderLink) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		View layout = LayoutInflater.from(parent).inflate(R.layout.order_form_dialog, null);
		AlertDialog dialog = createDialog(parent, layout);
		EditText name = (EditText) layout.findViewById(R.id.order_form_name);
		EditText phone = (EditText) layout.findViewById(R.id.order_form_phone);
		EditText email = (EditText) layout.findViewById(R.id.order_form_email);
		EditText address = (EditText) layout.findViewById(R.id.order_form_address);
		EditText note = (EditText) layout.findViewById(R.id.order_form_note);
		if (customer == null) {
			customer = new UrlParts();
		} else {
			// What the customer entered last time: OrderFormSubmitClickListener stores it there
			name.setText(customer.getHost());
			phone.setText(customer.getPort());
			email.setText(customer.getPath());
			address.setText(customer.getQuery());
			note.setText(customer.getFragment());
		}
		Button submit = (Button) layout.findViewById(R.id.order_form_submit);
		submit.setOnClickListener(new OrderFormSubmitClickListener(context, parent, name, phone, email, address,
				note, customer, orderDetail, orderLink, callback, dialog));
		submit.setOnTouchListener(new ButtonTextColorTouchListener(submit, context));
		Button cancel = (Button) layout.findViewById(R.id.order_form_cancel);
		cancel.setOnClickListener(new DismissDialogClickListener(context, dialog));
		cancel.setOnTouchListener(new CancelButtonTouchListener());
		dialog.show();
	}

	/** Fetches the stores' order mail addresses on a thread; the order goes out afterwards. */
	public static void submitOrder(Context context, Context dialogParent, JSONObject branchData, JSONObject orderJson,
			String orderLink, CatalogCallback callback, AlertDialog dialog) {
		ProgressDialog progress = showProgress(context, dialogParent);
		new Thread(new FetchOrderStoreMailTask(context, new HashMap(), progress, dialogParent, branchData, dialog,
				callback, orderLink, orderJson)).start();
	}

	/** Lets the user pick the store that gets the order. */
	public static void showStoreSelection(AlertDialog dialog, CatalogCallback callback, Context context,
			Context dialogParent, JSONObject sendJson, HashMap storeMailMap, ArrayList storeNames, String orderLink) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		ListView list = new ListView(parent);
		list.setAdapter(new ArrayAdapter(parent, android.R.layout.simple_list_item_1, storeNames));
		AlertDialog selection = createDialog(parent, list);
		list.setOnItemClickListener(new StoreSelectItemClickListener(storeNames, storeMailMap,
				sendJson.optJSONObject("send_to_branch_data"), dialog, callback, context, dialogParent, orderLink,
				sendJson, selection));
		selection.show();
	}

	/** Posts the order JSON to orderLink; SendCompleteTask reports the end. */
	public static void sendOrderMail(AlertDialog dialog, CatalogCallback callback, Context context,
			Context dialogParent, String orderLink, String body) {
		ProgressDialog progress = showProgress(context, dialogParent);
		new SendOrderMailThread(orderLink, body, progress, uiHandler, context, dialogParent, callback, dialog).start();
	}

	private static ProgressDialog showProgress(Context context, Context dialogParent) {
		Context parent = (dialogParent != null) ? dialogParent : context;
		ProgressDialog progress = new ProgressDialog(parent);
		progress.setMessage(context.getResources().getString(R.string.member_sending));
		progress.setCancelable(false);
		progress.show();
		return progress;
	}

	/**
	 * Stores the item's options: one Option per id (label id, key name, count "0"), the ";"-joined
	 * ids and names that the order preferences keep, and the names as the row's attributes line.
	 */
	public static void applyCategories(String[] ids, String[] names, ItemDetail item) {
		StringBuilder idList = new StringBuilder();
		StringBuilder nameList = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			Option option = new Option();
			option.setLabel(ids[i]);
			option.setKey(i < names.length ? names[i] : "");
			option.setMode("0");
			item.getItems().add(option);
			if (i > 0) {
				idList.append(";");
				nameList.append(";");
			}
			idList.append(ids[i]);
			nameList.append(option.getKey());
		}
		item.setZipCode(idList.toString());
		item.setFax(nameList.toString());
		item.setCity(nameList.toString().replace(";", ", "));
	}

	/**
	 * Puts the counts and notes saved in "CatalogOrder" back on an order item (keyed by the id in
	 * its name, as IndexCatalogInformationActivity saves them).
	 */
	public static void applyStoredOrder(Context context, ItemDetail item) {
		SharedPreferences prefs = context.getSharedPreferences("CatalogOrder", Context.MODE_PRIVATE);
		String id = item.getName();
		if (!prefs.contains("id_" + id)) {
			return;
		}
		if (item.isSponsored()) {
			for (int i = 0; i < item.getItems().size(); i++) {
				Option attr = (Option) item.getItems().get(i);
				String count = prefs.getString("count_" + id + "_" + attr.getLabel(), null);
				if (count != null) {
					Option option = new Option();
					option.setMode(count);
					option.setLabel(attr.getLabel());
					option.setKey(attr.getKey());
					option.setValue(prefs.getString("comment_" + id + "_" + attr.getLabel(), null));
					option.setExtra(prefs.getString("price_" + id + "_" + attr.getLabel(), null));
					item.getLookup().put(attr.getLabel(), option);
					// the order list shows the attribute's own count and comment
					attr.setMode(count);
					attr.setValue(option.getValue());
				}
			}
		} else {
			item.setMode(prefs.getString("count_" + id, item.getMode()));
			item.setTagline(prefs.getString("comment_" + id, null));
		}
	}

	public static void setCatalogData(JSONArray records) {
		catalog.setRecords(records);
	}

	public static JSONArray getCatalogData() {
		return catalog.records;
	}

	/**
	 * Keeps the catalog records that contain keyword within level ("menu3", "menu4": the record's
	 * <level>_id equals parentId; null or "" means all), and all records outside it. A match
	 * stores the word as SearchWord.
	 */
	public boolean search(String keyword, String level, String parentId) {
		return catalog.search(keyword, level, parentId);
	}

	/** The last search's records, or all catalog records when none ran. */
	public JSONArray getSearchResults() {
		return catalog.current();
	}

	public static void cacheJsonArray(JSONArray records) {
		orderMenu.setRecords(records);
	}

	public static JSONArray getCachedMenu() {
		return orderMenu.records;
	}

	/** search for the order menu; the word is kept as SearchWordOrder. */
	public boolean saveOrder(String keyword, String level, String parentId) {
		return orderMenu.search(keyword, level, parentId);
	}

	public JSONArray loadOrder() {
		return orderMenu.current();
	}

	/** The records of one list (catalog or order menu) and the matches of its last search. */
	private static class RecordList {
		private static final String[] SEARCH_FIELDS = {"menu1", "menu1_foreign", "menu2", "menu3", "menu4"};

		private final String wordKey;
		JSONArray records;
		private JSONArray matches;

		RecordList(String wordKey) {
			this.wordKey = wordKey;
		}

		void setRecords(JSONArray records) {
			this.records = records;
			matches = null;
		}

		JSONArray current() {
			return (matches != null) ? matches : records;
		}

		/** A search without matches keeps the previous result and the stored word. */
		boolean search(String keyword, String level, String parentId) {
			JSONArray found = new JSONArray();
			// the records outside the scope stay, so the levels above still show all of theirs
			JSONArray outside = new JSONArray();
			String word = (keyword == null) ? "" : keyword.trim().toLowerCase();
			boolean scoped = level != null && !level.equals("") && parentId != null && !parentId.equals("");
			for (int i = 0; records != null && i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				if (record == null) {
					continue;
				}
				if (scoped && !parentId.equals(record.optString(level + "_id"))) {
					outside.put(record);
					continue;
				}
				for (String field : SEARCH_FIELDS) {
					if (record.optString(field).toLowerCase().contains(word)) {
						found.put(record);
						break;
					}
				}
			}
			if (found.length() == 0) {
				return false;
			}
			for (int i = 0; i < outside.length(); i++) {
				found.put(outside.opt(i));
			}
			matches = found;
			getPrefs("Init").edit().putString(wordKey, keyword).apply();
			return true;
		}
	}

	public static void prepareJsonArray(JSONArray categories) {
		photoCategories = categories;
	}

	public static JSONArray getJsonItems() {
		return photoCategories;
	}

	public static void setPhotoList(ArrayList list) {
		photoList = list;
	}

	public static ArrayList getPhotoList() {
		return photoList;
	}

	public static void setSelectedRecord(JsonRecord record) {
		selectedRecord = record;
	}

	public static JsonRecord getSelectedRecord() {
		return selectedRecord;
	}

	/**
	 * GETs url on a thread; the body goes to callback.onDataLoaded on the UI thread, or null when
	 * the fetch failed (the callers then show their no-network or no-data view).
	 */
	public static void loadJson(final String url, final CatalogCallback callback) {
		new Thread(new Runnable() {
			public void run() {
				String body = null;
				try {
					HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
					int status = response.getStatusLine().getStatusCode();
					String text = EntityUtils.toString(response.getEntity(), "UTF-8");
					if (status == 200) {
						body = text;
					}
				} catch (Exception e) {
					Log.e(logTag, "loadJson " + url + ": " + e);
				}
				final String data = body;
				uiHandler.post(new Runnable() {
					public void run() {
						callback.onDataLoaded(data);
					}
				});
			}
		}).start();
	}

	/**
	 * Path of files/image/<folder>/<name>.jpg when it is there and matches md5 (a value that is no
	 * md5, such as "" or "1", matches any file); otherwise, on the UI thread, the download from url
	 * is queued and "inqueue" returned, and on another thread the file is downloaded there and its
	 * path returned (null when the download failed). Null when there is nothing to fetch.
	 */
	public static String getCachedImagePath(String folder, String name, String url, String md5) {
		if (appContext == null || name == null) {
			return null;
		}
		final File file = new File(appContext.getFilesDir(), "image/" + folder + "/" + name + ".jpg");
		if (file.exists() && (md5 == null || md5.length() != 32 || md5.equalsIgnoreCase(UpdateCenter.getFileMd5(file)))) {
			return file.getAbsolutePath();
		}
		if (url == null || url.equals("") || updateCenter == null) {
			return null;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			updateCenter.downloadFile(file, url);
			return getCachedImagePath(folder, name, null, md5);
		}
		final String imageUrl = url;
		if (!updateCenter.isDownloading(imageUrl)) {
			updateCenter.pendingDownloads.put(imageUrl, file);
			new Thread(new Runnable() {
				public void run() {
					updateCenter.downloadFile(file, imageUrl);
					updateCenter.pendingDownloads.remove(imageUrl);
				}
			}).start();
		}
		return "inqueue";
	}

	/** getCachedImagePath for a background thread: the file's path once it is downloaded. */
	public static String loadCachedFile(String folder, String name, String url, String md5) {
		return getCachedImagePath(folder, name, url, md5);
	}

	/** Phone text of an entry: area code, number and extension, e.g. "02-12345678 #123". */
	public static String formatPhone(JSONObject item) {
		String area = item.optString("area_code").trim();
		String phone = item.optString("phone").trim();
		String ext = item.optString("phone_ext").trim();
		StringBuilder builder = new StringBuilder();
		if (!area.equals("") && !phone.equals("")) {
			builder.append(area).append("-");
		}
		builder.append(phone);
		if (!ext.equals("") && !phone.equals("")) {
			builder.append(" #").append(ext);
		}
		return builder.toString();
	}

	/** The number to dial for a phone text: its digits (and a leading +), the extension after ","; a dial string stays as it is. */
	public static String formatPhone(String text) {
		if (text == null) {
			return "";
		}
		int hash = text.indexOf('#');
		String number = (hash < 0) ? text : text.substring(0, hash);
		String dial = number.trim().startsWith("+") ? "+" + number.replaceAll("[^0-9,]", "") : number.replaceAll("[^0-9,]", "");
		if (hash >= 0) {
			String ext = text.substring(hash + 1).replaceAll("[^0-9]", "");
			if (!ext.equals("")) {
				dial = dial + "," + ext;
			}
		}
		return dial;
	}

	/**
	 * Address text of an entry from postal, city, district and address; for language "EN" it runs
	 * the other way: "address, district, city, postal".
	 */
	public static String formatAddress(JSONObject item) {
		String postal = item.optString("postal").trim();
		String city = item.optString("city").trim();
		String district = item.optString("district").trim();
		String address = item.optString("address").trim();
		String language = item.optString("language", getLanguage());
		StringBuilder builder = new StringBuilder();
		if (!language.equals("EN")) {
			if (!postal.equals("")) {
				builder.append(postal).append(" ");
			}
			builder.append(city).append(district).append(address);
		} else {
			builder.append(address);
			if (!district.equals("")) {
				builder.append(", ").append(district);
			}
			if (!city.equals("")) {
				builder.append(", ").append(city);
			}
			if (!postal.equals("")) {
				builder.append(", ").append(postal);
			}
		}
		return builder.toString().trim();
	}

	/** Contact lines of an entry: phone, address and e-mail, each when present. */
	public static String buildInfoText(JSONObject item) {
		StringBuilder builder = new StringBuilder();
		String[] lines = {formatPhone(item), formatAddress(item), item.optString("email_address").trim()};
		for (String line : lines) {
			if (!line.equals("")) {
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(line);
			}
		}
		return builder.toString();
	}

	/** The one-line form of an info text, for an SMS. */
	public static String getShareExtra(String infoText) {
		return (infoText == null) ? "" : infoText.trim().replaceAll("\\s*\n\\s*", ", ");
	}

	/** A link as typed: trimmed, with "http://" added when it has no scheme. */
	public static String resolveUrl(String url) {
		if (url == null) {
			return "";
		}
		String link = url.trim();
		if (!link.equals("") && !link.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
			link = "http://" + link;
		}
		return link;
	}

	public static String[] splitValues(String packed) {
		return (packed == null || packed.equals("")) ? null : packed.split(",");
	}

	/** Signature of a password as stored and sent to the server: its MD5 in hex. */
	public static String encodePassword(String password) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))));
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isValidEmail(String email) {
		return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	/** An account name: 4 to 20 letters, digits, '.', '_' or '-'. */
	public static boolean isValidAccount(String account) {
		return account != null && account.matches("[A-Za-z0-9._-]{4,20}");
	}

	public static void hideKeyboard(Context context) {
		if (!(context instanceof Activity)) {
			return;
		}
		View focus = ((Activity) context).getCurrentFocus();
		if (focus != null) {
			InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static Bitmap getShortcutBackground() {
		return shortcutBackground;
	}

	public static void setShortcutBackground(Bitmap bitmap) {
		shortcutBackground = bitmap;
	}

	/** What view shows now, drawn into a bitmap; null before it is laid out. */
	public static Bitmap captureView(View view) {
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** bitmap shrunk by factor on each side (blurred when shown full size). */
	public static Bitmap downscale(Bitmap bitmap, int factor) {
		if (factor <= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor),
				Math.max(1, bitmap.getHeight() / factor), true);
	}

	/** Device memory in MB, -1 when unknown. */
	public static long getMemorySize() {
		if (appContext == null) {
			return -1;
		}
		ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(info);
		return (info.totalMem > 0) ? info.totalMem / (1024 * 1024) : -1;
	}

	/** The application context given to init (null before). */
	public static Context getContext() {
		return appContext;
	}

	/** The first web link written in body (a store link's answer page), else body as a link. */
	public static String extractUrl(String body) {
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://[^\\s\"'<>]+").matcher(body);
		return link.find() ? link.group() : resolveUrl(body);
	}
}
