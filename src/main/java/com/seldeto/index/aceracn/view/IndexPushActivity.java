/*
 * Shows the member's push-notification history as a list, with a spinning reload button and an
 * optional themed back button. onCreate binds the views, colours the title and buttons from the
 * app theme, and then calls loadHistory. When the network is up, loadHistory reads the account
 * from the private "MemberData" preferences, starts the spin, and hands this activity to a
 * PushLoadThread. showHistory renders whatever historyItems and footerMessage hold, adding,
 * updating or removing a single footer row. The package-private fields account, historyItems,
 * footerMessage and noDataView are reachable by the loader and listeners that receive this
 * activity.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexPushActivity extends Activity {

	/**
	 * Set in onCreate; showHistory passes it to the adapter, so the list can only be filled after
	 * onCreate has run.
	 */
	IndexPushActivity self;

	private RelativeLayout noNetworkView;
	RelativeLayout noDataView;
	ImageButton reloadButton;
	private RelativeLayout backLayout;
	private ImageView backImage;
	private RelativeLayout footerView;
	private TextView footerText;

	/**
	 * Name of the private preferences file that holds the signed-in member's data.
	 */
	private final String memberDataPrefsName = "MemberData";
	ArrayList historyItems;
	ListView historyList;
	String title = null;
	String footerMessage;
	/**
	 * Empty string means no account; it is re-read on every online load.
	 */
	String account = "";
	Handler handler = new Handler();
	boolean pending = false;

	// load history list view
	final void loadHistory() {

		if (AppUtils.isNetworkAvailable()) {

			SharedPreferences memberSettings = getSharedPreferences(
					memberDataPrefsName, Context.MODE_PRIVATE);
			// account is "" when the file is empty, and also when entries exist but there is no
			// "account" key, because "" is the getString default.
			if (memberSettings.getAll().size() != 0)
				account = memberSettings.getString("account", "");
			else
				account = "";
			// The spin starts before the thread, so feedback appears at once.
			startReloadAnimation();
			// The thread receives this activity, which gives it access to account and the other
			// package-private fields.
			PushLoadThread loadThread = new PushLoadThread(this);
			loadThread.start();
		}

		else {

			// Offline path: the dialog is given the parent activity, and the no-network view
			// replaces the list; account keeps its previous value.
			AppUtils.showNetworkUnavailableDialog(this, getParent());
			noNetworkView.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
		}
	}

	// show the loaded history list
	final void showHistory() {

		historyList.setVisibility(View.VISIBLE);

		// A null, empty or whitespace-only message takes the else branch and removes any footer.
		if (footerMessage != null && !footerMessage.trim().equals("")) {

			// The footer is inflated and added only once and then reused; later calls only change
			// its text.
			if (footerView == null) {

				footerView = (RelativeLayout) getLayoutInflater().inflate(
						R.layout.setup_history_push_list_item_footer, null);
				footerText = (TextView) footerView.findViewById(R.id.text);
				historyList.addFooterView(footerView);
				footerText.setText(footerMessage);

			}

			else {

				footerText.setText(footerMessage);
			}
		}

		else {

			if (footerView != null)
				historyList.removeFooterView(footerView);
		}

		noNetworkView.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);
		// A fresh adapter on every call rebuilds the rows from the current historyItems.
		historyList.setAdapter(new PushHistoryAdapter(self, historyItems));
	}

	// spin the reload button while loading
	private void startReloadAnimation() {

		// Pivot values of 0.5 relative to self rotate the button about its own centre.
		RotateAnimation anim = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// 700 ms per turn with a repeat count of 100 gives 101 turns, about 70.7 s of spinning at
		// most; fill-after keeps the end rotation.
		anim.setDuration(700);
		anim.setRepeatCount(100);
		anim.setRepeatMode(RotateAnimation.INFINITE);
		anim.setFillAfter(true);
		reloadButton.startAnimation(anim);
	}

	// Called when back button is pressed
	@Override
	public void onBackPressed() {

		// An open side menu is closed first and its flag cleared; only when it is already closed
		// does back go to AppUtils with the hosting parent.
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		}

		else
			AppUtils.handleBackPressed(this, getParent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.index_setup_history_push_activity);
		self = this;
		// get the color
		int onColor = AppUtils.getThemeColors().getOnColor();
		int offColor = AppUtils.getThemeColors().getOffColor();
		// unwrap extras
		Bundle bundle = getIntent().getExtras();
		AppUtils.setSideMenuOpen(false);
		// set title text including title color here
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		// Requires the launching intent to carry extras; if getExtras returns null, this line
		// throws.
		titleText.setText(bundle.getString("Title"));
		// allocate the special views
		noNetworkView = (RelativeLayout) findViewById(R.id.rel_no_network_view);
		noDataView = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		historyList = (ListView) findViewById(android.R.id.list);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		reloadButton = (ImageButton) findViewById(R.id.reload_btn);
		// apply the button color
		reloadButton.setColorFilter(onColor);
		// reload button is always set to be visible
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new PushRefreshClickListener(this));
		reloadButton.setOnTouchListener(new PushColorTouchListener(this, offColor, onColor));
		// back button is set conditionally
		if (AppUtils.isBackButtonEnabled()) {
			// make visible
			backImage.setVisibility(View.VISIBLE);
			// get the view and set the highlight color
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			// set listeners for open and close
			backLayout.setOnClickListener(new PushBackClickListener(this));
			backLayout.setOnTouchListener(new PushHighlightTouchListener(this));
		}
		// load the history list
		loadHistory();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onStop so analytics sees the start and end of each visible period.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
