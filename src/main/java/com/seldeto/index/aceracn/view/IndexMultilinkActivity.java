/*
 * Displays a list of links for the functionCode in the launch extras. Items are loaded on a
 * background thread and bound through bindAdapter. A selected link can be confirmed in a dialog
 * before it opens in a browser. When functionCode is missing, only an error is logged. Nothing
 * loads and back is not wired, so the list stays empty. Back presses close an open side menu first
 * and otherwise go to a shared app-level handler.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexMultilinkActivity extends Activity {

	RelativeLayout noDataLayout;
	ProgressBar progressBar;
	ListView listView;
	private MultilinkAdapter adapter;
	private RelativeLayout backLayout;
	private ImageView backImage;
	/**
	 * Created in onCreate just before loading starts. It stays null when there is no functionCode.
	 */
	ArrayList itemList;
	String functionCode = null;
	IndexMultilinkActivity activity = null;
	Handler handler = new Handler();

	/**
	 * Each call starts a new MultilinkLoadThread on this activity. Nothing here stops two from
	 * running at once.
	 */
	private void loadData() {
		Thread thread = new MultilinkLoadThread(this);
		thread.start();
	}

	/**
	 * The message is the link_change_to_browser_message string, a newline, and then title. A title
	 * of "Help" shows as that message with "Help" on the next line. Cancel and confirm both
	 * receive the caller's context and the dialog. Only confirm gets the url.
	 */
	final void showBrowserDialog(Context context, String title, String url) {
		LayoutInflater lf = (LayoutInflater)this.getApplicationContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dlg = lf.inflate(R.layout.text_dialog, null);
		Context ctxt = new ContextThemeWrapper(context, R.style.DialogTheme);
		AlertDialog.Builder bld = new AlertDialog.Builder(ctxt);
		bld.setView(dlg);
		AlertDialog adlg = bld.create();
		TextView tv = (TextView) dlg.findViewById(R.id.text_title);
		StringBuilder sb = new StringBuilder();
		sb.append(context.getResources().getString(R.string.link_change_to_browser_message)).append("\n").append(title);
		tv.setText(sb.toString());
		Button cancel = (Button) dlg.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(new MultilinkDialogCancelClickListener(this, context, adlg));
		cancel.setOnTouchListener(new ShareDialogButtonTouchListener(this));
		
		Button sure = (Button) dlg.findViewById(R.id.button_sure);
		sure.setOnClickListener(new OpenUrlClickListener(this, context, url, adlg));
		sure.setOnTouchListener(new ShareDialogCancelTouchListener(this));
		adlg.show();
	}

	/**
	 * Builds a new adapter over the current itemList each time it is called, so itemList must
	 * already hold the loaded items.
	 */
	final void bindAdapter() {
		adapter = new MultilinkAdapter(this.activity, this.itemList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MultilinkItemClickListener(this));
	}

    @Override
	public void onBackPressed() {
		// With the side menu open, back only closes it and clears the open flag. Otherwise it goes
		// to AppUtils.handleBackPressed together with the parent activity.
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else
			AppUtils.handleBackPressed(this, this.getParent());
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_multilink_activity);
        activity = this;

        noDataLayout = (RelativeLayout)findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		backLayout = (RelativeLayout)findViewById(R.id.back_layout);
		backImage = (ImageView)findViewById(R.id.back_image);
		listView = (ListView)findViewById(android.R.id.list);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        TextView title = (TextView)findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(extras.getString("Title"));

        functionCode = extras.getString("functionCode");
		// Without functionCode, the back button, item list and loading are all skipped.
		if (functionCode == null) {
			Log.e("IndexMultilinkActivity", "function code = null");
		} else {
			// The back control is shown and wired only when the app-wide setting enables it.
			if (AppUtils.isBackButtonEnabled()) {
		    	backImage.setVisibility(View.VISIBLE);
		    	backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
				backLayout.setOnClickListener(new MultilinkBackClickListener(this));
				backLayout.setOnTouchListener(new MultilinkRowTouchListener(this));
			}

			itemList = new ArrayList();

			loadData();
 		}
    }

	//配置GoogleAnalytics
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
