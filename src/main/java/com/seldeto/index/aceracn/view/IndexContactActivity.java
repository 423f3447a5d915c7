/*
 * Lists contact entries, each held as an EventInfo, and can start a call dialog, open a link or
 * send mail for one entry. onCreate reads the title, the function code and the isFromOrder flag,
 * then starts a ContactLoadThread with this activity. showList sorts the contacts and binds them
 * to the list; item clicks go to ContactItemClickListener. shareContact, openUrl and sendEmail
 * each read different fields of one entry: date and price, the note as a URI, and the venue as the
 * mail address with the subtitle as a type. Back presses return through the order stack when the
 * screen was opened from an order, and otherwise go through the side menu and AppUtils.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.EventInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public class IndexContactActivity extends Activity {
	
	IndexContactActivity activity;
	boolean fromOrder = false;
	String functionCode = null;
	ArrayList<EventInfo> contacts;
	ProgressBar progressBar;
	private ContactListAdapter adapter;
	Handler handler = new Handler();
	
	private ImageView backImage = null;
	private RelativeLayout backLayout;	
	
	private void loadContacts() {
		new ContactLoadThread(this).start();
	}
	
	/**
	 * The call dialog shows the event date and price on two lines; its call button dials the
	 * price (the phone number).
	 */
	final void shareContact(EventInfo event) {

		String price = event.getPrice();				
		
		
		// Builds a two-line message: the date, a newline, then the price; for example, date "D"
		// and price "P" give "D\nP".
		StringBuilder localStringBuilder  = new StringBuilder();

	    localStringBuilder.append(event.getDate())
	      .append("\n")
	      .append(event.getPrice());

    	// The parent activity is used as the dialog's context.
    	AppUtils.showLinkDialog(getParent(), localStringBuilder.toString(), price);

	}
	
	final void openUrl(EventInfo event) {
		// The note field is parsed as the URI that the ACTION_VIEW intent opens.
		Uri uri = Uri.parse(event.getNote());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	
	final void sendEmail(EventInfo event) {

		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setType("text/html");
		try {
			String name = this.getResources().getString(R.string.app_name);


			// The subject resource is a format string filled with the app name.
			String subject = String.format(
					this.getResources().getString(R.string.contact_mail_subject), name);
			String text = this.getResources().getString(R.string.contact_mail_content);


			// type "99" adds the OS and app version to the mail text
			if(event.getSubtitle().equals("99")){
				PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				String version = pInfo.versionName;

				String osVer = Build.VERSION.RELEASE;

				// contact_mail_ap is formatted with the base text, the OS release and the app's
				// version name, in that order.
				text = String.format(this.getResources().getString(R.string.contact_mail_ap), text,osVer, version );
			}
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, text);

			// The venue field, trimmed of surrounding spaces, is the only recipient address.
			String mailTo = event.getVenue().trim();
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { mailTo });

			this.startActivity(Intent.createChooser(
					emailIntent,
					this.getResources().getString(
							R.string.announce_share_sendmail)));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(
					this,
					this.getResources().getString(
							R.string.announce_share_sendmailfail),
							Toast.LENGTH_SHORT).show();		
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		    Log.e("IndexContactActivity", "sendEmail has exception : "+e.toString());

		}


	}	
	final void showList() {
		
		// The shared list is sorted in place before the adapter wraps it, so the adapter shows the
		// sorted order.
		Collections.sort(contacts, new ContactComparator(this));
		
		adapter = new ContactListAdapter(activity, this.getParent(),  contacts);
	    ListView listView = (ListView) findViewById(android.R.id.list);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new ContactItemClickListener(this));
	}
	
	
	@Override
	public void onBackPressed() {
		// When the screen was opened from an order, back always returns through the order stack
		// and never touches the side menu.
		if (fromOrder) {
			IndexOrderActivityStack.getInstance().goBack();	
		} else {
			if (AppUtils.isSideMenuOpen()){
				AppUtils.closeSideMenu();

				AppUtils.setSideMenuOpen(false);
			}else{
				AppUtils.handleBackPressed(this, this.getParent());
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.index_contact_activity);
		activity = this;

		Bundle extras = getIntent().getExtras();
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());

		tv.setText(extras.getString("Title"));
		functionCode = extras.getString("functionCode");
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
	    
		contacts = new ArrayList();

		// Only the exact string "Y" sets fromOrder; a missing key or any other value leaves it
		// false.
		if (extras.getString("isFromOrder") != null && extras.getString("isFromOrder").equals("Y")) {
			fromOrder = true;
		}
		// The back views are looked up only here, so backLayout and backImage stay null when the
		// back button is disabled.
		if (AppUtils.isBackButtonEnabled()) {				
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);	
			backImage = (ImageView) findViewById(R.id.image_back);			
			
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new ContactBackClickListener(this));			
			backLayout.setOnTouchListener(new ContactTouchListener(this));							

		}
		
		// contacts is created before this call, so it is non-null by the time the load thread
		// starts.
		loadContacts();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop are reported in pairs so Google Analytics can track this screen while it
		// is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
