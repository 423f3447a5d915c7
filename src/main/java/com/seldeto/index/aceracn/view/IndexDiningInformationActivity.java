/*
 * Shows one dining store's image and text details. onCreate reads the function code, store index,
 * title and one-store flag, prepares bitmap decode options from the screen density, and starts a
 * DiningInformationLoadThread. showDetails fills the views from the store field and starts another
 * thread for the image when the store has no bitmap. The back layout gets its click and touch
 * listeners only in showDetails, so it has none until then.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemInfo2;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexDiningInformationActivity extends Activity {

	int index;
	String functionCode = null;
	private boolean oneStore = false;
	private DisplayMetrics displayMetrics = null;
	BitmapFactory.Options options;

	ImageView imageView;
	Bitmap bitmap;
	
	Handler handler = new Handler();
	ProgressBar progressBar;
	IndexDiningInformationActivity activity;
	ItemInfo2 store;

	
	private ImageView backImage = null;
	private RelativeLayout backLayout;	
	
	
	
	private void loadImage() {
		new DiningInformationLoadThread(this).start();
	}
	
	final void showDetails() {
		
		imageView = (ImageView)findViewById(R.id.image);
		
		// A null image starts DiningInformationImageThread, and the image view keeps its layout
		// state for now.
		Bitmap image = store.getImage();
		if (image != null) {
			imageView.setImageBitmap(image);
		} else {
			new DiningInformationImageThread(this).start();
		}
		
		// Each text view follows the same rule: a null value makes it INVISIBLE, which keeps its
		// space so the layout does not shift. The title, phone, subtitle and description views
		// take the label, description, author and url, in that order.
		TextView tvTitle = ((TextView) findViewById(R.id.text_title));

		String title = store.getLabel();
		
		if(title != null) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.INVISIBLE);
		}

		TextView tvPhoneNumber = ((TextView) findViewById(R.id.text_phone));			
		String phone = store.getDescription();
		
		if(phone != null) {
			tvPhoneNumber.setText(phone);
		} else {
			tvPhoneNumber.setVisibility(View.INVISIBLE);
		}
		
		// The listener is attached even when the phone view was hidden.
		tvPhoneNumber.setOnClickListener(new DiningInformationShareClickListener(this));
		
		TextView tvSubTitle = ((TextView) findViewById(R.id.text_subTitle));
		String subTitle = store.getAuthor();

		if(subTitle != null) {
			tvSubTitle.setText(subTitle);
		} else {
			tvSubTitle.setVisibility(View.INVISIBLE);
		}
		
		TextView tvDescription = ((TextView) findViewById(R.id.text_description));			
		String description = store.getUrl();

		if(description != null) {
			tvDescription.setText(description);
		} else {
			tvDescription.setVisibility(View.INVISIBLE);
		}

		findViewById(R.id.divider).setVisibility(View.VISIBLE);
		
		backLayout.setOnClickListener(new DiningInformationBackClickListener(this));	
		backLayout.setOnTouchListener(new DiningInformationTouchListener(this));							

		
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_dining_information_activity);
		activity = this;
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);	
		
		Bundle extras = getIntent().getExtras();
		functionCode = extras.getString("functionCode");
			
		// Index defaults to 0 when the key is absent.
		index = extras.getInt("Index");

		
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());
		tv.setText(extras.getString("Title"));
		
		// This is false when the key is absent, as with the list screen's openDetail, which sets
		// no IsOneStore.
		oneStore = extras.getBoolean("IsOneStore");
		

        displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// With inScaled false, decoding skips density scaling. With inSampleSize 2, each side is
		// halved; for example, an 800x600 source decodes to 400x300, a quarter of the pixels.
		options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inSampleSize = 2;
        options.inDensity = displayMetrics.densityDpi;

		

				
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);	

		backImage = (ImageView) findViewById(R.id.image_back);	
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());				
		
		
			// For example, a single store with the back button disabled keeps the image hidden,
			// while any store reached from the list shows it.
			if (!oneStore || AppUtils.isBackButtonEnabled()) {			
				backImage.setVisibility(View.VISIBLE);			
			}

	
				loadImage();
		
	}

	private final int backKeyCode = 4; // android.view.KeyEvent.KEYCODE_BACK
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case backKeyCode:
				// The back key is consumed and sent to the dining stack, not used to finish this
				// activity.
				IndexDiningActivityStack.getInstance().goBack();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}	


	@Override
	protected void onStart() {
		super.onStart();
		// Reported in pairs with onStop so Google Analytics can track this detail screen while it
		// is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}


	
}
