/*
 * Hosts the member screens as a stack of child activities. onCreate publishes itself as the static
 * instance, hands two new lists to setStacks, reads functionCode and starts VipStringLoadThread;
 * child screens read MemberStrings through getInstance().getMemberInfo(). Back presses are
 * dispatched on the last entry of activityNames: a detail screen asks about logout, a reply screen
 * asks about leaving, and the opinion screen goes back only in "content" mode and otherwise
 * presses its own back button. logout reads the account and store, starts LogoutRequestThread,
 * clears the preferences and goes back.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.MemberStrings;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexMemberActivityStack extends LBActivityStack {
	private String functionCode;
	/**
	 * The same list objects are passed to setStacks in onCreate; onKeyDown reads the last element
	 * of activityNames.
	 */
	private ArrayList activityRefs;
	private ArrayList activityNames;
	Bundle extras;
	Handler handler = new Handler();
	private final String prefsName = "MemberData";
	MemberStrings memberInfo;
	/**
	 * Must be set through setOpinionActivity before back is pressed on the opinion screen, which
	 * dereferences it.
	 */
	private IndexMemberOpinionActivity opinionActivity = null;

	public void setOpinionActivity(IndexMemberOpinionActivity opinionActivity) {
		this.opinionActivity = opinionActivity;
	}

	/**
	 * Null until onCreate runs; each later onCreate replaces it.
	 */
	public static IndexMemberActivityStack instance;

	public static IndexMemberActivityStack getInstance() {
		return instance;
	}

	public MemberStrings getMemberInfo() {
		return memberInfo;
	}

	public void startOpinionDetailActivity(Activity parent, Intent intent) {
		// The child's name is a class-name prefix plus the Title extra. For example,
		// "IndexMemberOpinionDetailActivity" + "Shop" does not start with
		// "IndexMemberOpinionActivity", so back on that child falls through to goBack.
		startChildActivity("IndexMemberOpinionDetailActivity" + intent.getStringExtra("Title"), intent);
	}

	public void startOpinionReplyActivity(Activity parent, Intent intent) {
		startChildActivity("IndexMemberOpinionReplyActivity" + intent.getStringExtra("Title"), intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		instance = this;

		activityRefs = new ArrayList();
		activityNames = new ArrayList();
		this.setStacks(activityRefs, activityNames);

		extras = this.getIntent().getExtras();
		functionCode = extras.getString("functionCode");

		AnalyticsTracker.restoreTracker(instance);

		fetchMemberInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// activityNames must hold at least one entry; when it is empty the index is -1 and get
			// throws.
			int size = activityNames.size() - 1;
			String lastClass = (String) activityNames.get(size);
			
			// the class name of the last view decides how back is handled
			if (lastClass.startsWith("IndexMemberDetailActivity")) {
				showLogoutDialog();
				return true;
			} else if (lastClass.startsWith("IndexMemberOpinionReplyActivity")) {
				showLeaveMessageDialog();
				return true;
			} else if (lastClass.startsWith("IndexMemberOpinionActivity")) {
				// opinionActivity.mode must be non-null here.
				if (opinionActivity.mode.equals("content")) {
					goBack();
				} else {
					opinionActivity.backToOpinionButton.performClick();
				}
				return true;
			}

			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fetchMemberInfo() {
		new VipStringLoadThread(this).start();
	}

	private void showLeaveMessageDialog() {

		LayoutInflater inflater = (LayoutInflater) instance
				.getApplicationContext().getSystemService(
						LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.text_dialog, null);

		ContextThemeWrapper themedContext;
		themedContext = new ContextThemeWrapper(instance.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		TextView titleText = (TextView) dialogLayout
				.findViewById(R.id.text_title);

		titleText.setText(instance.getResources().getString(
				R.string.member_opinion_leave_message));

		Button btnCancel = (Button) dialogLayout
				.findViewById(R.id.button_cancel);
		btnCancel.setOnClickListener(new StackAlertDismissListener(this, dialog));

		Button btnConfirm = (Button) dialogLayout
				.findViewById(R.id.button_sure);
		// button_sure leaves the reply screen, while button_cancel only dismisses.
		btnConfirm.setOnClickListener(new StackLeaveClickListener(this, dialog));
		btnConfirm.setOnTouchListener(new StackOptionTouchListener(this));

		dialog.show();
	}

	/**
	 * Values are read before the clear so the logout thread still gets them. commit then writes
	 * synchronously, so a login screen created after goBack sees empty "MemberData" and skips
	 * auto-login.
	 */
	final void logout() {
		SharedPreferences sp = getSharedPreferences(prefsName, MODE_PRIVATE);
		String account = sp.getString("account", "");
		String store = sp.getString("store", "");

		new LogoutRequestThread(this, account, store).start();

		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();

		goBack();
	}

	/**
	 * Confirmation built from logout_text_dialog: cancel gets StackDismissListener and confirm
	 * gets StackLogoutConfirmListener, both with the dialog.
	 */
	private void showLogoutDialog() {
		LayoutInflater inflater = (LayoutInflater) instance
				.getApplicationContext().getSystemService(
						LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater
				.inflate(R.layout.logout_text_dialog, null);

		ContextThemeWrapper themedContext;
		themedContext = new ContextThemeWrapper(instance.getParent(),
				R.style.DialogTheme);

		AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.create();

		TextView titleText = (TextView) dialogLayout
				.findViewById(R.id.text_title);
		TextView contentText = (TextView) dialogLayout
				.findViewById(R.id.text_content);

		titleText.setText(getResources().getString(R.string.member_logout));
		contentText.setText(getResources().getString(
				R.string.member_logout_message));

		Button btnCancel = (Button) dialogLayout
				.findViewById(R.id.button_cancel);
		btnCancel.setOnClickListener(new StackDismissListener(this, dialog));

		Button btnConfirm = (Button) dialogLayout
				.findViewById(R.id.button_sure);
		btnConfirm
				.setOnClickListener(new StackLogoutConfirmListener(this, dialog));

		btnConfirm.setOnTouchListener(new StackButtonTouchListener(this));
		dialog.show();
	}
}
