/*
 * Runs the reply form for one opinion. onCreate shows the account, category and subject passed in
 * by the detail screen, and keeps the account, store and opinion id for the send. The send button
 * goes through validateReply, which shows either a one-button notice or a confirm dialog. Only
 * confirming that dialog calls sendReply, which starts OpinionReplySubmitThread with this
 * activity. The title-bar back asks before leaving and, on confirm, calls
 * IndexMemberActivityStack.goBack; every dialog uses the text_dialog layout with DialogTheme over
 * the parent activity's context.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexMemberOpinionReplyActivity extends Activity {
	/**
	 * Set to this in onCreate. The dialog builders take resources and the parent context from it,
	 * so they work only after onCreate.
	 */
	IndexMemberOpinionReplyActivity activity;
	private RelativeLayout backLayout;

	String account = null;
	String store = null;
	String opinionId = null;

	private TextView titleText = null;
	private TextView accountText = null;
	private TextView classificationText = null;
	private TextView subjectText = null;
	EditText contentEdit = null;
	Button sendButton = null;
	private ImageView backImage = null;

	String content = "";
	/**
	 * Created while the activity is being constructed on the main thread, so it is bound to the UI
	 * thread's Looper.
	 */
	Handler handler = new Handler();
	
	/**
	 * Runs two checks in order. Text that is exactly empty gives the content-missing notice. Text
	 * of only spaces, such as "  ", passes the first check but trims to length 0, so the notice is
	 * member_opinion_send_message filled with the content label. Anything else opens the confirm
	 * dialog and returns before any notice is shown.
	 */
	final void validateReply() {
		String message;
		if (contentEdit.getText().toString().equals(""))
			message = getResources().getString(
					R.string.member_opinion_content_missing);
		else if (contentEdit.getText().toString().trim().length() == 0)
			message = String
					.format(getResources()
							.getString(R.string.member_opinion_send_message,
									getResources()
									.getString(R.string.member_opinion_content)));
		else {
			showSendConfirmDialog();
			return;
		}
		showMessageDialog(message);
	}

	/**
	 * The only path to sendReply: the confirm button of the send dialog dismisses the dialog, then
	 * starts the send.
	 */
	final class ReplyDialogOkClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		ReplyDialogOkClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
			sendReply();
		}
	}

	final class OpinionReplyCloseClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		OpinionReplyCloseClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	/**
	 * These touch listeners swap in the pressed background and return false, so the click still
	 * reaches the button.
	 */
	final class OpinionReplyButtonTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			v.setBackgroundResource(R.color.button_down);
			return false;

		}
	}
	
	/**
	 * Notice with a single button: cancel is hidden and confirm only dismisses.
	 */
	final void showMessageDialog(String message) {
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
		title.setText(message);

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setVisibility(View.GONE);

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new OpinionReplyDismissClickListener(dialog));
		confirm.setOnTouchListener(new OpinionReplyBackTouchListener());
		
		dialog.show();
	}
	
	final class OpinionReplyDismissClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		OpinionReplyDismissClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	final class OpinionReplySubmitTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.drawable.view_button_background);
			return false;
		}
	}

	final class OpinionReplyBackTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(AppUtils.getInstance().getPressedBackground());
			return false;
		}
	}

	final class OpinionReplyCancelClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		OpinionReplyCancelClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View arg0) {
			dialog.dismiss();
		}
	}

	final class OpinionReplyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.button_down);
			return false;
		}
	}

	/**
	 * Bound to the title-bar back layout. It opens the leave dialog instead of going back at once.
	 */
	final class OpinionReplySendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showLeaveDialog();
		}
	}

	/**
	 * Confirming the leave dialog dismisses it and leaves through IndexMemberActivityStack.goBack
	 * without sending what was typed.
	 */
	final class OpinionReplyExitClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		OpinionReplyExitClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
			IndexMemberActivityStack.getInstance().goBack();
		}
	}

	final class OpinionReplyLayoutTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			v.setBackgroundResource(R.color.category_title_bar_background_click);
			return false;

		}
	}

	/**
	 * Only hands the work to OpinionReplySubmitThread and returns at once; it neither checks nor
	 * clears the form itself.
	 */
	final void sendReply() {
		new OpinionReplySubmitThread(this).start();
	}

	final class ReplySendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			validateReply();
		}
	}
	
	final void showLeaveDialog() {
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
		title.setText(activity.getResources().getString(
				R.string.member_opinion_leave_message));

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new OpinionReplyCancelClickListener(dialog));

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new OpinionReplyExitClickListener(dialog));
		confirm.setOnTouchListener(new OpinionReplyTouchListener());
		
		dialog.show();
	}
	
	/**
	 * Confirmation step before sending. Cancel closes it and keeps the text; confirm dismisses it
	 * and calls sendReply.
	 */
	private void showSendConfirmDialog() {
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
		title.setText(activity.getResources().getString(
				R.string.member_opinion_send_reply_message));

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new OpinionReplyCloseClickListener(dialog));

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new ReplyDialogOkClickListener(dialog));
		confirm.setOnTouchListener(new OpinionReplyButtonTouchListener());

		dialog.show();
	}
	
	/**
	 * The store is read from the key "Stroe", the same key the detail screen writes. The launch
	 * extras are expected to be present, since getString is called on them directly.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_opinion_reply_activity);
		activity = this;
		Bundle bundle = getIntent().getExtras();
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());
		titleText.setText(getResources().getString(
				R.string.member_opinion_reply_title));
		account = bundle.getString("Account");
		store = bundle.getString("Stroe");
		opinionId = bundle.getString("Id");
		accountText = (TextView) findViewById(R.id.account_text);
		accountText.setText(account);
		classificationText = (TextView) findViewById(R.id.classification_text);
		classificationText.setText(bundle.getString("Type"));
		subjectText = (TextView) findViewById(R.id.subject_text);
		subjectText.setText(bundle.getString("Subject"));
		contentEdit = (EditText) findViewById(R.id.content_edit);
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(new ReplySendClickListener());
		sendButton.setOnTouchListener(new OpinionReplySubmitTextTouchListener());
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		backImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new OpinionReplySendClickListener());
		backLayout.setOnTouchListener(new OpinionReplyLayoutTouchListener());
	}
	
	/**
	 * The Back key (code 4) is passed to IndexMemberActivityStack.onKeyDown and reported as
	 * handled. This method itself shows no leave dialog, unlike the title-bar back.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent keyevent) {
		boolean flag;
		switch (keycode) {

		case 4:
			IndexMemberActivityStack.getInstance().onKeyDown(keycode,
					keyevent);
			flag = true;
			break;

		default:
			flag = super.onKeyDown(keycode, keyevent);
		}
		return flag;
	}
}
