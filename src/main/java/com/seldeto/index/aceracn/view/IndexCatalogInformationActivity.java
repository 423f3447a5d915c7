/*
 * Shows a catalog as an expandable list, with an optional search bar and an optional order cart.
 * onCreate reads the title, function code and parent menu id from the intent, then starts a
 * background load. Rows arrive as a JSONArray in parseCatalog, which flattens them into header and
 * item ItemDetail entries in catalogItems and posts a list refresh through handler. When the
 * "isOrder" setting is "Y", orderMap holds the cart keyed by item id: onResume rebuilds it from
 * the "CatalogOrder" preferences, onPause writes it back, and showOrderPreview turns it into
 * priced lines. The prefs field is shared by these steps and is repointed by them.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.menu.UrlParts;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 目錄瀏覽
 * 
 */

public class IndexCatalogInformationActivity extends Activity implements CatalogCallback{

	/**
	 * Theme colors copied from AppUtils by setColor; they are 0 until then, so onCreate calls
	 * setColor before tinting any view.
	 */
	int backgroundColor;
	private int textColor;
	int iconColor;
	int dividerColor;
	int highlightColor;
	
	private RelativeLayout backLayout;
	/**
	 * Same object as this, set in onCreate; showOrderPreview reads resources through it.
	 */
	IndexCatalogInformationActivity context;


	private View footerView;
	private final int maxDisplayCount = 4;
	RelativeLayout footerContentLayout;
	TextView footerText;


	ExpandableListView catalogListView; // listview

	/**
	 * Cart keyed by item id with ItemDetail values. It is created only when the "isOrder" setting
	 * is "Y" and stays null otherwise. loadOrderFromPrefs and saveOrderToPrefs run only under that
	 * same check.
	 */
	private HashMap orderMap;
	private DisplayMetrics displayMetrics;
	/**
	 * Points at "Init" after onCreate and at "CatalogOrder" once the order is loaded or saved;
	 * onComplete clears whichever file it points to at that moment.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	private ImageButton shoppingButton;
	private ImageButton deleteButton;
	private ImageButton searchImageButton;
	Button searchSubmitButton; 
	EditText searchEditText;
	private ImageView backImage;

	private UrlParts catalogInfo = null;
	private String functionCode = null;
	/**
	 * Flat list mixing pinned group headers and item rows in display order; created in onCreate
	 * and refilled by parseCatalog.
	 */
	ArrayList catalogItems; 

	int selectedIndex = -1;
	CatalogExpandableListAdapter catalogAdapter;

	/**
	 * When set from the intent, parseCatalog keeps only rows whose menu3_id equals it, and the
	 * back button is shown.
	 */
	String parentMenuId = null;
	String orderTitle;
	String orderNote;
	String defaultText = "";

	/**
	 * Set when the stored "SearchWord" setting is non-empty at creation.
	 */
	boolean isSearching = false;
	private String searchWord = null;

	/**
	 * Holds "Y" when ordering is on; read from the "Init" preference "isOrder" and compared with
	 * equals, so the empty default means off.
	 */
	private String isOrderEnabled = "";

	ProgressBar progressBar;
	RelativeLayout searchLayout = null;

	/**
	 * Created with the activity on its thread, so tasks posted to it run on that thread even when
	 * posted from a loader thread.
	 */
	Handler handler = new Handler();


	/* set color from AppUtils of application */
	private void setColor(){
		backgroundColor = AppUtils.getThemeColors().getBackgroundColor();
		iconColor = AppUtils.getThemeColors().getIconColor();
		textColor = AppUtils.getThemeColors().getTextColor();
		highlightColor = AppUtils.getThemeColors().getHighlightColor();
		dividerColor = AppUtils.getThemeColors().getDividerColor();
	}

	@Override
	public void onDataLoaded(String message){
	}

	@Override
	public void onDownloadComplete(String exception){
	}

