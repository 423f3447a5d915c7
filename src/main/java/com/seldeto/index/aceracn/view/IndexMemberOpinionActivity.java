/*
 * Runs the member feedback screen, which switches between a list of submitted opinions and a form
 * for writing a new one. The mode field ("content" or "add") holds which one is showing, and
 * refreshView applies it. The toolbar and form listeners change mode and call refreshView, which
 * swaps the visible layouts and then either clears the form or rebuilds the list adapter over the
 * shared opinions list. Loading and sending run on separate thread classes that are handed this
 * activity, and the reload button starts spinning before the load thread starts. A new opinion
 * goes through validateAndSend, then a confirm dialog, and only then reloadData.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexMemberOpinionActivity extends Activity {
	/**
	 * Static reference to the most recently created instance, set in onCreate. The dialog helpers
	 * and refreshView take resources and the parent context through it, so they work only after
	 * onCreate has run.
	 */
	static  IndexMemberOpinionActivity instance = null;
    /**
     * Screen state: "content" shows the opinion list and "add" shows the new-opinion form.
     * onCreate sets it to "content" before bindListeners, so the listeners' equals calls never see
     * null.
     */
    public String mode = null;
    private RelativeLayout noNetworkLayout = null;
    private RelativeLayout opinionViewLayout = null;
    Button addOpinionButton = null;
    ImageButton reloadButton = null;
    public ImageView backImage = null;
    public ImageButton backToOpinionButton = null;
    private RelativeLayout backLayout;
    private TextView titleText = null;
    private ListView opinionList = null;
    private RelativeLayout opinionAddLayout = null;
    private Button classificationButton = null;
    Button sendButton = null;
    private TextView accountText = null;
    TextView classificationText = null;
    EditText subjectEdit = null;
    EditText contentEdit = null;
    /**
     * Raw list of ContactInfo entries. Each MemberOpinionAdapter that refreshView creates is given
     * this same list object.
     */
    ArrayList opinions = null;

    String account = null;
    String storeName = null;

    /**
     * Chosen category key as a string, or "" when none is chosen. OpinionTypeSelectListener stores
     * the picked dialog row index here, so picking row 2 gives "2".
     */
    String classification = "";

    private MemberOpinionAdapter opinionAdapter = null;
    /**
     * Category labels keyed by the strings "1", "2" and so on. showClassificationDialog reads them
     * in that key order, and the row listener looks them up by the entry's getCity value.
     */
    HashMap classificationMap = null;
    /**
     * Row last picked in the category dialog, with -1 meaning none. It is reset to -1 each time
     * the form opens.
     */
    int selectedIndex = -1;
    boolean loading = false;
    InputMethodManager inputMethodManager = null;
    /**
     * Created while the activity is being constructed on the main thread, so it is bound to the UI
     * thread's Looper.
     */
    Handler handler = new Handler();
    
	/**
	 * Handles a pick in the category dialog. Row 0 is the prompt row, so picking it clears the key
	 * and restores the prompt text. Any other row stores its index as the key and shows its label.
	 */
	final class OpinionTypeSelectListener implements DialogInterface.OnClickListener {
		private final String[] typeList;

		OpinionTypeSelectListener(String[] array) {
			typeList = array;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			selectedIndex = which;
			if (which == 0) {
				classificationText.setText(getResources()
						.getString(R.string.member_opinion_choose_type));
				classification = "";
			} else {
				classification = String.valueOf(which);
				classificationText.setText(typeList[which]);
			}
		}
	}
	
	final class RefreshListClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			mode = "content";
			refreshView();
		}
	}
	
	/**
	 * Each touch listener here only swaps in the pressed background and returns false. The touch
	 * is therefore not consumed, and the view's click listener still fires.
	 */
	final class ImageButtonTouchListener4 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.button_down);
			return false;
		}
	}

	/**
	 * Title-bar back. In form mode it asks for confirmation through showLeaveDialog; otherwise it
	 * switches to list mode and redraws.
	 */
	final class BackClickListener6 implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			if (mode.equals("add")) {
				showLeaveDialog();
			} else {
				mode = "content";
				refreshView();
			}
		}
	}

	final class LayoutHighlightTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.category_title_bar_background);
			return false;
		}
	}

	final class ImageButtonTouchListener5 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(AppUtils.getInstance().getPressedBackground());
			return false;
		}
	}

	final class AddOpinionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			mode = "add";
			refreshView();
		}
	}

	final class LoadOpinionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			loadOpinions();
		}
	}

	final class AddTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.button_down);
			return false;
		}
	}

	final class OkDialogClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		OkDialogClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	final class ConfirmButtonTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			v.setBackgroundResource(AppUtils.getInstance().getPressedBackground());
		return false;
		} 
	}
	
	/**
	 * Opens the detail screen for the tapped row. The category label looked up by the entry's
	 * getCity value is sent as both "Title" and "Type", getEmail becomes "Subject" and getName
	 * becomes "Id", together with this screen's account and store. The start goes through
	 * IndexMemberActivityStack with getParent() rather than startActivity.
	 */
	final class OpinionItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView adapterview, View v, int i, long l) {
			ContactInfo contactinfo = (ContactInfo) opinions.get(i);
			Intent intent = new Intent(IndexMemberOpinionActivity.this,
					IndexMemberOpinionDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("Title", (String) classificationMap.get(contactinfo.getCity()));
			bundle.putString("Type", (String) classificationMap.get(contactinfo.getCity()));
			bundle.putString("Subject", contactinfo.getEmail());
			bundle.putString("Id", contactinfo.getName());
			bundle.putString("Account", account);
			bundle.putString("Store", storeName);
			intent.putExtras(bundle);
			
			IndexMemberActivityStack.getInstance().startOpinionDetailActivity(
					getParent(), intent);
		}
	}
	
	final class CancelDialogClickListener2 implements View.OnClickListener {
		private final AlertDialog dialog;

		CancelDialogClickListener2(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	final class CancelButtonTouchListener5 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.button_down);
			return false;
		}
	}
	
	/**
	 * Confirming the leave dialog dismisses it and returns to list mode. The typed text is cleared
	 * only when the form is opened again, because refreshView resets it then.
	 */
	final class BackDialogClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		BackDialogClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
			mode = "content";
			refreshView();
		}
	}
    
    /**
     * Shows a notice with a single button. It inflates the shared text_dialog layout, hides the
     * cancel button, and themes the dialog with DialogTheme over the parent activity's context
     * rather than this activity's.
     */
    final void showMessageDialog(String message) {
		View view = ((LayoutInflater) instance.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.text_dialog, null);
		ContextThemeWrapper context = new ContextThemeWrapper(
				instance.getParent(), R.style.DialogTheme);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		
		TextView title = (TextView) view.findViewById(R.id.text_title);
		title.setText(message);

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setVisibility(View.GONE);

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new OkDialogClickListener(dialog));
		confirm.setOnTouchListener(new ConfirmButtonTouchListener());
		
		dialog.show();
	}
    
    /**
     * Starts the reload spin on the UI thread first, then starts the background load thread.
     */
    final void loadOpinions() {
		startReloadAnimation();
		new MemberOpinionLoadThread(this).start();
	}

	/**
	 * Applies mode to the screen. Form mode hides the list and the reload button, shows the
	 * back-to-list arrow, and clears the category, subject and content so every visit starts
	 * empty. List mode does the reverse and builds a new adapter over opinions on every call.
	 */
	final void refreshView() {
		if (mode.equals("add")) {
			titleText.setText(instance.getResources().getString(
					R.string.member_opinion_add_title));
			opinionAddLayout.setVisibility(View.VISIBLE);
			opinionViewLayout.setVisibility(View.GONE);
			reloadButton.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);
			backToOpinionButton.setVisibility(View.VISIBLE);
			// These three are reset together with the prompt text. validateAndSend detects a
			// missing category by comparing the shown text against this prompt.
			selectedIndex = -1;
			classification = "";
			classificationText.setText(getResources().getString(
					R.string.member_opinion_choose_type));
			subjectEdit.setText("");
			contentEdit.setText("");
		} else {
			titleText.setText(instance.getResources().getString(
					R.string.member_opinion));
			opinionViewLayout.setVisibility(View.VISIBLE);
			reloadButton.setVisibility(View.VISIBLE);
			backImage.setVisibility(View.VISIBLE);
			backToOpinionButton.setVisibility(View.GONE);
			opinionAddLayout.setVisibility(View.GONE);
			opinionAdapter = new MemberOpinionAdapter(
					this, opinions);
			opinionList.setAdapter(opinionAdapter);

			opinionList.setOnItemClickListener(new com.seldeto.index.aceracn.view.OpinionItemClickListener(this));
		}
	}

	/**
	 * Called once from onCreate, after every view field has been found; any earlier call would hit
	 * null fields. The send button only validates here, because the actual send starts from the
	 * confirm dialog.
	 */
	private void bindListeners() {
		addOpinionButton.setOnClickListener(new AddOpinionClickListener());
		addOpinionButton.setOnTouchListener(new AddTextTouchListener());
		
		reloadButton.setOnClickListener(new LoadOpinionClickListener());
		reloadButton.setOnTouchListener(new ImageButtonTouchListener5());
		
		backLayout.setOnClickListener(new com.seldeto.index.aceracn.view.BackClickListener6(this));
		backLayout.setOnTouchListener(new LayoutHighlightTouchListener());
		
		backToOpinionButton.setOnClickListener(new RefreshListClickListener());
		backToOpinionButton.setOnTouchListener(new ImageButtonTouchListener4());

		sendButton.setOnClickListener(new NetworkRetryClickListener());
		sendButton.setOnTouchListener(new SubmitTextTouchListener());
		
		classificationButton.setOnClickListener(new ReloadClickListener2());
	}
	
	final class ReloadClickListener2 implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showClassificationDialog();
		}
	}

	/**
	 * Builds the category rows: row 0 is the prompt and rows 1..n are the map values for keys
	 * "1".."n". With three categories, count is 4 and the rows are the prompt, map["1"], map["2"]
	 * and map["3"]. While the map is empty it returns without showing anything.
	 */
	final void showClassificationDialog() {
		if (classificationMap.size() == 0)
			return;
		ContextThemeWrapper context = new ContextThemeWrapper(
				instance.getParent(), R.style.DialogTheme);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		int count = 1 + classificationMap.size();
		String[] typeList = new String[count];
		for (int index = 0; index < count; index++) {
			if (index == 0)
				typeList[index] = getResources().getString(R.string.member_opinion_choose_type);
			else
				typeList[index] = ((String) classificationMap.get(String.valueOf(index)));
		}
		
		builder.setItems(typeList, new OpinionTypeSelectListener(typeList));
		builder.show();
	}

	final class NetworkRetryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			validateAndSend();
		}
	}

	final class SubmitTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.drawable.view_button_background);
			return false;
		}
	}
    
    /**
     * Starts the thread that sends the new opinion. The confirm listener has already hidden the
     * send button before this runs.
     */
    final void reloadData() {
		new SendOpinionThread(this).start();
	}

	/**
	 * Starts a MarkReadThread for the given entry and returns at once.
	 */
	public void process2Nodes(ContactInfo contactinfo) {
		new MarkReadThread(this, contactinfo).start();
	}

	/**
	 * Spins the reload button about its own centre: pivot type 1 with 0.5, 0.5 is half the
	 * button's own width and height. Each turn lasts 700 ms, and a repeat count of 100 gives 101
	 * turns, about 70.7 s. setFillAfter keeps the last frame when it ends.
	 */
	private void startReloadAnimation() {
		Animation animation = ((Animation) (new RotateAnimation(0F, 360F, 1,
				0.5F, 1, 0.5F)));
		animation.setDuration(700L);
		animation.setRepeatCount(100);
		animation.setRepeatMode(-1);
		animation.setFillAfter(true);
		reloadButton.startAnimation(animation);
	}


	/**
	 * Checks the form in this order and shows only the first problem: category still showing the
	 * prompt, subject empty, content empty, then subject or content made only of spaces. For
	 * example, a subject of "   " passes the empty check but trims to length 0, so the notice is
	 * member_opinion_send_message filled with the subject label. Only when every check passes does
	 * it open the confirm dialog instead of a notice.
	 */
	final void validateAndSend() {
		String message;
		if (classificationText.getText().equals(
				getResources().getString(
						R.string.member_opinion_choose_type))) {
			message = getResources().getString(
					R.string.member_opinion_classification_missing);
		} else if (subjectEdit.getText().toString().equals("")) {
			message = getResources().getString(
					R.string.member_opinion_subject_missing);
		} else if (contentEdit.getText().toString().equals("")) {
			message = getResources().getString(
					R.string.member_opinion_content_missing);
		} else if (subjectEdit.getText().toString().trim().length() == 0
				|| contentEdit.getText().toString().trim().length() == 0) {
			// The subject is tested first, so when both fields are blank the message names the
			// subject.
			if (subjectEdit.getText().toString().trim().length() == 0) {
				message = String.format(
						getResources().getString(
								R.string.member_opinion_send_message,
								getResources().getString(
										R.string.member_opinion_subject)));
			} else {
				message = String.format(
						getResources().getString(
								R.string.member_opinion_send_message,
								getResources().getString(
										R.string.member_opinion_content)));
			}
		} else {
			showSendConfirmDialog();
			return;
		}
		showMessageDialog(message);
	}

	final class CloseDialogClickListener2 implements View.OnClickListener {
		private final AlertDialog dialog;

		CloseDialogClickListener2(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	/**
	 * Hiding the send button keeps it from being pressed again while the send runs. The form keeps
	 * what was typed, which the send thread reads.
	 */
	final class ConfirmSendDialogClickListener implements View.OnClickListener {
		private final AlertDialog dialog;

		ConfirmSendDialogClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
			sendButton.setVisibility(View.GONE);
			reloadData();
		}
	}

	final class ButtonBackgroundTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundResource(R.color.button_down);
			return false;
		}
	}

	/**
	 * Asks before sending. Cancel only closes the dialog; confirm hides the send button and starts
	 * the send.
	 */
	private void showSendConfirmDialog() {
		View view = ((LayoutInflater) instance.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.text_dialog, null);
		ContextThemeWrapper context = new ContextThemeWrapper(
				instance.getParent(), R.style.DialogTheme);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		builder.setView(view);
		final AlertDialog dialog = builder.create();

		TextView title = (TextView) view.findViewById(R.id.text_title);
		title.setText(instance.getResources().getString(
				R.string.member_opinion_send_reply_message));

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new CloseDialogClickListener2(dialog));

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new ConfirmSendDialogClickListener(dialog));
		confirm.setOnTouchListener(new ButtonBackgroundTouchListener());
		
		dialog.show();
	}

	/**
	 * Asks before leaving the form. Confirm returns to list mode through refreshView; cancel keeps
	 * the form as typed.
	 */
	final void showLeaveDialog() {
		View view = ((LayoutInflater) instance.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.text_dialog, null);
		ContextThemeWrapper context = new ContextThemeWrapper(
				instance.getParent(), R.style.DialogTheme);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		builder.setView(view);
		final AlertDialog dialog = builder.create();

		TextView title = (TextView) view.findViewById(R.id.text_title);
		title.setText(instance.getResources().getString(
				R.string.member_opinion_leave_message));

		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new CancelDialogClickListener2(dialog));

		Button confirm = (Button) view.findViewById(R.id.button_sure);
		confirm.setOnClickListener(new BackDialogClickListener(dialog));
		confirm.setOnTouchListener(new CancelButtonTouchListener5());
		
		dialog.show();
	}
    
	/**
	 * instance and mode are set before bindListeners so the listeners find them ready. The launch
	 * extras are expected to be present and to carry "Account" and "Store", since getString is
	 * called on them directly.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_member_opinion_activity);
		instance = this;
		Bundle extras = getIntent().getExtras();
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getInstance().getTitleColor());

		// The account is shown in accountText and passed on to the detail screen.
		account = extras.getString("Account");
		storeName = extras.getString("Store");
		
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		mode = "content";
		opinionViewLayout = ((RelativeLayout) findViewById(R.id.opinion_view_layout));
		opinionAddLayout = ((RelativeLayout) findViewById(R.id.opinion_add_layout));
		addOpinionButton = ((Button) findViewById(R.id.button_add_opinion));
		reloadButton = ((ImageButton) findViewById(R.id.reload_button));
		reloadButton.setColorFilter(AppUtils.getInstance().getIconColor());
		backImage = (ImageView)findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getInstance().getTitleColor());
		backToOpinionButton = ((ImageButton) findViewById(R.id.back_to_opinion));
		backToOpinionButton.setColorFilter(AppUtils.getInstance().getIconColor());
		opinionList = ((ListView) findViewById(R.id.listOpinion));

		accountText = (TextView) findViewById(R.id.account_text);
		classificationText = (TextView) findViewById(R.id.classification_button_text);
		classificationButton = (Button) findViewById(R.id.classification_button);
		sendButton = (Button) findViewById(R.id.button_send);

		subjectEdit = ((EditText) findViewById(R.id.subject_edit));
		contentEdit = ((EditText) findViewById(R.id.content_edit));

		noNetworkLayout = ((RelativeLayout) findViewById(R.id.rel_no_network_view));
		// opinions and classificationMap start empty, and the category dialog stays closed until
		// the map has entries.
		opinions = new ArrayList();
		accountText.setText(account);
		inputMethodManager = (InputMethodManager) getSystemService("input_method");
		classificationMap = new HashMap();
		IndexMemberActivityStack.getInstance().setOpinionActivity(
				instance);

		bindListeners();
	}
    
	/**
	 * Loads only in list mode. Returning to the screen while an opinion is being written therefore
	 * keeps the form and starts no load.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mode.equals("content"))
			loadOpinions();
	}

	/**
	 * Key code 4 is the Back key. It is passed to IndexMemberActivityStack.onKeyDown and reported
	 * as handled instead of getting the default back handling; all other keys get the default
	 * handling.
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
