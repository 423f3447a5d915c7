/*
 * Runs the first step of member registration. onCreate reads the title, function code, account
 * type, and the hint texts for the account and e-mail fields from the launch extras. It then takes
 * the store code from AppUtils, restores the analytics tracker and calls setupViews last.
 * setupViews finds the form fields, hides the soft keyboard for each one, and binds listener
 * classes that are each constructed with this activity. onStart and onStop report the screen to
 * Google Analytics as a matching pair.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexMemberRegisterFirstActivity extends Activity {
	
	private String functionCode = null;
	/**
	 * Account kind taken from the extras. The e-mail star is cleared only when this is set and is
	 * not "mail", so a missing value keeps the e-mail field marked.
	 */
	String accountType;
	private String mailNote;
	private String accountNote;
	private ImageView backImage;
	IndexMemberRegisterFirstActivity activity;
	
	EditText accountEdit;
	private TextView emailStar;
	EditText passwordEdit;
	EditText checkPasswordEdit;
	EditText emailEdit;
	private RelativeLayout contactMailToggle;
	TextView toggleYesText;
	TextView toggleNoText;
	Button nextStepButton;
	
	/**
	 * Holds the value of AppUtils.getStoreCode(), set in onCreate.
	 */
	String deviceId = "";
	Bundle extras;
	String email = "";
	/**
	 * Starts as true, which matches the initial toggle colours set in setupViews: the yes text
	 * blue and the no text grey.
	 */
	boolean contactByMail = true;
	Handler handler = new Handler();
	String password = null;
	String checkPassword = null;
	String accountValue = null;
	String emailValue = null;
	private RelativeLayout backLayout;
	
	/**
	 * Must run after onCreate has set activity, accountType, accountNote and mailNote, because it
	 * reads all four.
	 */
	private void setupViews() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		accountEdit = (EditText) findViewById(R.id.edit_member_account);
		accountEdit.setOnFocusChangeListener(new RegisterFirstFocusChangeListener(this));
		
		accountEdit.setHint(accountNote);
		// Each field has the soft keyboard hidden against its own window token.
		inputMethodManager.hideSoftInputFromWindow(accountEdit.getWindowToken(), 0);
		
		passwordEdit = (EditText) findViewById(R.id.edit_member_password);
		inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
		
		checkPasswordEdit = (EditText) findViewById(R.id.edit_member_check_password);
		inputMethodManager.hideSoftInputFromWindow(checkPasswordEdit.getWindowToken(), 0);
		
		emailEdit = (EditText) findViewById(R.id.edit_member_email);
		emailEdit.setHint(mailNote);
		emailStar = (TextView) findViewById(R.id.email_star);
		if (accountType != null && !accountType.equals("mail")) {
			emailStar.setText("");
		}
		inputMethodManager.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
		
		contactMailToggle = (RelativeLayout) findViewById(R.id.contact_mail_flag_toggle);
		toggleYesText = (TextView) findViewById(R.id.toggle_text_yes);
		toggleNoText = (TextView) findViewById(R.id.toggle_text_no);
		toggleYesText.setTextColor(activity.getResources().getColor(R.color.link_blue));
		toggleNoText.setTextColor(activity.getResources().getColor(R.color.button_gray2));
		contactMailToggle.setOnClickListener(new RegisterFirstGenderToggleListener(this));
		
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		backImage = (ImageView)findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new RegisterFirstBackClickListener(this));
		backLayout.setOnTouchListener(new RegisterFirstLayoutTouchListener(this));
		
		nextStepButton = (Button)findViewById(R.id.button_next_step);
		nextStepButton.setOnClickListener(new RegisterFirstSubmitClickListener(this));
		nextStepButton.setOnTouchListener(new RegisterFirstNextTouchListener(this));
	}
	
	/**
	 * Takes a string resource id rather than text and shows it in a notice with a single button.
	 * The confirm button closes the notice.
	 */
	final void showMessageDialog(int message) {
		View view = ((LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.text_dialog, null);
		ContextThemeWrapper context = new ContextThemeWrapper(
				activity.getParent(), R.style.DialogTheme);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		TextView title = (TextView) view.findViewById(R.id.text_title);
		title.setText(activity.getResources().getString(message));
		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setVisibility(View.GONE);
		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new RegisterFirstDialogCloseListener(this, dialog));
		confirm.setOnTouchListener(new RegisterFirstButtonTouchListener(this));
		dialog.show();
	}
	
	/**
	 * The launch extras are expected to be present, since getString is called on them directly.
	 * setupViews comes last because it reads the values read here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.index_member_register_first_activity);
		activity = this;	
		extras = getIntent().getExtras();
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(extras.getString("RegisterTitle"));	
		functionCode = extras.getString("functionCode");
		accountType = extras.getString("account_type");
		accountNote = extras.getString("account_note");
		mailNote = extras.getString("mail_note");
		deviceId = AppUtils.getStoreCode();
		
		AnalyticsTracker.restoreTracker(activity);
		setupViews();
	}
	
	/**
	 * The Back key (code 4) goes straight to IndexMemberActivityStack.goBack and is reported as
	 * handled.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent keyevent) {
		boolean flag;
		switch (keycode) {
		case 4:
			IndexMemberActivityStack.getInstance().goBack();
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keycode, keyevent);
		}

		return flag;
	}
	
	/**
	 * Paired with the stop report in onStop, so Google Analytics sees this screen's start and stop
	 * together.
	 */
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