	/* parses catalog rows into group header rows and item rows */
	public void parseCatalog(JSONArray ja){

		int size = ja.length();

		// Cleared first so a reload replaces the previous rows rather than appending to them.
		catalogItems.clear();

		// A header is emitted each time menu2_id differs from the previous kept row, so rows must
		// arrive grouped by menu2_id. Example: kept rows with menu2_id A, A, B, A give header A,
		// two items, header B, one item, header A, one item.
		String last2 = "";

		for(int i = 0; i < size ; i++)
		{
			try {
				JSONObject jo = ja.getJSONObject(i);

				// Rows of other third-level menus are skipped before last2 is touched, so filtered
				// rows do not split a group.
				if(parentMenuId != null && !parentMenuId.equals(jo.getString("menu3_id")))
					continue;

				String menu2_id = jo.getString("menu2_id");
				String menu2 = jo.getString("menu2");

				// group header row
				if(!last2.equals(menu2_id))
				{
					last2 = menu2_id;

					// Header rows are pinned and disabled, and carry the group's two labels in the
					// website field, joined by four spaces.
					ItemDetail detail = new ItemDetail();
					detail.setPinned(true);
					detail.setFavorite(false);
					detail.setEnabled(false);
					detail.setWebsite(jo.getString("menu2") + "    " + jo.getString("menu2_foreign"));
					catalogItems.add(detail);
				}

				// item row
				{
					// Item fields map JSON keys onto ItemDetail setters, such as menu1 to address
					// and menu1_foreign to hours. saveOrderToPrefs and showOrderPreview read them
					// back through the matching getters.
					ItemDetail detail = new ItemDetail();
					String code = jo.getString("menu1_id");
					detail.setPhone(code);
					detail.setAddress(jo.getString("menu1"));
					detail.setHours(jo.getString("menu1_foreign"));
					detail.setWebsite(menu2);
					detail.setEmail(jo.getString("menu3"));
					detail.setDescription(jo.getString("menu4"));
					detail.setName(jo.getString("id"));
					String catalogCode = jo.getString("catalog_id");

					// A catalog_id made only of zeros, or empty, falls back to menu1_id. For
					// example, "000" strips to "" and takes the menu1 code, while "010" is kept.
					if(catalogCode == null || catalogCode.replaceAll("0", "").length() == 0)
						catalogCode = code;
					detail.setCode(catalogCode);

					detail.setCategory(jo.getString("language"));

					// Flags are set only on an exact "Y"; any other value leaves the ItemDetail
					// default.
					if(jo.getString("isAddToFavorite").equals("Y"))
						detail.setFavorite(true);

					if(jo.getString("isAddToOrder").equals("Y"))
						detail.setEnabled(true);
					
					if(jo.getString("isAddToShare").equals("Y"))
						detail.setOnline(true);

					String price_str = jo.getString("price");
					detail.setNotes(price_str);
					String price_value = jo.getString("price_value");
					detail.setSummary(price_value);

					// A non-empty image_url marks the row as having images and stores the URL with
					// its md5.
					if(!jo.getString("image_url").equals(""))
					{
						detail.setOpen(true);
						detail.setRating(jo.getString("image_url"));
						detail.setMapUrl(jo.getString("md5"));
					}

					// Extra images come as parallel comma lists: the URLs go to setOptionNames and
					// the md5 values to setOptionValues, matched by position.
					if(jo.has("extra_image_url") && !jo.getString("extra_image_url").equals(""))
					{
						detail.setOpen(true);

						String extra_image_url = jo.getString("extra_image_url");
						String[] optionValues = extra_image_url.split(",");

						String extra_image_md5 = jo.getString("extra_image_md5");
						String[] optionKeys = extra_image_md5.split(",");

						detail.setOptionNames(optionValues);
						detail.setOptionValues(optionKeys);;
					}

					if(jo.getString("special").equals("Y"))
						detail.setReservable(true);

					// A non-empty category splits both category and type on a literal '|', escaped
					// because split takes a regex. The paired arrays are handed to
					// AppUtils.applyCategories.
					String category = jo.getString("category");
					if(!category.equals("")) {
						detail.setSponsored(true);

						String type = jo.getString("type");

						String[] categories = category.split("\\|");
						String[] category_types = type.split("\\|");

						AppUtils.applyCategories(categories, category_types, detail);
					}

					catalogItems.add(detail);

				}

			} catch (JSONException e) {
				// A row missing any key read here is logged and dropped; if its header was already
				// added, the header stays without that item.
				Log.d("IndexCatalogInformationActivity","setupViewComponent-->has ex: " + e);
			}
		}

		// The refresh is posted to handler so the view update runs on the handler's thread, not on
		// the caller's.
		handler.post(new ListRefreshTask(this));
	}


