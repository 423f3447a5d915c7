/*
 * Collects the second page of member-registration details (names, phone, address, comment,
 * birthday and sex) and shows the dialogs that feed it. onCreate reads the launching extras into
 * fields and a SearchFilter, then initViews wires each field and button to listener classes that
 * call back into the show…Dialog methods. All four dialogs are built on the parent activity's
 * context, so this screen runs as a child inside another activity, and back navigation goes to the
 * member activity stack instead of finishing here. intentExtras and activity are shared state that
 * onCreate must set before any other method runs.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexMemberRegisterSecondActivity extends Activity {

	IndexMemberRegisterSecondActivity activity;
	EditText nameEdit;
	EditText phoneEdit;
	TextView birthdayText;
	String cachedText;
	String extraText;
	String cachedSignature;
	TextView sexText;
	EditText realNameEdit;
	EditText addressEdit;
	EditText commentEdit;
	private Button sendButton;
	private TextView commandText;
	private String functionCode = null;
	String accountText = "";
	String sessionToken = "";
	String signatureText = "";
	private int sexCode = -1;
	private int validationCode = -1;
	/**
	 * Created with the activity on the thread that builds it, so it is bound to the main looper
	 * and can receive work from other threads.
	 */
	Handler handler = new Handler();
	ProgressDialog progressDialog = null;
	private HashMap fieldMap = null;
	private ArrayList itemList = null;
	/**
	 * Built in onCreate from four launch extras: Account, Signature, Mail and ContactEmailFlag.
	 */
	SearchFilter memberInfo = null;
	private ImageView backImage;
	private RelativeLayout backLayout;
	private Bundle intentExtras;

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

	/**
	 * Needs activity and intentExtras already set, because it reads resources through activity and
	 * the comment hint through intentExtras.
	 */
	private void initViews() {
		commandText = (TextView)findViewById(R.id.bottom_command_text);
		String name = activity.getResources().getString(R.string.member_name);
		String birthday = activity.getResources().getString(R.string.member_birthday);
		String sex = activity.getResources().getString(R.string.member_sex);
		// Places the three localized field labels into the member_register_command1 format string,
		// in the order name, birthday, sex.
		String command = String.format(activity.getResources().getString(R.string.member_register_command1), name, birthday, sex);
		commandText.setText(command);

		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		nameEdit = (EditText)findViewById(R.id.edit_member_name);
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0); //强制隐藏键盘
		
		phoneEdit = (EditText)findViewById(R.id.edit_member_phone);
		imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0); //强制隐藏键盘
		
		realNameEdit = (EditText)findViewById(R.id.edit_member_real_name);
		imm.hideSoftInputFromWindow(realNameEdit.getWindowToken(), 0); //强制隐藏键盘
		
		addressEdit = (EditText)findViewById(R.id.edit_member_address);
		imm.hideSoftInputFromWindow(addressEdit.getWindowToken(), 0); //强制隐藏键盘
		
		commentEdit = (EditText)findViewById(R.id.edit_member_comment);
		// The hint comes from the notice_note extra, so this text changes with the caller rather
		// than with a resource.
		commentEdit.setHint(intentExtras.getString("notice_note"));
		imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0); //强制隐藏键盘

    	backLayout = (RelativeLayout)findViewById(R.id.back_layout);
    	backImage = (ImageView)findViewById(R.id.image_back);
    	backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
    	backImage.setVisibility(View.VISIBLE);
    	backLayout.setOnClickListener(new MemberBackClickListener2(this));
    	backLayout.setOnTouchListener(new MemberRowTouchListener(this));

		birthdayText = (TextView)findViewById(R.id.birthday_text);
		// A tap on the birthday or sex text goes through these listeners, which hold this activity
		// to open the matching dialog.
		birthdayText.setOnClickListener(new MemberFirstClickListener(this));

		sexText = (TextView)findViewById(R.id.sex_text);
		sexText.setOnClickListener(new MemberSecondClickListener(this));

		initSendButton();
	}

	/**
	 * Shows a one-button message with the string resource msgId as its title. Cancel is hidden, so
	 * confirm is the only way out, and its listener is given the dialog instance.
	 */
	final void showMessageDialog(int msgId) {
		LayoutInflater lf = (LayoutInflater)this.activity.getApplicationContext()
			.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dlg = lf.inflate(R.layout.text_dialog, null);
		// The theme wrapper sits on getParent(), so this works only while the screen is hosted by
		// a parent activity.
		Context ctxt = new ContextThemeWrapper(this.activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder bld = new AlertDialog.Builder(ctxt);
		bld.setView(dlg);
		AlertDialog adlg = bld.create();
		
		TextView title = (TextView) dlg.findViewById(R.id.text_title);
		title.setText(this.activity.getResources().getString(msgId));
			
		Button cancel = (Button) dlg.findViewById(R.id.button_cancel);
		cancel.setVisibility(View.GONE);
		Button sure = (Button) dlg.findViewById(R.id.button_sure);
		sure.setOnClickListener(new RegisterSecondDialogCloseListener(this, adlg));
		sure.setOnTouchListener(new RegisterSecondTouchListener(this));
		
		adlg.show();
	}

	private void initSendButton() {
		sendButton = (Button)findViewById(R.id.button_send);
		sendButton.setOnClickListener(new MemberSaveClickListener(this));
	}

	/**
	 * The title depends on the validation extra: none selects member_register_success1 and manual
	 * selects member_register_success2. Any other value leaves the title as it is in the inflated
	 * layout.
	 */
	final void showRegisterFinishDialog() {
		LayoutInflater lf = (LayoutInflater)activity.getApplicationContext()
			.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dlg = lf.inflate(R.layout.member_register_finish_dialog, null);
		TextView title = (TextView)dlg.findViewById(R.id.title_text);
		String val = intentExtras.getString("validation");
		if (val.equals("none"))
			title.setText(R.string.member_register_success1);
		else if (val.equals("manual"))
			title.setText(R.string.member_register_success2);
		Context ctxt = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder bld = new AlertDialog.Builder(ctxt);
		bld.setView(dlg);
		AlertDialog adlg = bld.create();

		Button sure = (Button)dlg.findViewById(R.id.button_sure);
		sure.setOnClickListener(new DialogDismissClickListener3(this, adlg));
		sure.setOnTouchListener(new RegisterSecondButtonTouchListener(this));
		adlg.show();
	}

	/**
	 * The confirm listener gets the year, month and day field views rather than their text,
	 * because the fields are still empty when the dialog opens. They can only be read once confirm
	 * is tapped.
	 */
	final void showDateDialog() {
		LayoutInflater lf = (LayoutInflater)this.activity.getApplicationContext()
			.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dlg = lf.inflate(R.layout.member_date_dialog, null);
		Context ctxt = new ContextThemeWrapper(this.activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder bld = new AlertDialog.Builder(ctxt);
		bld.setView(dlg);
		AlertDialog adlg = bld.create();
		
		EditText yearText = (EditText) dlg.findViewById(R.id.year);
		EditText monthText = (EditText) dlg.findViewById(R.id.month);
		EditText dayText = (EditText) dlg.findViewById(R.id.day);
		
		Button cancel = (Button) dlg.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new RegisterSecondDialogCancelListener(this, adlg));

		Button sure = (Button) dlg.findViewById(R.id.button_sure);
		sure.setOnClickListener(new RegisterSecondBirthdayConfirmListener(this, yearText, monthText, dayText, adlg));
		sure.setOnTouchListener(new RegisterSecondSubmitTouchListener(this));
		
		adlg.show();
	}

	/**
	 * Each option has its own listener, which receives the tapped TextView and the dialog. That
	 * lets one handler read which choice was made.
	 */
	final void showSexDialog() {
		LayoutInflater lf = (LayoutInflater)this.activity.getApplicationContext()
			.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dlg = lf.inflate(R.layout.member_sex_dialog, null);
		Context ctxt = new ContextThemeWrapper(this.activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder bld = new AlertDialog.Builder(ctxt);
		bld.setView(dlg);
		AlertDialog adlg = bld.create();
		
		TextView girl = (TextView) dlg.findViewById(R.id.girl);
		girl.setOnClickListener(new RegisterSecondGenderSelectListener(this, girl, adlg));
		
		TextView boy = (TextView) dlg.findViewById(R.id.boy);
		boy.setOnClickListener(new MemberBoyClickListener(this, boy, adlg));
		adlg.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_register_second_activity);
		this.activity = this;
		
		// Extras are saved in a field because initViews and showRegisterFinishDialog read them
		// later.
		Intent intent = this.getIntent();
		intentExtras = intent.getExtras();
		TextView title = (TextView)findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		String val = intentExtras.getString("RegisterTitle");
		title.setText(val);

		functionCode = intentExtras.getString("functionCode");

		memberInfo = new SearchFilter();
		memberInfo.setTitle(intentExtras.getString("Account"));
		memberInfo.setRights(intentExtras.getString("Signature"));
		memberInfo.setFormat(intentExtras.getString("Mail"));
		memberInfo.setPages(intentExtras.getString("ContactEmailFlag"));

		// sessionToken takes the app-wide store code, not a value from the intent.
		sessionToken = AppUtils.getStoreCode();
		AnalyticsTracker.restoreTracker(activity);

		// Runs last so that activity, intentExtras and the theme lookup are ready.
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		// Back is passed to the member activity stack. Returning true consumes the key, so the
		// default handling that finishes this activity does not run.
		case KeyEvent.KEYCODE_BACK:
			IndexMemberActivityStack.getInstance().goBack();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
