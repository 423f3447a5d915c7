/*
 * Shows a catalog search result as an expandable list inside the catalog search activity stack.
 * onCreate reads the title, function code and the split attribute and value lists from the intent
 * extras, finds the views and starts a SearchResultThread with this activity. showList later
 * either hides the list when noData is set or builds the adapter from items. The handler, items,
 * noData, the split arrays and the views are package-visible, so the thread and listener classes
 * constructed with this activity can reach them. The back key goes through
 * IndexCatalogSearchActivityStack instead of finishing this activity.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexCatalogSearchInformationActivity extends Activity {
	
	
	IndexCatalogSearchInformationActivity activity;

	private String functionCode = null;
	private LayoutInflater layoutInflater;
	private DisplayMetrics displayMetrics = null;
	private RelativeLayout backLayout = null;	
	private ImageView backImage = null;
	
	String[] attributes, values;
	ProgressBar progressBar;	
	ExpandableListView listView;
	ArrayList<ItemDetail> items;
	boolean noData = false;
	Handler handler = new Handler();
	private String userId = "";
	

	/**
	 * Runs the search off the UI thread; the thread object is given this activity and so can read
	 * and set its package-visible fields.
	 */
	private void loadInformation() {
		new SearchResultThread(this).start();
	}	

	/**
	 * When noData is set, the list is hidden, uncovering the no-data view, and a toast appears.
	 * Otherwise the adapter is built from items, so items must be filled before this runs.
	 */
	final void showList() {

		if (noData) {
			listView.setVisibility(View.GONE);
			Toast.makeText(this, "nodata", Toast.LENGTH_SHORT).show();
		} else {
			// The expand listener is set before the adapter, and the adapter takes the screen
			// metrics measured in onCreate and the function code from the extras.
			CatalogSearchExpandableListAdapter adapter = new CatalogSearchExpandableListAdapter(
					this, items, displayMetrics, functionCode, "N");
			listView.setOnGroupExpandListener(new GroupExpandListener(this));
			listView.setAdapter(adapter);

			// Passing null to both removes the separator lines between groups and between
			// children.
			listView.setDivider(null);
			listView.setChildDivider(null);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.index_catalogsearch_information_activity);

		activity = this;
		
		items = new ArrayList();		
		layoutInflater = getLayoutInflater();
		// Fills displayMetrics with the default display's size and density before any adapter
		// needs them.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		Bundle extras = getIntent().getExtras();
		TextView tv = (TextView)findViewById(R.id.title_text);
		tv.setTextColor(AppUtils.getThemeColors().getTitleColor());
		
		tv.setText(extras.getString("Title"));
		functionCode = extras.getString("functionCode");

		// Without a function code only the title is set: the list and progress views are never
		// looked up and no search is started.
		if (functionCode == null) {

		    Log.e("IndexCatalogSearchInformationActivity", "function code = null");
		} else {

			// Both arrays come from plain strings in the extras, split by AppUtils.splitValues.
			values = AppUtils.splitValues(
					extras.getString("values"));
			attributes= AppUtils.splitValues(
					extras.getString("attributes"));

			backLayout = (RelativeLayout) findViewById(R.id.back_layout);	
			backImage = (ImageView) findViewById(R.id.back_image);	

			progressBar = (ProgressBar) findViewById(R.id.progressbar);
			listView = (ExpandableListView) findViewById(R.id.listview);	

			// The back image is made visible and tinted, and the back layout gets its click and
			// touch listeners, only when the app enables a back button.
			if (AppUtils.isBackButtonEnabled()) {	
				backImage.setVisibility(View.VISIBLE);			
				backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());				
				backLayout.setOnClickListener(new InformationBackClickListener(this));	

				backLayout.setOnTouchListener(new InformationTouchListener(this));							
			}
			
			userId= AppUtils.getStoreCode();

			loadInformation();
		}

	}
	
	/**
	 * A final field set to a constant is a compile-time constant, which is what makes it legal as
	 * the case label in onKeyDown.
	 */
	private final int backKeyCode = 4; // android.view.KeyEvent.KEYCODE_BACK
	int selectedGroup = -1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed by returning true and handed to the stack, so the default handling
		// never finishes this activity; all other keys get the default behavior.
		switch (keyCode) {
			case backKeyCode:
				IndexCatalogSearchActivityStack.getInstance().goBack();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}	
}