	private void loadCatalogAsync()
	{
		// Runs ArrayLoadTask on a new thread so the load does not block the caller.
		Thread bt = new Thread(new ArrayLoadTask(this));
		bt.start();
	}

	private void startBackgroundTask(){
		// Starts SettingsLoader, given this activity, alongside the catalog load.
		SettingsLoader sl = new SettingsLoader(this);
		sl.start();
	}

	final void setupListView(){

		// The footer is added before setAdapter, which ListView on older Android versions
		// requires; footerView must already be inflated by inflateFooter.
		catalogListView.addFooterView(footerView);

		// The adapter receives catalogItems, orderMap and the order flag; orderMap is null when
		// ordering is off.
		catalogAdapter = new CatalogExpandableListAdapter(this, catalogItems, displayMetrics, functionCode, orderMap, isOrderEnabled);
		catalogListView.setOnGroupExpandListener(new CatalogGroupExpandListener(this));
		catalogListView.setAdapter(catalogAdapter);
		// Dividers are removed for both groups and children.
		catalogListView.setDivider(null);
		catalogListView.setChildDivider(null);
	}
	
	
	private void setupButtons(){
		
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		// The back arrow is tinted even when it stays hidden; it becomes visible and clickable
		// only for sub-menus or when the app enables back buttons.
		backImage.setColorFilter(textColor);
		if(parentMenuId!=null || AppUtils.isBackButtonEnabled()){
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new CatalogBackClickListener2(this));
			backLayout.setOnTouchListener(new CatalogLayoutTouchListener(this));
		}
		
		// The cart button is shown and wired only when ordering is on.
		if(isOrderEnabled.equals("Y")){
			shoppingButton = (ImageButton)findViewById(R.id.image_shopping);
			shoppingButton.setColorFilter(iconColor);
			shoppingButton.setVisibility(View.VISIBLE);
			shoppingButton.setOnClickListener(new CatalogCloseClickListener(this));
			shoppingButton.setOnTouchListener(new CatalogButtonTouchListener(this));
		}
		
		// Search toggle, submit and clear buttons are wired even when the search icon is hidden.
		searchImageButton.setOnClickListener(new SearchToggleListener(this));
		searchImageButton.setOnTouchListener(new ImageButtonTouchListener3(this));
		
		searchSubmitButton.setOnClickListener(new SearchClickListener3(this));
        searchSubmitButton.setOnTouchListener(new TextButtonTouchListener(this));
        
