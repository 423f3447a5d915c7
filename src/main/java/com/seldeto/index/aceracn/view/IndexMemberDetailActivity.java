/*
 * Shows the logged-in member's stored profile (account, name, grade, registration date) with a
 * title image, a coupon button and a rights link, and offers logout and text dialogs. On the first
 * onResume, loadMemberInfo copies the "MemberData" shared preferences into a SearchFilter, and
 * initViews binds it to the views and starts MemberPhotoLoader. Later resumes only rebuild a
 * partial SearchFilter and start MemberLoginThread2 on a new thread. Labels and button texts come
 * from the member info held by IndexMemberActivityStack, and both back paths hand navigation to
 * that stack's goBack. Every dialog is built on the parent activity's context, so the activity
 * must run inside a parent.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexMemberDetailActivity extends Activity {
	
	IndexMemberDetailActivity activity;
	Bundle extras;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * IndexMemberModifyActivity uses the same preferences file name, so both screens read the same
	 * stored member fields, and logout's clear empties them for both.
	 */
	private final String prefsName = "MemberData";
	
	//Layouts
	private RelativeLayout backLayout, memberRightLayout;

	//ImageViews
	private ImageView backImage;
	ImageView titleImage;
	
	//ImageButtons
	private ImageButton editButton;
	
	//Buttons
	Button opinionButton, couponButton;
	
	//TextViews
	private TextView accountTitle, nameTitle, gradeTitle, memberRightText;
	private TextView accountText, nameText, gradeText, registerDateText;
	
	//Objects
	ArrayList<SearchFilter> memberList;
	private String functionCode = null;

	//Help variables
	SearchFilter memberInfo;
	/**
	 * Set true in onCreate and cleared by loadMemberInfo, so initViews runs at most once per
	 * activity instance and every later resume takes the reload path.
	 */
	private boolean firstResume;
	
	//Image loading variables
	private RelativeLayout contentImageLayout;
	
	Bitmap bitmap;
	BitmapFactory.Options bitmapOptions = null;
	private DisplayMetrics displayMetrics = null;
	
	/**
	 * Filled in initViews: screenWidth is the display width in pixels and titleImageHeight is
	 * derived from it at a 4:15 ratio.
	 */
	int titleImageHeight, screenWidth;

	boolean loaded;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs it, which for an
	 * Activity is the main thread.
	 */
	Handler handler = new Handler();

	//Connection Variables
	String memberRight = "", mainImageUrl = "";
	ProgressBar progressBar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_detail_activity);
		activity = this;
		loaded = true;

		//Get the information necessary to create this view
		extras = getIntent().getExtras();

		TextView titleText = (TextView)findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		// Requires the launching intent to carry extras: getExtras returns null when there are
		// none, and this first getString would then throw.
		titleText.setText(extras.getString("Title"));

		functionCode = extras.getString("functionCode");
		// Read later by the click listener on memberRightLayout, which passes it to
		// showRightDialog.
		memberRight = extras.getString("MemberRight");
		mainImageUrl = extras.getString("MainImageUrl");

		firstResume = true;
		
		// Mode 0 is MODE_PRIVATE.
		preferences = activity.getSharedPreferences(prefsName, 0);

		//Initialize all of the text view members to the default member values
		accountTitle = (TextView) findViewById(R.id.member_data_account_title);
		// These title labels come from the stack's shared member info, while the value fields
		// filled in initViews come from stored preferences.
		accountTitle.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getLoginAccount());
		nameTitle = (TextView) findViewById(R.id.member_data_name_title);
		nameTitle.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getDetailName());
		gradeTitle = (TextView) findViewById(R.id.member_data_grade_title);
		gradeTitle.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getGradeSeq());
		
		AnalyticsTracker.restoreTracker(activity);

		backImage = (ImageView) findViewById(R.id.back_image);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IndexMemberActivityStack.getInstance().goBack();
			}
		});
		backImage.setVisibility(View.VISIBLE);
		// The click listener performs the navigation; the touch listener separately receives the
		// raw touch events for the same layout.
		backLayout.setOnTouchListener(new DetailLayoutTouchListener(this));
		
		//Initialize all of the button objects
		editButton = (ImageButton) findViewById(R.id.image_edit);
		editButton.setColorFilter(AppUtils.getInstance().getIconColor());
		editButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The first resume after creation builds the views from stored data; any later resume only
	 * refreshes memberInfo in the background and does not rebind views here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(firstResume){
			loadMemberInfo();
		} else {
			reloadMemberInfo();
		}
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
			// Consuming the back key stops the platform from finishing this activity itself, so
			// navigation stays with the stack.
			IndexMemberActivityStack.getInstance().goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void loadMemberInfo() {
		// Cleared first so that no later resume repeats the view setup.
		firstResume = false;

		// Key-to-setter mapping: account to title, signature to rights, vip_grade_name to year,
		// name to artist, creation_date to tagline, store to album; initViews reads title, artist,
		// year and tagline back into the text fields. Missing keys become empty strings, so a
		// cleared file shows blank fields instead of failing.
		memberInfo = new SearchFilter();
		memberInfo.setTitle(preferences.getString("account", ""));
		memberInfo.setRights(preferences.getString("signature", ""));
		memberInfo.setYear(preferences.getString("vip_grade_name", ""));
		memberInfo.setArtist(preferences.getString("name", ""));
		memberInfo.setTagline(preferences.getString("creation_date", ""));
		memberInfo.setAlbum(preferences.getString("store", ""));

		initViews();
	}
	
	private void reloadMemberInfo() {

		// Only account, signature and store are reloaded; year, artist and tagline stay unset on
		// this new object, and no view is rebound in this method.
		memberInfo = new SearchFilter();
		memberInfo.setTitle(preferences.getString("account", ""));
		memberInfo.setRights(preferences.getString("signature", ""));
		memberInfo.setAlbum(preferences.getString("store", ""));

		MemberLoginThread2 memberLogin = new MemberLoginThread2(this);
		// The runnable runs on a new plain thread, off the main thread.
		new Thread(memberLogin).start();
	}

	/**
	 * Initialize views
	 * 
	 */
	final void initViews(){
		
		//Retrieve the current display resolution to optimize image loading
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		bitmapOptions = new BitmapFactory.Options();
		// With inScaled false, BitmapFactory applies no density scaling, so bitmaps decoded with
		// these options keep their pixel size; inDensity records the screen dpi.
		bitmapOptions.inScaled = false;
		bitmapOptions.inDensity = displayMetrics.densityDpi;

		//Title image
		screenWidth = displayMetrics.widthPixels;
		// Integer math with the multiply first keeps precision: a 1000-pixel width gives 4000/15 =
		// 266, whereas dividing first would give 66*4 = 264.
		titleImageHeight = (screenWidth * 4) / 15;
		
		contentImageLayout = (RelativeLayout) findViewById(R.id.content_image_layout);
		
		titleImage = (ImageView) findViewById(R.id.content_layout_title_image);
		titleImage.setMinimumHeight(titleImageHeight);
		titleImage.setMinimumWidth(screenWidth);
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// Made visible before the photo loader is started.
		progressBar.setVisibility(View.VISIBLE);
		
		// Started before the text fields below are filled, so it is already running while the rest
		// of initViews executes.
		MemberPhotoLoader imageLoader = new MemberPhotoLoader(this);
		imageLoader.start();
		
		//Initialize all of the text view members to the default member values
		accountText = (TextView) findViewById(R.id.member_data_account);
		accountText.setText(memberInfo.getTitle());
		nameText = (TextView) findViewById(R.id.member_data_name);
		nameText.setText(memberInfo.getArtist());
		gradeText = (TextView) findViewById(R.id.member_data_grade);
		gradeText.setText(memberInfo.getYear());
		registerDateText = (TextView) findViewById(R.id.member_data_register_date);
		registerDateText.setText(memberInfo.getTagline());

		couponButton = (Button) findViewById(R.id.coupon_button);
		couponButton.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getDetailBenefits());

		// drawable is the normal background and drawable1 the pressed one; both get the same
		// stroke width and corner radius, and DetailTextTouchListener receives both together with
		// their text colors.
		GradientDrawable drawable = new GradientDrawable();
		GradientDrawable drawable1 = new GradientDrawable();
		int headSetTextColor = AppUtils.getInstance().getButtonTextColor();
		// The pressed color scales each channel to 80% and truncates: text color (200, 100, 50)
		// becomes (160, 80, 40). Color.rgb makes the result fully opaque, dropping any alpha of
		// the source.
		int headparkColor = Color.rgb((int)(Color.red(headSetTextColor) * 0.8f),(int)(Color.green(headSetTextColor) * 0.8f),(int)(Color.blue(headSetTextColor) * 0.8f));
		// dp are converted to pixels, rounding half up: at density 2.625 the border is
		// (int)(2.625+0.5) = 3 px and the radius (int)(10.5+0.5) = 11 px.
		int boder = (int) (1 * displayMetrics.density + 0.5f);
		int radio = (int) (4 * displayMetrics.density +0.5f);
		drawable.setStroke(boder, headSetTextColor);
		drawable.setColor(AppUtils.getInstance().getButtonColor());
		drawable.setCornerRadius(radio);
		drawable1.setStroke(boder, headparkColor);
		// The pressed fill applies the same 80% channel scaling to the configured button color.
		drawable1.setColor(Color.rgb((int)(Color.red(AppUtils.getInstance().getButtonColor())* 0.8f), (int)(Color.green(AppUtils.getInstance().getButtonColor()) * 0.8f), (int)(Color.blue(AppUtils.getInstance().getButtonColor()) * 0.8f)));
		drawable1.setCornerRadius(radio);
		couponButton.setBackgroundDrawable(drawable);
		couponButton.setTextColor(headSetTextColor);

		couponButton.setOnClickListener(new CouponOpenClickListener(this));

		couponButton.setOnTouchListener(new DetailTextTouchListener(this,headparkColor,drawable1,headSetTextColor,drawable));

		opinionButton = (Button) findViewById(R.id.opinion_button);
		// Hidden, yet still given text and listeners, so showing it again needs no further setup.
		opinionButton.setVisibility(View.GONE);
		opinionButton.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getOpinion());

		opinionButton.setOnClickListener(new OpinionOpenClickListener(this));

		opinionButton.setOnTouchListener(new DetailTextButtonTouchListener(this));


		memberRightText = (TextView) findViewById(R.id.member_right_text);
		// " >" is appended to the rights label from the stack's member info.
		memberRightText.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getDetailRights() + " >");
		memberRightLayout = (RelativeLayout) findViewById(R.id.member_right_layout);
		memberRightLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				showRightDialog(memberRight);				
			}
			
		});
		
		editButton.setOnClickListener(new ModifyDataClickListener(this));
		
		editButton.setOnTouchListener(new DetailFilterTouchListener(this));
	}

	/**
	 * Perform the actual logout functionality
	 * 
	 */
	final void logout(){

		// Starts MemberLogoutThread, then removes every key in "MemberData" with commit, which
		// writes synchronously, and only then navigates back. Any later loadMemberInfo reads only
		// empty strings.
		MemberLogoutThread logout = new MemberLogoutThread(this);
		logout.start();
		preferences = activity.getSharedPreferences(prefsName, 0);
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		preferencesEditor.clear();
		preferencesEditor.commit();

		IndexMemberActivityStack.getInstance().goBack();

	}

	/**
	 * Display the logout dialog box to the user
	 * 
	 */
	final void showLogoutDialog(){

		// Each dialog in this class follows the same pattern: inflate a custom layout, wrap the
		// parent activity in DialogTheme, and give the button listeners the AlertDialog so they
		// can act on it.
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.logout_text_dialog, null);
		// The parent activity serves as the dialog context; getParent returns null when this
		// activity is not embedded, so a hosting parent is required.
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
		builder.setView(layout);

		final AlertDialog alert = builder.create();

		TextView titleText = (TextView) layout.findViewById(R.id.text_title);
		TextView messageText = (TextView) layout.findViewById(R.id.text_content);

		titleText.setText(activity.getResources().getString(R.string.member_logout));
		messageText.setText(activity.getResources().getString(R.string.member_logout_message));

		Button cancelButton = (Button) layout.findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new DetailDialogDismissListener(this, alert));
		Button sureButton = (Button) layout.findViewById(R.id.button_sure);
		sureButton.setOnClickListener(new DetailDialogConfirmListener(this, alert));
		sureButton.setOnTouchListener(new DetailButtonTouchListener(this));
		alert.show();
	}
	
	/**
	 * Puts the given text into a dialog whose cancel button is hidden, leaving the sure button as
	 * the only button in the layout.
	 */
	final void showRightDialog(String right){
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.member_right_dialog, null);
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
		builder.setView(layout);

		final AlertDialog alert = builder.create();

		TextView content = (TextView)layout.findViewById(R.id.text_content);
		content.setText(right);
		Button cancelButton = (Button) layout.findViewById(R.id.button_cancel);
		cancelButton.setVisibility(View.GONE);
		Button sureButton = (Button) layout.findViewById(R.id.button_sure);
		sureButton.setOnClickListener(new DetailDialogCancelListener(this, alert));
		sureButton.setOnTouchListener(new DetailSecondButtonTouchListener(this));
		alert.show();
	}
	
	/**
	 * Shows one string resource as the dialog title; the cancel button of text_dialog is hidden,
	 * so only the confirm button remains.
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
		sureButton.setOnClickListener(new DetailDialogCloseListener(this, alert));
		sureButton.setOnTouchListener(new DetailThirdButtonTouchListener(this));

		alert.show();
	}
	
}
