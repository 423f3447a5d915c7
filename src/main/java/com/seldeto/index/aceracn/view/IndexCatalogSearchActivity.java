/*
 * Builds a search filter screen. onCreate fills filterItems with fixed SearchFilterItem entries,
 * collects their distinct group names in first-seen order, and reads the title and function code
 * from the intent. When a function code is present, it wires the optional back button, reads the
 * stored search word and calls buildFilterViews. That method adds one horizontal row of checkboxes
 * per group and attaches the send listener. The checkboxes are gathered into the static checkBoxes
 * list, which is reset on each creation.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilterItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目錄搜尋
 * 
 */

public class IndexCatalogSearchActivity extends Activity{

	/**
	 * Same object as this, set in onCreate.
	 */
	IndexCatalogSearchActivity instance;
	private RelativeLayout backLayout;
	private Button sendButton;
	TextView titleText;
	private ImageView backImage;
	private String searchKeyword="";
	private LinearLayout verticalLayout;

	StringBuilder idBuilder, nameBuilder;
	String functionCode=null;
	/**
	 * Static, so it is shared across instances and replaced by each onCreate; buildFilterViews
	 * fills it in display order.
	 */
	static List<CheckBox> checkBoxes;

	List<SearchFilterItem> filterItems;
	/**
	 * Distinct group names in first-seen order; one row is built per entry.
	 */
	private List categoryNames;
	
	private void buildFilterViews(){
		// For each group, every filter item is checked, so checkboxes follow group order first and
		// filterItems order within a group. With the entries in onCreate, row "menu2" gets one
		// checkbox and row "menu4" gets two.
		for(int i=0;i<categoryNames.size();i++){
			LinearLayout horizontalLayout = new LinearLayout(this);
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
			String groupName=(String)categoryNames.get(i);
			for(int j=0;j<filterItems.size();j++){
				if(((SearchFilterItem)filterItems.get(j)).getGroup().equals(groupName)){
					View checkbox_layout=this.getLayoutInflater().inflate(R.layout.catalogsearch_checkbox_item, null);
					TextView text=(TextView)checkbox_layout.findViewById(R.id.checkbox_text);
					text.setText(((SearchFilterItem)filterItems.get(j)).getLabel());
					CheckBox checkBox=(CheckBox)checkbox_layout.findViewById(R.id.checkbox);
					checkBoxes.add(checkBox);
					horizontalLayout.addView(checkbox_layout);
				}
			}
			verticalLayout.addView(horizontalLayout);
		}
		
		// The send listener is attached only here, so it exists only when a function code was
		// given.
		sendButton.setOnClickListener(new SearchButtonClickListener(this));
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_catalogsearch_activity);
		
		verticalLayout=(LinearLayout)findViewById(R.id.verticalLayout);
		
		instance=this;
		
		// Lists are recreated on every creation; because checkBoxes is static, this also drops the
		// checkboxes of an earlier instance.
		checkBoxes=new ArrayList();;
		categoryNames=new ArrayList();
		filterItems=new ArrayList();
		
		
		
		// model data
		SearchFilterItem s1=new SearchFilterItem("menu2",0,"項鍊");
		SearchFilterItem s2=new SearchFilterItem("menu4",1,"亞洲");
		SearchFilterItem s3=new SearchFilterItem("menu4",2,"歐洲");
		
		filterItems.add(0,s1);
		filterItems.add(1,s2);
		filterItems.add(2,s3);
		
		// Group names are added on first sight, giving "menu2" then "menu4" for the entries above.
		for(int i=0;i<filterItems.size();i++){
			if(!categoryNames.contains(((SearchFilterItem)filterItems.get(i)).getGroup())){
				categoryNames.add(((SearchFilterItem)filterItems.get(i)).getGroup());
			}
		}
		
		Bundle bundle = getIntent().getExtras();


		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
		titleText.setText( bundle.getString( "Title" ) );

		functionCode = bundle.getString("functionCode");

		// Without a function code only an error is logged; no back button, filters or send
		// listener are set up.
		if(functionCode == null)
			Log.e("IndexCatalogSearchActivity","function code = null");
		else {
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			backImage = (ImageView) findViewById(R.id.back_image);
			
			if(AppUtils.isBackButtonEnabled()){
				backImage.setVisibility(View.VISIBLE);
				backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
				backLayout.setOnClickListener(new SearchBackClickListener2(this));
				backLayout.setOnTouchListener(new SearchLayoutTouchListener(this));
			}
			
			sendButton = (Button) findViewById(R.id.button_send);
			searchKeyword = AppUtils.getSetting("SearchWord");
			buildFilterViews();
		}
	}

	
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Back is delegated to the shared search stack and consumed.
				IndexCatalogSearchActivityStack.getInstance().goBack();

				return true;
			}

			return super.onKeyDown(keyCode, event);
		}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.j.a((Context) this).c(this);
	}

}