        deleteButton.setOnClickListener(new ClearTextListener(this));
        

	}

    private void inflateFooter(){
        // Must run before setupListView, which attaches this view as the list footer.
        footerView = getLayoutInflater().inflate(R.layout.catalog_listadapter_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        footerContentLayout = (RelativeLayout) footerView.findViewById(R.id.content_layout);
    }

    /**
     * Rebuilds orderMap from "CatalogOrder". Each saved item is marked by an "id_<id>" entry, and
     * its fields use a prefix plus the id, e.g. "menu1_42". Option entries append the attribute id
     * directly, so item "4" with attribute "21" gives "count_421". This also repoints prefs at
     * "CatalogOrder", which onComplete then clears.
     */
    private void loadOrderFromPrefs(){
        // Starts from an empty cart so items no longer in storage do not linger.
        orderMap.clear();
		prefs = getSharedPreferences("CatalogOrder", Context.MODE_PRIVATE);

        Map<String,?> keys = prefs.getAll();

        if(keys.size() != 0) {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String name = entry.getKey();
                // Only "id_" entries start an item; the other keys are looked up from these, so
                // field keys without a matching id entry are ignored.
                if (name.startsWith("id_")) {
                    ItemDetail detail = new ItemDetail();
                    String id = (String) entry.getValue();
                    detail.setName(id);
                    detail.setAddress((String) keys.get("menu1_" + id));
                    detail.setHours((String) keys.get("foreign_" + id));
                    detail.setWebsite((String) keys.get("menu2_" + id));
                    detail.setEmail((String) keys.get("menu3_" + id));
                    detail.setDescription((String) keys.get("menu4_" + id));
                    detail.setNotes((String)keys.get("price_str_" + id));
                    detail.setSummary((String) keys.get("price_" + id));

                    String attr = (String) keys.get("attrs_" + id);
                    // An attrs_ value of "Y" marks an item ordered by option, with a quantity per
                    // option; any other value means a single quantity with one comment.
                    if (attr.equals("Y")) {
                        detail.setSponsored(true);
                        String attr_id = (String) keys.get("attrs_id_" + id);
                        String attr_name = (String) keys.get("attrs_name_" + id);
                        detail.setZipCode(attr_id);
                        detail.setFax(attr_name);

                        // Option ids and names are parallel ';' lists matched by index.
                        String[] attr_ids = attr_id.split(";");
                        String[] attr_names = attr_name.split(";");

                        for (int i = 0; i < attr_ids.length; i++) {
                            // Per-option keys join the item id and option id with an underscore,
                            // so item 4 with option 21 reads "count_4_21". Options without a
                            // stored count are left out of the lookup.
                            String item_quantity = (String) keys.get("count_" + id + "_" + attr_ids[i]);
                            if (item_quantity != null) {
                                Option option = new Option();
                                option.setMode(item_quantity);
                                option.setLabel(attr_ids[i]);
                                option.setKey(attr_names[i]);
                                option.setValue((String) keys.get("comment_" + id + "_" + attr_ids[i]));
                                option.setExtra((String) keys.get("price_" + id + "_" + attr_ids[i]));
                                detail.getLookup().put(attr_ids[i], option);
                            }
                        }
                    } else {
                        detail.setSponsored(false);
                        detail.setMode((String) keys.get("count_" + id));
                        detail.setTagline((String) keys.get("comment_" + id));
                    }

                    orderMap.put(id, detail);
                }
            }
        }
    }
	/**
	 * Writes orderMap to "CatalogOrder" with the same keys loadOrderFromPrefs reads, so both must
	 * change together. The file is cleared first so items removed from the cart do not survive.
	 */
	private void saveOrderToPrefs(){

        prefs = getSharedPreferences("CatalogOrder", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.clear();
        prefsEditor.apply();


        // An empty cart leaves the file cleared and returns.
        if(orderMap.size() == 0)
        {
            prefsEditor.apply();
            return;
        }


		Iterator it = orderMap.entrySet().iterator();

		while (it.hasNext()) {

			Map.Entry pairs = (Map.Entry)it.next();

			String id = (String)pairs.getKey();

			ItemDetail detail = (ItemDetail)pairs.getValue();

			// The id_ entry is what loadOrderFromPrefs scans for; without it the item's other keys
			// are never read back.
			prefsEditor.putString("id_" + id, id);
			prefsEditor.putString("menu1_" + id, detail.getAddress());
			prefsEditor.putString("menu2_" + id, detail.getWebsite());
			prefsEditor.putString("menu3_" + id, detail.getEmail());
			prefsEditor.putString("menu4_" + id, detail.getDescription());
			prefsEditor.putString("foreign_" + id, detail.getHours());
			prefsEditor.putString("price_str_" + id, detail.getNotes());
			prefsEditor.putString("price_" + id, detail.getSummary());

			if(detail.isSponsored()){
				prefsEditor.putString("attrs_" + id, "Y");

                // The option id and name lists are written only when prefs returns no attrs_id
                // value for this item.
                String ids= prefs.getString("attrs_id_" + id, "");
                if(ids.equals("")){
				    prefsEditor.putString("attrs_id_" + id, detail.getZipCode());
				    prefsEditor.putString("attrs_name_" + id, detail.getFax());
                }

                Set<Map.Entry<String,Option>> entrySet = detail.getLookup().entrySet();
                for(Map.Entry<String, Option> n : entrySet){
                    Option option = n.getValue();
                    // Each option's count, comment and price are keyed by item id plus option
                    // label, matching the "count_<id>_<option>" form read on load.
                    prefsEditor.putString("count_" + id + "_" + option.getLabel(), option.getMode());
                    prefsEditor.putString("comment_" + id + "_" + option.getLabel(), option.getValue());
                    prefsEditor.putString("price_" + id + "_" + option.getLabel(), option.getExtra());
                }
			}
			else{
				// Items without options store a single count and comment under the plain id.
				prefsEditor.putString("attrs_" + id, "N");
				prefsEditor.putString("count_" + id, detail.getMode());
				prefsEditor.putString("comment_" + id, detail.getTagline());
			}
		}

		prefsEditor.apply();
	}
	/**
	 * Builds one preview line per item, or per option with a non-zero count, and shows them in the
	 * order dialog; a missing or empty cart shows a no-data message instead.
	 */
	final void showOrderPreview(){
		ArrayList<String> itemsList = new ArrayList<String>();

		if(orderMap == null || orderMap.size() == 0) {
			AppUtils.showMessageDialog(this, getParent(), getResources().getString(R.string.order_preview_no_data_message));
			return;
		}

		Iterator it = orderMap.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry)it.next();

			ItemDetail detail = (ItemDetail)pairs.getValue();

			StringBuilder builder = new StringBuilder();
			// Each line starts with the path from menu4 down to menu1, skipping empty levels; with
			// menu4 empty it reads "<prefix> M3 > M2 > M1".
			builder.append(context.getResources().getString(R.string.order_preview_dialog_item_prefix) + " ");
			String menu4 = detail.getDescription();
			if(menu4 != null && !menu4.equals(""))
				builder.append(menu4 + " > ");
			String menu3 = detail.getEmail();
			if(menu3 != null && !menu3.equals(""))
				builder.append(menu3 + " > ");
			String menu2 = detail.getWebsite();
			if(menu2 != null && !menu2.equals(""))
				builder.append(menu2 + " > ");
			String menu1 = detail.getAddress();
			if(menu1 != null && !menu1.equals(""))
				builder.append(menu1);

			if(!detail.isSponsored()){
				String item_quantity = detail.getMode();
				// A quantity that is null, empty or "0" produces no line.
				if(item_quantity != null && !item_quantity.equals("") && !item_quantity.equals("0")){
					builder.append(" * " + item_quantity);

					if(detail.getTagline() != null && !detail.getTagline().equals(""))
						builder.append(" ( " + detail.getTagline() + " ) ");

					// The total is quantity times unit price, both parsed as int, so "3" and "50"
					// give 150. A non-numeric string throws NumberFormatException.
					String _value = detail.getSummary();
					int _quantity = Integer.parseInt(item_quantity);
					int _price = Integer.parseInt(_value);
					int total = _quantity * _price;

					builder.append("  " + getResources().getString(R.string.order_price) + total);
					builder.append("\n");
					String string = builder.toString();
					itemsList.add(string);
				}
			}
			else{
				// The shared path text starts each option line.
				String tempString = builder.toString();
				HashMap<String, Option> subList = detail.getLookup();

				if(subList == null || subList.size() == 0)
					continue;

				Set<Map.Entry<String, Option>> entrySet = subList.entrySet();
				for(Map.Entry<String,Option> n : entrySet) {
					Option value = n.getValue();

					String item_quantity = value.getMode();

					if(item_quantity == null || item_quantity.equals("") ||  item_quantity.equals("0"))
						continue;
					StringBuilder builder1 = new StringBuilder();

					builder1.append(tempString);
					builder1.append(" * " + item_quantity);

					// Option lines add the option name after the count and use the option's own
					// price.
					builder1.append(" " + value.getKey() );
					String _comment = value.getValue();
					if(_comment != null)
						builder1.append(" ( " + _comment + " ) ");

					String _value = value.getExtra();
					int _quantity = Integer.parseInt(item_quantity);
					int _price = Integer.parseInt(_value);
					int total = _quantity * _price;

					builder1.append("  " + getResources().getString(R.string.order_price) + total);
					builder1.append("\n");
					String string = builder1.toString();
					itemsList.add(string);
				}
			}
		}

		// A non-empty order note selects the dialog overload that also shows the note.
		if(orderNote.length() > 0)
			AppUtils.showOrderPreviewDialog(this, getParent(), getParent(), itemsList, orderTitle, orderNote, catalogInfo, functionCode);
		else
			AppUtils.showOrderPreviewDialog(this, getParent(), getParent(), itemsList, orderTitle, catalogInfo, functionCode);
	}


	@Override
	public void onComplete(){
		// Clears whichever file prefs points at, then empties the cart. commit writes
		// synchronously, so the onResume call that follows reloads from the cleared file when
		// ordering is on.
		prefsEditor = prefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
		orderMap.clear();

		this.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_catalog_information_activity);

		context = this;
		// Colors must be loaded before the views below are tinted.
		setColor();

		catalogListView = (ExpandableListView) findViewById(R.id.catalog_listView);
		searchImageButton = (ImageButton) findViewById(R.id.image_search);
		searchImageButton.setColorFilter(iconColor);
		// INVISIBLE hides the search icon but keeps its layout space.
		if(AppUtils.isSearchHidden()){
			searchImageButton.setVisibility(View.INVISIBLE);
		}else{
			searchImageButton.setVisibility(View.VISIBLE);
		}
		searchLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutSearch);
		searchEditText = (EditText) findViewById(R.id.searchEditText);
		deleteButton = (ImageButton) findViewById(R.id.DeleteBtn);
		searchSubmitButton = (Button) findViewById(R.id.searchButton);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);


		Bundle bundle = getIntent().getExtras();
		// Without extras only an error is logged; lists, buttons and loaders are not set up.
		if (bundle == null) 
			Log.e("IndexCatalogInformationActivity","bundle = null");
		else {
			/*top title*/
			TextView titleText = (TextView) findViewById(R.id.title_text);
			titleText.setTextColor(textColor);
			titleText.setText( bundle.getString( "Title" ) );

			functionCode = bundle.getString("functionCode");
			parentMenuId = bundle.getString("ParentMenuId");

			JSONArray ja = AppUtils.getInstance().getSearchResults();
			catalogItems = new ArrayList();
			
			displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// prefs points at "Init" here, where the order flag is read.
			prefs = getSharedPreferences("Init", Context.MODE_PRIVATE);
			this.searchWord = AppUtils.getInstance().getSetting("SearchWord");
			// A non-empty stored search word opens the search bar with the theme background, and
			// the field is prefilled with it.
			if(!this.searchWord.equals("")){
				isSearching = true;
				searchLayout.setVisibility(View.VISIBLE);
				searchLayout.setBackgroundColor(backgroundColor);
			}
			searchEditText.setText(searchWord);
			isOrderEnabled = prefs.getString("isOrder", "");
			
			if(isOrderEnabled.equals("Y")){
				// The cart map exists only when ordering is on.
				orderMap = new HashMap<String, ItemDetail>();
			}
			// Search results already held by AppUtils are handed to ResultsPoster on a new thread;
			// otherwise the catalog is loaded by loadCatalogAsync.
			if(null != ja){
				new Thread(new ResultsPoster(this,ja)).start();
			}
			else{
				loadCatalogAsync();
			}
			// setupButtons reads isOrderEnabled and parentMenuId, so it runs after both are set.
			setupButtons();
            inflateFooter();
			startBackgroundTask();
		}
	}

	

		
    

  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Back is delegated to the shared IndexCatalogActivityStack and consumed, so the
			// default back handling does not run.
			IndexCatalogActivityStack.getInstance().goBack();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override  
	public void onPause() {
		super.onPause();
		// Saving on pause and loading on resume keep the cart in storage while the user leaves and
		// returns.
		if(isOrderEnabled.equals("Y"))
			saveOrderToPrefs();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isOrderEnabled.equals("Y"))
			loadOrderFromPrefs();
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
