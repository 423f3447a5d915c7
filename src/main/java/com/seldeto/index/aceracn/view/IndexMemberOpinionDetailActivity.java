/*
 * Shows one opinion's details. onCreate fills the title, category and subject from the launch
 * extras and keeps the account, store and opinion id. Each onResume hides the list and starts
 * LoadDetailThread with this activity. setupList then builds MemberOpinionDetailAdapter over
 * opinions, shows the list and only then wires the reply button. Reply opens the reply screen
 * through IndexMemberActivityStack, while the title-bar back and the Back key both call goBack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexMemberOpinionDetailActivity extends Activity {
	IndexMemberOpinionDetailActivity activity = null;
	Bundle extras = null;
	private ListView opinionList = null;
	private RelativeLayout listLayout = null;
	
	private RelativeLayout backLayout;
	private MemberOpinionDetailAdapter detailAdapter = null;
	/**
	 * Handed as is to the detail adapter in setupList.
	 */
	ArrayList opinions = null;
	
	private ImageButton replyButton = null;
	private ImageView backImage = null;
	private TextView classificationText = null;
	private TextView subjectText = null;

	String account = null;
	private String store = null;
	String opinionId = null;
	
	Handler handler = new Handler();

	final class BackClickListener7 implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			IndexMemberActivityStack.getInstance().goBack();
		}
	}

	final class ImageButtonTouchListener6 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.category_title_bar_background_click);
			return false;
		}
	}

	final class ReplyClickListener3 implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Builds the reply extras from what is shown on screen plus the stored account and id.
			// The store goes under the key "Stroe", which is the key the reply screen reads.
			Intent intent = new Intent(
					IndexMemberOpinionDetailActivity.this,
					IndexMemberOpinionReplyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("Account", account);
			bundle.putString("Stroe", store);
			bundle.putString("Type", classificationText.getText()
					.toString());
			bundle.putString("Subject", subjectText.getText().toString());
			bundle.putString("Id", opinionId);
			intent.putExtras(bundle);
			IndexMemberActivityStack.getInstance().startOpinionReplyActivity(
					getParent(), intent);
		}
	}

	final class ImageButtonTouchListener5 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			v.setBackgroundResource(R.color.category_title_bar_background_click);
			return false;
		}
	}

	/**
	 * The reply button's listeners are bound only here, so tapping reply has no effect until
	 * setupList has run at least once.
	 */
	final void setupList() {
		opinionList = ((ListView) findViewById(R.id.listOpinion));
		detailAdapter = new MemberOpinionDetailAdapter(
				activity, opinions);
		opinionList.setAdapter(detailAdapter);
		listLayout.setVisibility(View.VISIBLE);
		replyButton.setOnClickListener(new ReplyClickListener3());
		replyButton.setOnTouchListener(new ImageButtonTouchListener5());
	}

	/**
	 * Hides the list until setupList makes it visible again.
	 */
	private void loadDetails() {
		listLayout.setVisibility(View.GONE);
		new LoadDetailThread(this).start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_opinion_detail_activity);
		activity = this;
		extras = getIntent().getExtras();
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(extras.getString("Title"));
		classificationText = (TextView) findViewById(R.id.classification_text);
		classificationText.setText(extras.getString("Type"));
		subjectText = (TextView) findViewById(R.id.subject_text);
		subjectText.setText(extras.getString("Subject"));
		account = extras.getString("Account");
		store = extras.getString("Store");
		opinionId = extras.getString("Id");
		listLayout = (RelativeLayout) findViewById(R.id.listLayout);
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		backImage = (ImageView)findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new BackClickListener7());
		backLayout.setOnTouchListener(new ImageButtonTouchListener6());
		
		replyButton = ((ImageButton) findViewById(R.id.image_reply));
		replyButton.setColorFilter(AppUtils.getInstance().getIconColor());
		replyButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Loads on every resume, so coming back from the reply screen fetches the details again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadDetails();
	}
	
	/**
	 * The Back key (code 4) goes straight to IndexMemberActivityStack.goBack, the same as the
	 * title-bar back, and is reported as handled.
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
}
