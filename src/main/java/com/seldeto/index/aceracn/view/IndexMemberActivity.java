/*
 * Runs the member login screen. onCreate reads the title and functionCode from the intent extras
 * and sizes the header image to the screen width at a 3:2 ratio. It takes the field hints and link
 * labels from the MemberStrings held by the IndexMemberActivityStack singleton, and if the
 * "MemberData" preferences hold any entry while the network is up, it starts a login with the
 * stored account and "signature". onResume styles and wires the login button, shows the progress
 * bar and starts StoreInfoLoadThread, but only while loginEnabled is false. showContent later
 * hides the bar and wires the register and forget rows. checkNetwork shows the no-network view and
 * clears loginEnabled, so the next onResume with a network rebuilds the button.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexMemberActivity extends Activity {
	/**
	 * Self-reference set in onCreate and used wherever an Activity context is needed: preferences,
	 * dialog inflation and the parent lookup.
	 */
	IndexMemberActivity activity;
	private RelativeLayout backLayout;
	private RelativeLayout registerLayout;
	private RelativeLayout forgetLayout;
	private ImageView image;
	private ImageView backImage;
	EditText accountEdit;
	EditText passwordEdit;
	Button loginButton;
	private TextView registerText;
	private TextView forgetText;
	Bundle extras;
	SharedPreferences.Editor editor;
	/**
	 * Holds the saved credentials that drive auto-login; IndexMemberActivityStack.logout clears a
	 * file of the same name.
	 */
	private final String dataPrefName = "MemberData";
	/**
	 * Only its "account" entry is read, to prefill the account field.
	 */
	private final String lastLoginPrefName = "MemberLastLogin";
	String functionCode = null;
	private RelativeLayout noNetworkLayout = null;
	private RelativeLayout imageLayout = null;
	private ScrollView contentLayout = null;
	private ProgressBar progressBar = null;
	private BitmapFactory.Options decodeOptions = null;
	DisplayMetrics displayMetrics = null;
	/**
	 * Created with the activity, so it is bound to the main thread's looper.
	 */
	Handler handler = new Handler();

	/**
	 * True once initLoginButton has wired the button; checkNetwork resets it to false when the
	 * network is missing, so a later onResume wires the button again.
	 */
	private boolean loginEnabled = false;

	boolean ready = false;

	String pendingAccount = null;
	String pendingPassword = null;

	String store = "";
	int width;
	int height;
	Bitmap bitmap;
	ProgressDialog progressDialog;
	ArrayList<SearchFilter> items;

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


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_activity);

		activity = this;
		extras = this.getIntent().getExtras();

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
		// The launching intent must carry extras, because getExtras() is dereferenced here without
		// a null check.
		titleText.setText(extras.getString("Title"));
		functionCode = extras.getString("functionCode");

		image = (ImageView) findViewById(R.id.image);
		contentLayout = (ScrollView) findViewById(R.id.content_layout);
		imageLayout = (RelativeLayout) findViewById(R.id.image_layout);
		noNetworkLayout = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		noNetworkLayout.setOnClickListener(new MemberDialogClickListener(this));
		AnalyticsTracker.restoreTracker(activity);

		// get the information about the screen size
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Decoding options built for this screen's bitmaps; inScaled false keeps a decoded bitmap
		// at its stored pixel size instead of rescaling it for density.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inScaled = false;
		decodeOptions.inDensity = displayMetrics.densityDpi;
		decodeOptions.inInputShareable = true;
		decodeOptions.inPurgeable = true;

		width = displayMetrics.widthPixels;
		// Header height is two thirds of the screen width, e.g. 1080 px wide gives 1080 * 2 / 3 =
		// 720 px; integer division drops any remainder.
		height = width * 2 / 3;
		image.setMinimumWidth(width);
		image.setMinimumHeight(height);

		// The cast requires image_layout's parent in the layout to be a RelativeLayout.
		RelativeLayout.LayoutParams imageLayoutLayoutParams = (RelativeLayout.LayoutParams) imageLayout
				.getLayoutParams();
		imageLayoutLayoutParams.width = width;
		imageLayoutLayoutParams.height = height;

		imageLayout.setLayoutParams(imageLayoutLayoutParams);

		accountEdit = (EditText) findViewById(R.id.account_edit);
		// IndexMemberActivityStack.getInstance() and its getMemberInfo() must both be non-null by
		// the time this activity is created, or these hint and label calls fail.
		accountEdit.setHint(IndexMemberActivityStack.getInstance()
				.getMemberInfo().getLoginAccount());

		passwordEdit = (EditText) findViewById(R.id.password_edit);
		passwordEdit.setHint(IndexMemberActivityStack.getInstance()
				.getMemberInfo().getLoginPassword());

		registerText = (TextView) findViewById(R.id.register_text);
		registerText.setText(IndexMemberActivityStack.getInstance()
				.getMemberInfo().getRegisterText());

		forgetText = (TextView) findViewById(R.id.forget_text);
		forgetText.setText(IndexMemberActivityStack.getInstance()
				.getMemberInfo().getForgetText());

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);

		// When back is disabled, the back image keeps its layout visibility and gets no listeners.
		if (AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			backLayout.setOnClickListener(new MemberBackClickListener(this));
			backLayout.setOnTouchListener(new MemberLayoutTouchListener(this));
		}

		store = AppUtils.getStoreCode();

		String accountCache = activity.getSharedPreferences(lastLoginPrefName,
				MODE_PRIVATE).getString("account", "");

		// The default "" stands for no cached account, so the field is left empty.
		if (accountCache != null && !accountCache.equals("")) {
			accountEdit.setText(accountCache);
		}

		SharedPreferences sp = activity.getSharedPreferences(dataPrefName,
				MODE_PRIVATE);
		// Any entry at all in "MemberData" triggers auto-login, even one without "account";
		// missing keys then log in with "". Offline, checkNetwork also switches to the no-network
		// view.
		if (sp.getAll().size() > 0 && checkNetwork()) {
			String account = sp.getString("account", "");
			String password = sp.getString("signature", "");
			accountEdit.setText(account);
			passwordEdit.setText(password);
			loginWith(account, password);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// Back is consumed here and handed to the stack, which decides what leaving this screen
		// means.
		case KeyEvent.KEYCODE_BACK:
			IndexMemberActivityStack.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (checkNetwork()) {
			// Skips rewiring when the button is already live, so returning to the screen does not
			// start another StoreInfoLoadThread.
			if (!loginEnabled) {
				initLoginButton();
			}
		}
	}

	/**
	 * Returns true with no side effects when online. Offline, it hides the content, shows the
	 * no-network view and dialog, and disables login until the next successful onResume.
	 */
	private boolean checkNetwork() {

		if (AppUtils.isNetworkAvailable()) {
			return true;
		}

		else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			AppUtils.showNetworkUnavailableDialog(activity, getParent());
			loginEnabled = false;
			return false;
		}
	}

	private void initLoginButton() {

		if (!checkNetwork()) {
			return;
		} else {
			loginButton = (Button) findViewById(R.id.button_login);
			loginButton
					.setText(IndexMemberActivityStack.getInstance()
							.getMemberInfo().getLogin());

			GradientDrawable gdNotFocused = new GradientDrawable();
			GradientDrawable gdFocused = new GradientDrawable();

			int accentColor = AppUtils.getThemeColors().getAccentColor();
			// Pressed stroke colour is each accent channel scaled to 80% and truncated, e.g. (200,
			// 100, 50) becomes (160, 80, 40).
			int fileColorB = Color.rgb((int) (Color.red(accentColor) * 0.8f),
					(int) (Color.green(accentColor) * 0.8f),
					(int) (Color.blue(accentColor) * 0.8f));
			// Converts dp to pixels with rounding: a 1 dp stroke at density 1.5 gives (int)(1.5 +
			// 0.5) = 2 px, and a 4 dp radius gives 6 px.
			int fileColorBW = (int) (1 * displayMetrics.density + 0.5f);
			int radius = (int) (4 * displayMetrics.density + 0.5f);

			gdNotFocused.setStroke(fileColorBW, accentColor);
			gdNotFocused.setColor(AppUtils.getThemeColors().getBackgroundColor());

			gdNotFocused.setCornerRadius(radius);

			gdFocused.setStroke(fileColorBW, fileColorB);
			// Pressed fill is the theme background darkened the same way, each channel to 80%.
			gdFocused.setColor(Color.rgb(
					(int) (Color.red(AppUtils.getThemeColors()
							.getBackgroundColor()) * 0.8f),
					(int) (Color.green(AppUtils.getThemeColors()
							.getBackgroundColor()) * 0.8f),
					(int) (Color.blue(AppUtils.getThemeColors()
							.getBackgroundColor()) * 0.8f)));

			gdFocused.setCornerRadius(radius);

			loginButton.setBackgroundDrawable(gdNotFocused);
			loginButton.setTextColor(accentColor);
			loginButton.setOnClickListener(new MemberLoginClickListener(this));
			// The touch listener receives both drawables and both colours so it can swap between
			// the pressed and normal looks.
			loginButton
					.setOnTouchListener(new MemberTextStyleTouchListener(this,
							fileColorB, gdFocused, accentColor, gdNotFocused));

			// The flag is set before the load thread starts, so a quick onResume cannot wire the
			// button twice.
			loginEnabled = true;
			progressBar = (ProgressBar) findViewById(R.id.progressbar);
			// The bar stays visible until showContent hides it, and showContent relies on
			// progressBar having been assigned here first.
			progressBar.setVisibility(View.VISIBLE);
			new StoreInfoLoadThread(this).start();
		}

	}

	/**
	 * Agreement dialog built from member_right_dialog with the given text. Disagree gets
	 * MemberAlertDismissListener and agree gets MemberRegisterClickListener; both receive the
	 * dialog.
	 */
	final void showAgreementDialog(String content) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.member_right_dialog,
				null);

		ContextThemeWrapper themedContext;
		// The dialog is themed on the parent activity's context, so this activity must be running
		// inside a parent.
		themedContext = new ContextThemeWrapper(activity.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		TextView contentText = (TextView) dialogLayout
				.findViewById(R.id.text_content);

		contentText.setText(content);

		Button buttonCancel = (Button) dialogLayout
				.findViewById(R.id.button_cancel);
		buttonCancel.setText(activity.getResources().getString(
				R.string.alert_disagree));
		buttonCancel.setOnClickListener(new MemberAlertDismissListener(this, dialog));
		buttonCancel.setOnTouchListener(new MemberOptionTouchListener(this));

		Button buttonSure = (Button) dialogLayout
				.findViewById(R.id.button_sure);
		buttonSure.setText(activity.getResources().getString(
				R.string.alert_agree));
		buttonSure.setOnClickListener(new MemberRegisterClickListener(this, dialog));

		buttonSure.setOnTouchListener(new MemberRegisterTouchListener(this));

		dialog.show();
	}

	/**
	 * Reverses the no-network view, shows the bitmap if one has been assigned, and only now makes
	 * the register and forget rows clickable. It must follow initLoginButton, which sets
	 * progressBar.
	 */
	final void showContent() {
		noNetworkLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
		progressBar.setVisibility(View.GONE);
		setupLayoutClicks();
	}

	final void loadMemberInfo() {
		// The work happens on a new thread that is given this activity.
		new AccountInfoLoadThread(this).start();
	}

	final void loginWith(String account, String password) {
		// The login runs off the main thread with the given credentials, whether they came from
		// auto-login or elsewhere.
		Thread t = new Thread(new MemberLoginThread(this, account, password));
		t.start();
	}

	private void setupLayoutClicks() {
		registerLayout = (RelativeLayout) findViewById(R.id.register_layout);
		registerLayout.setOnClickListener(new MemberRightClickListener(this));

		forgetLayout = (RelativeLayout) findViewById(R.id.forget_layout);
		forgetLayout.setOnClickListener(new MemberActionClickListener(this));
	}

	final void showForgetDialog() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater
				.inflate(R.layout.member_forget_dialog, null);

		ContextThemeWrapper themedContext;
		themedContext = new ContextThemeWrapper(activity.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		// This local shadows the accountEdit field, so the confirm listener gets the dialog's
		// account field, not the login screen's.
		final EditText accountEdit = (EditText) dialogLayout
				.findViewById(R.id.edit_member_account);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		Button buttonCancel = (Button) dialogLayout
				.findViewById(R.id.button_cancel);
		buttonCancel.setOnClickListener(new MemberDialogDismissListener(this, dialog));
		buttonCancel.setOnTouchListener(new MemberButtonTouchListener4(this));

		Button buttonSend = (Button) dialogLayout
				.findViewById(R.id.button_send);
		buttonSend.setOnClickListener(new AccountConfirmClickListener(this, accountEdit, dialog));
		buttonSend.setOnTouchListener(new MemberSecondButtonTouchListener(this));
		dialog.show();
	}

	/**
	 * One-button dialog from member_forget_finish_dialog whose button_send gets
	 * MemberDialogCancelListener with the dialog.
	 */
	final void showForgetFinishDialog() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(
				R.layout.member_forget_finish_dialog, null);

		ContextThemeWrapper themedContext;
		themedContext = new ContextThemeWrapper(activity.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		Button buttonSend = (Button) dialogLayout
				.findViewById(R.id.button_send);
		buttonSend.setOnClickListener(new MemberDialogCancelListener(this, dialog));
		buttonSend.setOnTouchListener(new MemberThirdButtonTouchListener(this));
		dialog.show();
	}

	/**
	 * strId must be a string resource id. The variable names are crossed: btnConfirm holds
	 * button_cancel, which is hidden, so the only visible button is button_sure.
	 */
	final void showTextDialog(int strId) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.text_dialog, null);

		ContextThemeWrapper themedContext;
		themedContext = new ContextThemeWrapper(activity.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		TextView titleText = (TextView) dialogLayout
				.findViewById(R.id.text_title);

		titleText.setText(activity.getResources().getString(strId));

		Button btnConfirm = (Button) dialogLayout.findViewById(R.id.button_cancel);
		btnConfirm.setVisibility(View.GONE);
		Button btnCancel = (Button) dialogLayout
				.findViewById(R.id.button_sure);
		btnCancel.setOnClickListener(new MemberDialogDismissListener2(this, dialog));
		btnCancel.setOnTouchListener(new MemberButtonTouchListener5(this));
		dialog.show();
	}

	final void fetchMessage(String account) {
		// The given account is passed to a new ForgetPasswordThread together with this activity.
		new ForgetPasswordThread(this, account).start();
	}

}
