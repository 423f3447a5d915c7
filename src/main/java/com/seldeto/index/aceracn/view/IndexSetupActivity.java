/*
 * Settings screen hosted inside IndexSetupActivityStack; it registers itself with that stack and
 * shows the installed version name. The push toggle and push-history rows appear only when the
 * "Init" preferences hold "Y" under hasPushNotification. The music toggle is always shown. Each
 * toggle is drawn as a text-and-image pair for on and a pair for off, and only one pair is visible
 * at a time. Four confirmation dialogs share the text_dialog layout, and each gets its own
 * listener objects built from this activity and the dialog. openHistoryPush pushes the history
 * screen as a child of the same stack instead of starting a new activity.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexSetupActivity extends Activity {
	/**
	 * Assigned in onCreate; the dialog builders and openHistoryPush read it, so they cannot run
	 * before onCreate.
	 */
	IndexSetupActivity self;
	private RelativeLayout pushToggleLayout;
        private RelativeLayout backLayout;
	private RelativeLayout walkthroughLayout;
	private RelativeLayout historyPushLayout;
	private RelativeLayout musicLayout;
        private ImageView backImage;
	/**
	 * Handle to the private "Init" preferences, read once in onCreate for the push feature flag.
	 */
	private SharedPreferences prefs;
	private ImageView pushImageOn, pushImageOff, musicImageOn, musicImageOff;
	private TextView versionText, pushTextOn, pushTextOff, musicTextOn,
			musicTextOff;
	/**
	 * pushEnabled is only assigned when the push feature flag is "Y"; otherwise it keeps the
	 * default false.
	 */
	boolean pushEnabled, musicEnabled;

	// show if push notifications on/off in button
	public final void setPushToggle(boolean enabled) {
		// should be on?
		if (enabled) {
			// The on text and image show while the off pair is hidden; the else branch is the
			// exact mirror, so the two states never overlap.
			pushTextOn.setVisibility(View.VISIBLE);
			pushTextOff.setVisibility(View.GONE);
			pushImageOn.setVisibility(View.VISIBLE);
			pushImageOff.setVisibility(View.GONE);
		}
		// or off
		else {
			pushTextOn.setVisibility(View.GONE);
			pushTextOff.setVisibility(View.VISIBLE);
			pushImageOn.setVisibility(View.GONE);
			pushImageOff.setVisibility(View.VISIBLE);
		}
	}

	// show music on/off in button
	final void setMusicToggle(boolean enabled) {
		// should be on?
		if (enabled) {
			// Same on/off pairing as the push toggle, applied to the music row.
			musicTextOn.setVisibility(View.VISIBLE);
			musicTextOff.setVisibility(View.GONE);
			musicImageOn.setVisibility(View.VISIBLE);
			musicImageOff.setVisibility(View.GONE);
		}
		// or off
		else {
			musicTextOn.setVisibility(View.GONE);
			musicTextOff.setVisibility(View.VISIBLE);
			musicImageOn.setVisibility(View.GONE);
			musicImageOff.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ids come from index_setup_activity, so this must run after setContentView; the toggles and
	 * setListeners rely on these fields being non-null.
	 */
	private void bindViews() {
		versionText = (TextView) findViewById(R.id.version_text);
		walkthroughLayout = (RelativeLayout) findViewById(R.id.walkthrough_layout);
		historyPushLayout = (RelativeLayout) findViewById(R.id.history_push_layout);
		pushToggleLayout = (RelativeLayout) findViewById(R.id.push_toggle_layout);
		pushTextOn = (TextView) findViewById(R.id.toggle_text_on);
		pushTextOff = (TextView) findViewById(R.id.toggle_text_off);
		pushImageOn = (ImageView) findViewById(R.id.push_image_on);
		pushImageOff = (ImageView) findViewById(R.id.push_image_off);
		musicLayout = (RelativeLayout) findViewById(R.id.music_layout);
		musicTextOn = (TextView) findViewById(R.id.music_text_on);
		musicTextOff = (TextView) findViewById(R.id.music_text_off);
		musicImageOn = (ImageView) findViewById(R.id.music_image_on);
		musicImageOff = (ImageView) findViewById(R.id.music_image_off);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
	}

	/**
	 * Must follow bindViews, since every layout referenced here is bound there.
	 */
	private void setListeners() {
		walkthroughLayout.setOnClickListener(new WalkthroughClickListener(this));
		historyPushLayout.setOnClickListener(new SetupActionClickListener(this));
		musicLayout.setOnClickListener(new MusicLayoutClickListener(this));
		// The push row gets its own listener type, separate from the music row's listener.
		pushToggleLayout.setOnClickListener(new ConditionalClickListener(this));

	}

	public void showClosePushDialog() {

		// The inflater comes from the application context, while the dialog itself is built on the
		// parent activity below.
		LayoutInflater inflater = (LayoutInflater) self
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);

		// The builder is wrapped around getParent() with DialogTheme rather than this activity, so
		// the dialog belongs to the hosting stack's window.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(self.getParent(), R.style.DialogTheme));

		alertDialogBuilder.setView(layout);
		final AlertDialog alertDialog = alertDialogBuilder.create();

		TextView title = (TextView) layout.findViewById(R.id.text_title);
		title.setText(self.getResources().getString(
				R.string.setup_close_push_notification_message)
				+ "");

		Button cancel = (Button) layout.findViewById(R.id.button_cancel);
		// Each button listener receives both this activity and the dialog it sits in.
		cancel.setOnClickListener(new DismissClickListener2(this,alertDialog));
		cancel.setOnTouchListener(new ButtonHighlightTouchListener(this));
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new NotifyToggleClickListener(this,alertDialog));
		sure.setOnTouchListener(new SetupCancelButtonTouchListener(this));
		alertDialog.show();
	}

	public void showOpenPushDialog() {

		LayoutInflater inflater = (LayoutInflater) self
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(self.getParent(), R.style.DialogTheme));

		alertDialogBuilder.setView(layout);
		final AlertDialog alertDialog = alertDialogBuilder.create();

		TextView title = (TextView) layout.findViewById(R.id.text_title);
		title.setText(self.getResources().getString(
				R.string.setup_open_push_notification_message)
				+ "");

		Button cancel = (Button) layout.findViewById(R.id.button_cancel);
		// Same layout and structure as the close-push dialog; only the message and the listener
		// classes differ.
		cancel.setOnClickListener(new SetupCancelClickListener(this,alertDialog));
		cancel.setOnTouchListener(new SetupToggleButtonTouchListener(this));
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new SetupToggleClickListener(this,alertDialog));
		sure.setOnTouchListener(new SetupConfirmButtonTouchListener(this));
		alertDialog.show();
	}

	public void openHistoryPush() {

		// The history screen receives its title through a "Title" extra, which the pushed activity
		// reads from its bundle.
		Intent intent = new Intent(self,
				IndexSetupHistoryPushActivity.class);
		Bundle bundle = new Bundle();
		String title = self.getResources().getString(R.string.setup_history_push_title);
		bundle.putString("Title", title);
		intent.putExtras(bundle);
		// The string id is the key the stack uses for this child; the screen is hosted inside the
		// stack rather than launched on its own.
		IndexSetupActivityStack.getInstance().startChildActivity("IndexSetupHistoryPushActivity",
				intent);

	}

	public void showCloseMusicDialog() {

		LayoutInflater inflater = (LayoutInflater) self
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(self.getParent(), R.style.DialogTheme));

		alertDialogBuilder.setView(layout);
		final AlertDialog alertDialog = alertDialogBuilder.create();

		TextView title = (TextView) layout.findViewById(R.id.text_title);
		title.setText(self.getResources().getString(
				R.string.setup_close_music_notification_message)
				+ "");

		Button cancel = (Button) layout.findViewById(R.id.button_cancel);
		// Close-music dialog: same structure as the other three, with music-specific listeners.
		cancel.setOnClickListener(new SetupDismissClickListener(this,alertDialog));
		cancel.setOnTouchListener(new SetupDismissButtonTouchListener(this));
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new SetupOptionClickListener(this,alertDialog));
		sure.setOnTouchListener(new SetupOptionButtonTouchListener(this));
		alertDialog.show();
	}

	public void showOpenMusicDialog() {

		LayoutInflater inflater = (LayoutInflater) self
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(self.getParent(), R.style.DialogTheme));

		alertDialogBuilder.setView(layout);
		final AlertDialog alertDialog = alertDialogBuilder.create();

		TextView title = (TextView) layout.findViewById(R.id.text_title);
		title.setText(self.getResources().getString(
				R.string.setup_open_music_notification_message)
				+ "");

		Button cancel = (Button) layout.findViewById(R.id.button_cancel);
		// Open-music dialog; the confirm button's listener gets the dialog so it can act on it.
		cancel.setOnClickListener(new SetupCloseClickListener(this,alertDialog));
		cancel.setOnTouchListener(new SetupCloseButtonTouchListener(this));
		Button sure = (Button) layout.findViewById(R.id.button_sure);
		sure.setOnClickListener(new MusicToggleClickListener(this,alertDialog));
		sure.setOnTouchListener(new ButtonPressTouchListener(this));
		alertDialog.show();

	}

	@Override
	public void onBackPressed() {
		// Back always goes to AppUtils with the parent; unlike the push screen, there is no
		// side-menu check here.
		AppUtils.handleBackPressed(this,getParent());

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_setup_activity);
		self = this;
		// getInstance returns the static set in IndexSetupActivityStack.onCreate, so the stack
		// must already exist or this call throws.
		IndexSetupActivityStack.getInstance().setActivity(self);
		// unwrap extras
		Bundle bundle = getIntent().getExtras();
		// set title text including title color here
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		// Requires a "Title" extra; the stack copies its own extras into the intent that launches
		// this screen.
		titleText.setText(bundle.getString("Title"));
		// track
		AnalyticsTracker.restoreTracker(self);
		// allocate views
		bindViews();
		// set listeners
		setListeners();

		// Reads this app's own package info; on any failure the error is logged and the version
		// text keeps its layout default.
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);

			versionText.setText(pinfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("IndexSetupActvity", "e = " + e);
		} catch (Exception e) {
			Log.e("IndexSetupActvity", "e = " + e);
		}
		// grab the preferences from the Init file
		prefs = this.getSharedPreferences("Init", Context.MODE_PRIVATE);

		// Only an exact "Y" shows the push rows; a missing key defaults to "" and hides them.
		if (prefs.getString("hasPushNotification", "").equals("Y")) {
			pushToggleLayout.setVisibility(View.VISIBLE);
			historyPushLayout.setVisibility(View.VISIBLE);
			// Push state is only queried when the feature is present.
			pushEnabled = AppUtils.isPushEnabled();
			setPushToggle(pushEnabled);
		}

		else {
			pushToggleLayout.setVisibility(View.GONE);
			historyPushLayout.setVisibility(View.GONE);
		}

		// Music state is read from AppUtils with this activity as the context, and always drawn.
		musicEnabled = AppUtils.isMusicOn(self);
		setMusicToggle(musicEnabled);

		// back button is set conditionally
		if (AppUtils.isBackButtonEnabled()) {
			// make visible
			backImage.setVisibility(View.VISIBLE);
			// get the view and set the highlight color
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			// set listeners for open and close
			backLayout.setOnClickListener(new SetupBackClickListener(this));
			backLayout.setOnTouchListener(new SetupHighlightTouchListener(this));
		}

	}

}
