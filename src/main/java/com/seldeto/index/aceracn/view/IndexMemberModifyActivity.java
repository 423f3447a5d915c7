/*
 * Lets the member edit profile data or change the password on two tabs. onCreate fills the title
 * labels and calls startLoading, which seeds a SearchFilter with account, signature and store from
 * the "MemberData" preferences, shows a spinner and runs MemberLoginThread3 on a new thread.
 * bindViews then dismisses the spinner and fills the form from memberInfo, so the remaining fields
 * must be set before it runs. saveData and savePassword validate input locally and show a text
 * dialog on the first failure; only input that passes starts MemberModifyThread or
 * PasswordChangeThread. Dialogs and spinners use the parent activity's context.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexMemberModifyActivity extends Activity {

	IndexMemberModifyActivity activity;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private final String prefsName = "MemberData";
	private String functionCode = null;
	
	private DisplayMetrics displayMetrics;
	
	//Layouts
	private RelativeLayout backLayout, contactMailToggle;
	
	//ImageViews
	private ImageView backImage;
	
	//Buttons
	Button dataModifyButton, passwordModifyButton, dataSendButton, passwordSendButton;
	
	//Edits
	private EditText realNameEdit, phoneEdit, addressEdit, mailEdit;
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	
	//TextViews
	private TextView nameText, accountText, birthdayText, sexText, nameLabel, accountLabel, bottomCommandText;
	TextView toggleYesText, toggleNoText;
	
	//Scrollviews
	ScrollView contentLayout, passwordContent;
	
	//Views
	View dataView, passwordView;
	
	/**
	 * contactMailOn mirrors the contact-mail toggle: bindViews sets it from memberInfo's pages
	 * flag and saveData writes it back as "Y" or "N".
	 */
	boolean dataChanged, contactMailOn = false;
	
	ArrayList fieldList;
	
	/**
	 * The no-argument Handler binds to the looper of the constructing thread, the main thread for
	 * an Activity.
	 */
	Handler handler = new Handler();
	
	ProgressDialog progressDialog = null;
	
	/**
	 * Field mapping used by bindViews and saveData: language is the real name, duration the phone,
	 * keywords the address, format the mail, pages the contact-mail flag, artist the name, bitrate
	 * the birthday, publisher the sex, title the account and rights the signature.
	 */
	SearchFilter memberInfo = null;

	boolean loginSucceeded;
	
	String note = "";
	
	private int oldIndex = -1, newIndex = -1;
	
	private HashMap cache = null;
	
	private ArrayList items = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_modify_activity);
		activity = this;

		//Get the information necessary to create this view
		Bundle extras = getIntent().getExtras();
		TextView titleText = (TextView)findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(extras.getString("ModifyDataTitle"));

		functionCode = extras.getString("functionCode");
		
		preferences = activity.getSharedPreferences(prefsName, 0);
		
		//Retrieve the current display metrics
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Created empty and filled in stages: startLoading sets three fields, and the rest must be
		// set before bindViews reads them.
		memberInfo = new SearchFilter();
		
		accountLabel = (TextView) findViewById(R.id.member_modify_data_account_text);
		accountLabel.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getLoginAccount());
		nameLabel = (TextView) findViewById(R.id.member_modify_data_name_text);
		nameLabel.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getDetailName());
		
		AnalyticsTracker.restoreTracker(activity);

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new ModifyBackListener(this));
		backLayout.setOnTouchListener(new LayoutTouchListener(this));
		// Loading starts at creation rather than on resume, so the data is fetched once per
		// activity instance.
		startLoading();		
	}
	
	private void startLoading(){

		memberInfo.setTitle(preferences.getString("account", ""));
		memberInfo.setRights(preferences.getString("signature", ""));
		memberInfo.setAlbum(preferences.getString("store", ""));
		
		// The spinner is built on the parent activity's context, so this activity must be embedded
		// in a parent.
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		
		MemberLoginThread3 login = new MemberLoginThread3(this);
		// The login runnable runs on a new plain thread, off the main thread.
		new Thread(login).start();
	}
	
	@Override
	protected void onStart() {
		super.onStart();	
		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.j.a((Context) this).c(this);	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Consuming the back key stops the platform from finishing this activity; navigation
			// stays with the stack.
			IndexMemberActivityStack.getInstance().goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	final void bindViews(){
		
		// Dismisses whichever spinner progressDialog currently holds; the null check covers the
		// case where none was created.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		
		bottomCommandText = (TextView) findViewById(R.id.member_modify_data_bottom_command_text);
		String name = activity.getResources().getString(R.string.member_detail_name);
		String birthday = activity.getResources().getString(R.string.member_birthday);
		String sex = activity.getResources().getString(R.string.member_sex);
		// The resource must hold three format placeholders, filled in order with the name,
		// birthday and sex labels. The result is parsed as HTML, so markup in the resource is
		// applied.
		String command = String.format(activity.getResources().getString(R.string.member_modify_command1), name, birthday, sex);
		bottomCommandText.setText(Html.fromHtml(command));
		
		//Fill views
		realNameEdit = (EditText) findViewById(R.id.member_modify_data_real_name_edit);
		realNameEdit.setText(memberInfo.getLanguage());
		
		phoneEdit = (EditText) findViewById(R.id.member_modify_data_phone_edit);
		phoneEdit.setText(memberInfo.getDuration());
		
		addressEdit = (EditText) findViewById(R.id.member_modify_data_address_edit);
		addressEdit.setText(memberInfo.getKeywords());
		
		mailEdit = (EditText) findViewById(R.id.member_modify_data_mail_edit);
		mailEdit.setText(memberInfo.getFormat());
		
		
		//Contact mail toggle items
		contactMailToggle = (RelativeLayout) findViewById(R.id.member_modify_data_contact_mail_flag_toggle);
		toggleYesText = (TextView) findViewById(R.id.toggle_text_yes);
		toggleNoText = (TextView) findViewById(R.id.toggle_text_no);
		
		// Only exactly "Y" turns the flag on; "N", "" or any other value turns it off. getPages
		// must not return null here, or equals throws.
		if(memberInfo.getPages().equals("Y"))
		{
			contactMailOn = true;
			// The selected side is colored link_blue and the other side button_gray2.
			toggleYesText.setTextColor(activity.getResources().getColor(R.color.link_blue));
			toggleNoText.setTextColor(activity.getResources().getColor(R.color.button_gray2));
		}
		else
		{
			contactMailOn = false;
			toggleYesText.setTextColor(activity.getResources().getColor(R.color.button_gray2));
			toggleNoText.setTextColor(activity.getResources().getColor(R.color.link_blue));
		}
			
		contactMailToggle.setOnClickListener(new TabToggleListener(this));
		
		nameText = (TextView) findViewById(R.id.member_modify_data_name);
		nameText.setText(memberInfo.getArtist());
		
		accountText = (TextView) findViewById(R.id.member_modify_data_account);
		accountText.setText(memberInfo.getTitle());
				
		birthdayText = (TextView) findViewById(R.id.member_modify_data_birthday);
		birthdayText.setText(memberInfo.getBitrate());
		
		sexText = (TextView) findViewById(R.id.member_modify_data_sex);
		sexText.setText(memberInfo.getPublisher());

		//Initialize views
		contentLayout = (ScrollView) findViewById(R.id.content_layout);
		passwordContent = (ScrollView) findViewById(R.id.member_modify_password_content_layout);
		// Kept in package-private fields, which the tab listeners can reach through the activity
		// they receive.
		dataModifyButton = (Button) findViewById(R.id.data_modify_button);
		passwordModifyButton = (Button) findViewById(R.id.password_modify_button);
				
		//Set on click listeners
		dataView = findViewById(R.id.data_view);
		passwordView = findViewById(R.id.password_view);
		dataModifyButton.setOnClickListener(new FirstTabClickListener(this));
		passwordModifyButton.setOnClickListener(new SecondTabClickListener(this));
		
		//Initialize data section
		dataSendButton = (Button)findViewById(R.id.button_data_send);
		dataSendButton.setOnClickListener(new ModifyReloadListener(this));
		dataSendButton.setOnTouchListener(new ModifyLinkTouchListener(this));
		
		//Initialize password section
		oldPasswordEdit = (EditText) findViewById(R.id.member_modify_password_old_edit);
		newPasswordEdit = (EditText) findViewById(R.id.member_modify_password_new_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.member_modify_password_confirm_edit);

		passwordSendButton = (Button)findViewById(R.id.button_password_send);
		passwordSendButton.setOnClickListener(new ModifySubmitListener(this));
		passwordSendButton.setOnTouchListener(new ModifyTextTouchListener(this));

	}
	
	final void saveData(){
		
		// These three values are copied into memberInfo before the mail check, so a rejected save
		// still leaves the edited values there. The mail and the contact flag are written only
		// after validation passes.
		memberInfo.setLanguage(realNameEdit.getEditableText().toString());
		memberInfo.setDuration(phoneEdit.getEditableText().toString());
		memberInfo.setKeywords(addressEdit.getEditableText().toString());
		
		String mail = mailEdit.getEditableText().toString();
		// Blank or whitespace-only mail is rejected before the format check runs; each failure
		// shows one dialog and stops the save.
		if(mail == null || mail.trim().length() == 0){
			showTextDialog(R.string.member_modify_mail_null);
			return;
		}
		
		if(!AppUtils.isValidEmail(mail)){
			showTextDialog(R.string.member_mail_format_error);
			return;
		}
		
		memberInfo.setFormat(mail);
		if(contactMailOn)
		{
			memberInfo.setPages("Y");
		}
		else
		{
			memberInfo.setPages("N");
		}
		
		//Modify data on server
		InputMethodManager  imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard before the spinner appears, once for each edit field's window
		// token.
		imm.hideSoftInputFromWindow(realNameEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(addressEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(mailEdit.getWindowToken(), 0);
		
		progressDialog = new ProgressDialog(activity.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getResources().getString(R.string.member_sending));
		progressDialog.show();
		
		MemberModifyThread reg = new MemberModifyThread(this);
		// Started only after the sending spinner is showing.
		reg.start();
	}
	
	final void savePassword(){
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		
		// These checks do not trim, so a password made only of spaces counts as entered.
		if(oldPassword.length() == 0 || newPassword.length() == 0 || confirmPassword.length() == 0){
			showTextDialog(R.string.member_password_null);
			return;
		}
		
		// getRights() is compared with encodePassword output, so it must hold the encoded
		// password. If it is null, equals returns false and every attempt stops here.
		if(!AppUtils.encodePassword(oldPassword).equals(memberInfo.getRights())){
			showTextDialog(R.string.member_modify_old_password_check_failed);
			return;
		}
		
		// Runs only after the old password has matched, so an equal encoded value means the new
		// password is the same as the current one.
		if(AppUtils.encodePassword(newPassword).equals(memberInfo.getRights())){
			showTextDialog(R.string.member_password_new_old_the_same);
			return;
		}
		
		// The confirmation is compared as raw text after the encoding checks: new "abc1" with
		// confirm "abc2" fails here even though the earlier checks passed.
		if(!newPassword.equals(confirmPassword)){
			showTextDialog(R.string.member_check_password_failed);
			return;
		}
		
		//Modify password on server
		PasswordChangeThread thread = new PasswordChangeThread(this, newPassword);
		thread.start();
	}
	
	/**
	 * Uses the title from the given resource and hides the cancel button; the confirm listener
	 * receives the alert so it can close it.
	 */
	final void showTextDialog(int resId){

		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.text_dialog, null);
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
		builder.setView(layout);
		
		final AlertDialog alert = builder.create();
		
		TextView titleText = (TextView) layout.findViewById(R.id.text_title);
		
		titleText.setText(activity.getResources().getString(resId));
	
		Button firstButton = (Button) layout.findViewById(R.id.button_cancel);
		firstButton.setVisibility(View.GONE);
		
		Button sureButton = (Button) layout.findViewById(R.id.button_sure);
		sureButton.setOnClickListener(new DialogDismissListener4(this, alert));
		sureButton.setOnTouchListener(new ButtonTouchListener3(this));
	
		alert.show();
	}
}
