/*
 * Shows a placeholder screen with a title taken from the intent extras and an optional back button
 * tinted with the theme's title color.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexComingSoonActivity extends Activity {
	
	private static String TAG = "IndexComingSoonActivity";	
	 IndexComingSoonActivity activity;
	
	 private RelativeLayout backLayout;	
	 private ImageView backImage;

	 
	@Override
	public void onBackPressed() {
		// An open side menu takes the first back press: the menu is closed and its flag cleared,
		// and only a later press reaches AppUtils.handleBackPressed with the parent activity.
		if (AppUtils.isSideMenuOpen()){
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		}else{
			AppUtils.handleBackPressed(this, this.getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.index_coming_soon_activity);

		Bundle extras = getIntent().getExtras();
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());

		tv.setText(extras.getString("Title"));
		
		 activity = this;
		 
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);	
			backImage = (ImageView) findViewById(R.id.image_back);	

			// When the back button is disabled, the back image keeps its layout state and the back
			// layout gets no click or touch listeners.
			if (AppUtils.isBackButtonEnabled()) {	
				backImage.setVisibility(View.VISIBLE);			
				backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());				
				backLayout.setOnClickListener(new ComingSoonBackClickListener(this));	

				backLayout.setOnTouchListener(new ComingSoonTouchListener(this));							

			}
	}
}
