/*
 * Shows the user's saved favorites, merged with the current catalog, as a drag-sortable list, and
 * keeps a separate order set in shared preferences. onCreate binds the views and buttons, reads
 * the "isOrder" flag into isOrderEnabled and parses the catalog JSON into catalogItems. Each
 * onResume shows the progress bar and starts background threads. buildFavoriteLists and
 * restoreOrderItems turn the key/value maps favoriteValues and savedOrderValues into favoriteList,
 * orderList and m_ItemsByTitle, which showList hands to a new FavoriteListAdapter. onPause starts
 * a save thread and, when ordering is enabled, rewrites the order preferences from m_ItemsByTitle.
 * Stored keys are a prefix such as "id_", "count_" or "attrs_" joined to an item id.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.menu.ScoreInfo;
import com.seldeto.index.aceracn.menu.UrlParts;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexFavoriteActivity extends Activity implements CatalogCallback
{
	/**
	 * Set to this in onCreate; used to build the adapter and to open the "Init" preferences.
	 */
	IndexFavoriteActivity mActivity;
	
	private ImageView backImage;
	private ImageButton shareButton;
	DragSortListView listView;
	private RelativeLayout backLayout;
	private RelativeLayout noDataLayout;
	private RelativeLayout listLayout;
	ProgressBar progressBar;

	private DisplayMetrics displayMetrics;

	SharedPreferences favoritePrefs;
	SharedPreferences.Editor favoritePrefsEditor;

	SharedPreferences orderPrefs;
	SharedPreferences.Editor orderPrefsEditor;

	/**
	 * Raw map of favorite preferences: each "id_..." key holds an item id, and keys such as
	 * "language_<id>", "catalog_id_<id>", "seq_<id>", "time_<id>", "count_<id>", "path_<id>",
	 * "order_<id>" and "attrs_<id>" hold that item's fields.
	 */
	HashMap favoriteValues;
	ArrayList<BookDetail> favoriteList;
	ArrayList<BookDetail> orderList;
	/**
	 * Keys are catalog codes already placed by buildFavoriteLists, so a second favorite with the
	 * same code is kept out of both lists.
	 */
	HashMap duplicateHashMap;

	/**
	 * Order preferences in the same prefix-plus-id key scheme that saveOrderState writes; emptied
	 * by onComplete.
	 */
	HashMap savedOrderValues;
	/**
	 * Keyed by item id (the BookDetail date field), not by title; saveOrderState writes exactly
	 * these entries back.
	 */
	HashMap<String, BookDetail> m_ItemsByTitle;

	static String FAVORITE_KEY = "Favorite";
	static String CATALOG_ORDER_KEY = "CatalogOrder";
	private static String INIT_PREFS_NAME = "Init";

	FavoriteListAdapter adapter;
	String m_FunctionCode = null;
	String orderLink = null;
	String orderPreText = null;
	Handler adapterHandler = new Handler();

	UrlParts menuIndex = null;

	private ImageButton reorderButton;
	private ImageButton previewButton;
	/**
	 * Static, so it is shared by every instance of this activity; each onCreate resets it from the
	 * "isOrder" value.
	 */
	private static boolean isOrderEnabled;

	/**
	 * Holds ItemDetail objects built by loadCatalog; the buildFrom methods cast each element back
	 * to ItemDetail.
	 */
	private ArrayList catalogItems;

	/**
	 * Both objects are attached to listView each time showList installs a new adapter.
	 */
	private DropListener dropListener = new FavoriteReorderListener(this);
	private ScrollProfile scrollProfile = new ScrollScaleCalculator(this);

	/**
	 * Reuses the existing list, reads the JSON from AppUtils.getCatalogData and falls back to
	 * loadJsonArray("Catalog"). org.json getString throws when a key is missing, so a bad record
	 * ends the loop; the items parsed before it stay in catalogItems and the error is only logged.
	 */
	private void loadCatalog()
	{
		try
		{
			if (catalogItems == null)
			{
				catalogItems = new ArrayList();
			}
			else
			{
				catalogItems.clear();
			}
			JSONArray jsonArray = AppUtils.getCatalogData();
			if (jsonArray == null)
			{
				jsonArray = AppUtils.loadJsonArray("Catalog");
			}
			// With both sources null, count stays 0 and catalogItems ends up empty, which makes
			// buildFavoriteLists return without building anything.
			int count = 0;
			if (jsonArray != null)
			{
				count = jsonArray.length();
			}
			JSONObject jsonObject = null;
			String tempStr = null;
			for (int i = 0; i < count; i++)
			{
				jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject == null)
				{
					continue;
				}
				// JSON fields land in setters whose names do not match them: "id" goes to name,
				// "catalog_id" to code and "language" to category. buildFromCatalogId matches
				// favorites on getName, buildFromCatalog on getCode, and buildFavoriteLists reads
				// the language from getCategory.
				ItemDetail unitDetail = new ItemDetail();
				unitDetail.setName(jsonObject.getString("id"));
				unitDetail.setCode(jsonObject.getString("catalog_id"));
				unitDetail.setCategory(jsonObject.getString("language"));
				unitDetail.setDescription(jsonObject.getString("menu4"));
				unitDetail.setEmail(jsonObject.getString("menu3"));
				unitDetail.setWebsite(jsonObject.getString("menu2"));
				unitDetail.setAddress(jsonObject.getString("menu1"));
				unitDetail.setHours(jsonObject.getString("menu1_foreign"));
				unitDetail.setNotes(jsonObject.getString("price"));
				unitDetail.setSummary(jsonObject.getString("price_value"));
				unitDetail.setMapUrl(jsonObject.getString("md5"));
				unitDetail.setRating(jsonObject.getString("image_url"));

				//==START== isAddToFavorite
				tempStr = jsonObject.getString("isAddToFavorite");
				// Only the exact string "Y" sets the flag; "y", "N" or "" leave it unset.
				if (tempStr.equals("Y"))
				{
					unitDetail.setFavorite(true);
				}
				//==END== isAddToFavorite

				//==START== isAddToShare
				tempStr = jsonObject.getString("isAddToShare");
				if (tempStr.equals("Y"))
				{
					unitDetail.setOnline(true);
				}
				//==END== isAddToShare

				//==START== isAddToOrder
				tempStr = jsonObject.getString("isAddToOrder");
				if (tempStr.equals("Y"))
				{
					unitDetail.setEnabled(true);
				}
				//==END== isAddToOrder

				tempStr = jsonObject.getString("category");
				// A non-empty "category" marks the item as having attributes. Both "category" and
				// "type" are split on "|" (escaped because split takes a regex), so "a|b" becomes
				// ["a", "b"], and the pieces go to applyCategories.
				if (!tempStr.equals(""))
				{
					unitDetail.setSponsored(true);
					String origCode = tempStr;
					String typeCode = jsonObject.getString("type");
					AppUtils.applyCategories(origCode.split("\\|"), typeCode.split("\\|"), unitDetail);
				}
						
				catalogItems.add(unitDetail);
			}
		}
		catch (Exception e)
		{
			Log.e("IndexFavoriteActivity", "Exception e = " + e);
		}
	}
	
	/**
	 * Started from onCreate only, and only when ordering is enabled.
	 */
	private void loadOrderInBackground()
	{
		OrderLinkLoadThread thread = new OrderLinkLoadThread(IndexFavoriteActivity.this);
		thread.start();
	}

	private void bindShareButton()
	{
		shareButton = (ImageButton) findViewById(R.id.button_share);
		shareButton.setColorFilter(AppUtils.getThemeColors().getTintColor());
		shareButton.setOnClickListener(new ShareClickListener2(IndexFavoriteActivity.this));
		shareButton.setOnTouchListener(new ShareButtonTouchListener(IndexFavoriteActivity.this));
	}
	
	private void bindReorderButton()
	{
		reorderButton = (ImageButton) findViewById(R.id.button_reorder);
		reorderButton.setColorFilter(AppUtils.getThemeColors().getTintColor());
		reorderButton.setOnClickListener(new DragToggleClickListener(IndexFavoriteActivity.this));
		reorderButton.setOnTouchListener(new ButtonColorTouchListener(IndexFavoriteActivity.this));
	}
	
	private void bindPreviewButton()
	{
		previewButton = (ImageButton) findViewById(R.id.button_preview);
		previewButton.setColorFilter(AppUtils.getThemeColors().getTintColor());
		previewButton.setOnClickListener(new OrderPreviewClickListener(IndexFavoriteActivity.this));
		previewButton.setOnTouchListener(new FavoriteButtonTouchListener(IndexFavoriteActivity.this));
	}
	
	/**
	 * Hides every button and both content layouts, leaving only the progress bar visible until
	 * showList or showNoData changes the state.
	 */
	private void showLoading()
	{
		shareButton.setVisibility(View.GONE);
		reorderButton.setVisibility(View.GONE);
		previewButton.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Called once loading has finished. It builds a new adapter from orderList, favoriteList and
	 * m_ItemsByTitle, so those must be complete before this runs.
	 */
	final void showList()
	{
		shareButton.setVisibility(View.VISIBLE);
		reorderButton.setVisibility(View.VISIBLE);
		// The preview button appears only when ordering is enabled; share and reorder are always
		// shown.
		if (isOrderEnabled)
		{
			previewButton.setVisibility(View.VISIBLE);
		}
		noDataLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		adapter = new FavoriteListAdapter(mActivity, orderList, favoriteList,
				m_ItemsByTitle, displayMetrics);
		listView.setAdapter(adapter);
		listView.setDropListener(dropListener);
		listView.setDragScrollProfile(scrollProfile);
	}

	/**
	 * Fills both messages with tab names from AppUtils: the first format takes the favorite and
	 * catalog tab names, the second only the favorite tab name.
	 */
	final void showNoData()
	{
		reorderButton.setVisibility(View.GONE);
		previewButton.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
		String labelFormatText = getResources().getString(R.string.no_data_view_favorite_message1);
		String favoriteKey = AppUtils.getTabName("Favorite");
		String catalogKey = AppUtils.getTabName("Catalog");
		String sourceText = String.format(labelFormatText, favoriteKey, catalogKey);
		TextView textView = null;
		textView = (TextView) noDataLayout.findViewById(R.id.no_data_text2);
		textView.setText(sourceText);
		textView.setVisibility(View.VISIBLE);
		labelFormatText = getResources().getString(R.string.no_data_view_favorite_message2);
		sourceText = String.format(labelFormatText, favoriteKey);
		textView = (TextView) noDataLayout.findViewById(R.id.no_data_text3);
		textView.setText(sourceText);
		textView.setVisibility(View.VISIBLE);
		textView = (TextView) noDataLayout.findViewById(R.id.no_data_text4);
		textView.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
	}

	private void loadFavoritesInBackground()
	{
		FavoriteLoadThread thread = new FavoriteLoadThread(this);
		thread.start();
	}

	/**
	 * Appends to favoriteList and orderList without clearing them, so both lists must be empty
	 * before the call. The first catalog item's language is taken as the current catalog language.
	 */
	final void buildFavoriteLists()
	{
		if (catalogItems.size() == 0)
		{
			return;
		}
		ItemDetail firstCatalogItem = (ItemDetail) catalogItems.get(0);
		String catalogLanguageCode = firstCatalogItem.getCategory();
		String data = null;
		String langCode = null;
		String catalogCode = null;
		String sequence = null;
		String timeStamp = null;
		BookDetail item = null;
		boolean isOrderable;
		boolean isFavorable;

		// Only keys starting with "id_" name a favorite; their value is the item id used to build
		// every other key.
		Set entries = favoriteValues.entrySet();

		for (Iterator itr = entries.iterator(); itr.hasNext();)
		{
			Map.Entry entry = (Map.Entry) itr.next();
			String orderKey = (String) entry.getKey();
			isOrderable = false;
			isFavorable = false;
			if (!orderKey.startsWith("id_"))
			{
				continue;
			}
			data = (String) entry.getValue(); // the item id

			// get the lang_id & catalog_id for this id
			langCode = (String) favoriteValues.get("language_" + data);
			catalogCode = (String) favoriteValues.get("catalog_id_" + data);
			sequence = (String) favoriteValues.get("seq_" + data);
			timeStamp = (String) favoriteValues.get("time_" + data);
			
			// Every stored favorite must have a "language_<id>" entry, because langCode is
			// dereferenced here. In the same language the item is rebuilt from the catalog by id,
			// and its "count_" value is copied on because buildFromCatalogId leaves rating unset.
			if (langCode.equals(catalogLanguageCode))
			{
				item = buildFromCatalogId(data);
				isOrderable = true;
				isFavorable = true;
				if (item != null)
				{
					item.setRating((String) favoriteValues.get("count_" + data));
				}
			}
			else if (!langCode.equals(catalogLanguageCode) && catalogCode != null &&
					!catalogCode.equals(""))
			{
				// look up the catalog_id in the current catalog
				item = buildFromCatalog(data, catalogCode, langCode);
				// For another language with a catalog code, a favorite entry in the catalog with
				// that code is used. If none matches, the item comes from preferences alone and
				// goes into favoriteList only, not into orderList.
				if (item == null)
				{
					item = buildFromPrefs(data, catalogCode, langCode);
					isOrderable = false;
					isFavorable = true;
				}
				else
				{
					isOrderable = true;
					isFavorable = true;
				}
			}
			else
			{
				// build from the stored preferences
				item = buildFromPrefs(data, catalogCode, langCode);
				// With no catalog code, the item comes from preferences only and can be listed as
				// a favorite but not ordered.
				isOrderable = false;
				isFavorable = true;
			}
			// A null item here means the catalog id did not match an entry still flagged as a
			// favorite, so the entry is dropped from both lists.
			if (item == null)
			{
				continue;
			}
			// The stored sequence is kept in the duration field; a favorite without "seq_" gets
			// "0".
			if (sequence == null)
			{
				item.setDuration("0");
			}
			else
			{
				item.setDuration(sequence);
			}
			// Overwrites name with the stored timestamp, so the item's name no longer holds
			// catalog data.
			item.setName(timeStamp); // keep timestamp

			// skip items whose catalog code was already included
			if (item.getUrl() != null && !item.getUrl().equals(""))
			{
				// The first entry seen with a given catalog code is kept and later ones are
				// excluded from both lists. favoriteValues is a HashMap, so which entry counts as
				// first depends on its iteration order.
				if (duplicateHashMap.containsKey(item.getUrl()))
				{
					isFavorable = false;
					isOrderable = false;
				}
				duplicateHashMap.put(item.getUrl(), item.getUrl());
			}

			if (isFavorable)
			{
				favoriteList.add(item);
			}
				
			if (isOrderable)
			{
				orderList.add(item);
			}
		}

		// Collections.sort is stable, so after the second pass by SequenceComparator, items that
		// compare equal keep the order set by FavoriteOrderComparator.
		Collections.sort(favoriteList, new FavoriteOrderComparator(this));
		Collections.sort(orderList, new FavoriteOrderComparator(this));
			
		Collections.sort(favoriteList, new SequenceComparator(this));
		Collections.sort(orderList, new SequenceComparator(this));
	}
	
	private void restoreOrderInBackground()
	{
		PreferenceLoadThread thread = new PreferenceLoadThread(this);
		thread.start();
	}
	
	/**
	 * Rebuilds m_ItemsByTitle from the order preferences, using the same key scheme that saveOrderState
	 * writes. Missing "count_" and "comment_" values become "".
	 */
	final void restoreOrderItems()
	{
		Set entries = savedOrderValues.entrySet();
		
		for (Iterator itr = entries.iterator(); itr.hasNext();)
		{
			Map.Entry entry = (Map.Entry) itr.next();
			String orderKey = (String) entry.getKey();
			if (!orderKey.startsWith("id_"))
			{
				continue;
			}
			BookDetail unitItem = new BookDetail();
			String itemId = (String) entry.getValue();
			// The id goes into the date field, which saveOrderState writes back under "id_".
			unitItem.setDate(itemId);

			unitItem.setLanguage((String) savedOrderValues.get("menu4_" + itemId));
			unitItem.setCategory((String) savedOrderValues.get("menu3_" + itemId));
			unitItem.setSubtitle((String) savedOrderValues.get("menu2_" + itemId));
			unitItem.setThumbnail((String) savedOrderValues.get("menu1_" + itemId));
			unitItem.setNote((String) savedOrderValues.get("attrs_" + itemId));
			
			String codeStr = (String) savedOrderValues.get("count_" + itemId);
			if (codeStr == null)
			{
				unitItem.setRating("");
			}
			else
			{
				unitItem.setRating(codeStr);
			}
			
			String priceStr = (String) savedOrderValues.get("comment_" + itemId);
			if (codeStr == null)
			{
				unitItem.setPrice("");
			}
			else
			{
				unitItem.setPrice(priceStr);
			}
			
			unitItem.setExtra((String) savedOrderValues.get("foreign_" + itemId));
			unitItem.setCount((String) savedOrderValues.get("price_" + itemId));
			// The "attrs_<id>" value must exist, since getNote is compared directly. "attrs_id_"
			// and "attrs_name_" are ";"-separated lists matched by position: "a;b" with "Red;Blue"
			// gives two ScoreInfo entries, (a, Red) and (b, Blue). names must have at least as
			// many parts as codes.
			if (unitItem.getNote().equals("Y"))
			{
				// need to get the attributes for this item
				String ids = (String) savedOrderValues.get("attrs_id_" + itemId);
				unitItem.setVersion(ids);
				String[] codes = ids.split(";");
				ids = (String) savedOrderValues.get("attrs_name_" + itemId);
				unitItem.setLabel(ids);
				String[] names = ids.split(";");
				int codeLength = codes.length;
				ScoreInfo unitDetail = null;
				for (int j = 0; j < codeLength; j++)
				{
					unitDetail = new ScoreInfo();
					// Per-attribute values use keys such as "count_<id>_<code>". The score comes
					// from the item's "price_" value, not from the per-attribute "price_" key that
					// saveOrderState writes.
					String quantityStr = (String) savedOrderValues.get("count_" + itemId + "_" + codes[j]);
					priceStr = (String) savedOrderValues.get("comment_" + itemId + "_" + codes[j]);
					unitDetail.setUrl(codes[j]);
					unitDetail.setName(names[j]);
					if (quantityStr == null)
					{
						unitDetail.setCount("");
					}
					else
					{
						unitDetail.setCount(quantityStr);
					}
					
					if (priceStr == null)
					{
						unitDetail.setNote("");
					}
					else
					{
						unitDetail.setNote(priceStr);
					}

					unitDetail.setScore(unitItem.getCount());
					unitItem.getItems().add(unitDetail);
				}
			}
					
			m_ItemsByTitle.put(itemId, unitItem);
		}
	}
	
	private void saveInBackground()
	{
		FavoriteSaveThread thread = new FavoriteSaveThread(this);
		thread.start();
	}
	
	/**
	 * Numbers orderList from 1 by position, so three items get "1", "2" and "3". It then copies
	 * each number onto the matching favoriteList entry, found with contains and indexOf.
	 */
	final void renumberOrder()
	{
		int count = orderList.size();
		for (int i = 0; i < count; i++)
		{
			BookDetail item = (BookDetail) orderList.get(i);
			item.setDuration(String.valueOf(i + 1));
		}
		
		// record in the favoriteList also to sync
		count = favoriteList.size();
		for (int i = 0; i < count; i++)
		{
			BookDetail item = (BookDetail) favoriteList.get(i);
			if (orderList.contains(item) == false)
			{
				continue;
			}
			int position = orderList.indexOf(item);
			if (position > 0)
			{
				BookDetail orderedItem = (BookDetail) orderList.get(position);
				item.setDuration(orderedItem.getDuration());
			}
		}
	}
	
	/**
	 * Clears and commits first so entries removed from m_ItemsByTitle do not remain. If the map
	 * was never built, the order preferences are simply left empty. The new values are written
	 * with apply, which does not block.
	 */
	private void saveOrderState()
	{
		orderPrefsEditor.clear();
		orderPrefsEditor.commit();
		
		if (m_ItemsByTitle == null)
		{
			return;  // not initialized
		}
		
		Set<Map.Entry <String, BookDetail>> set = m_ItemsByTitle.entrySet();
		Iterator<Map.Entry <String, BookDetail>> iterator = set.iterator();
		BookDetail currentItem = null;
		Map.Entry<String,BookDetail> entry = null;
		String valueStr = null;
		String idStr = null;
		while(iterator.hasNext()) 
		{
			entry = iterator.next();
			idStr = (String) entry.getKey();
			currentItem = (BookDetail) entry.getValue();
			
			orderPrefsEditor.putString("id_" + idStr, currentItem.getDate());
			orderPrefsEditor.putString("menu4_" + idStr, currentItem.getLanguage());
			orderPrefsEditor.putString("menu3_" + idStr, currentItem.getCategory());
			orderPrefsEditor.putString("menu2_" + idStr, currentItem.getSubtitle());
			orderPrefsEditor.putString("menu1_" + idStr, currentItem.getThumbnail());
			orderPrefsEditor.putString("foreign_" + idStr, currentItem.getExtra());
			orderPrefsEditor.putString("price_" + idStr, currentItem.getCount());
			valueStr = currentItem.getNote();
			orderPrefsEditor.putString("attrs_" + idStr, valueStr);
			// Items without attributes store their count, and their comment only if it is
			// non-empty; continue then skips the attribute keys.
			if (valueStr.equals("Y") == false)
			{
				
				orderPrefsEditor.putString("count_" + idStr, currentItem.getRating());
				valueStr = currentItem.getPrice();
				if (valueStr != null && !valueStr.equals(""))
				{
					orderPrefsEditor.putString("comment_" + idStr, currentItem.getPrice());
				}
				
				continue;
			}
			
			orderPrefsEditor.putString("attrs_id_" + idStr, currentItem.getVersion());
			orderPrefsEditor.putString("attrs_name_" + idStr, currentItem.getLabel());
			
			// add attributes for this item
			ArrayList items = currentItem.getItems();
			Collection collection = items;
			ScoreInfo orderItem = null;
			String attrIdStr = null;
			for (Iterator iter = collection.iterator(); iter.hasNext();)
			{
				orderItem = (ScoreInfo) iter.next();
				attrIdStr = orderItem.getCount();
				// An attribute with an empty count is not stored at all, so restoreOrderItems
				// gives it "" for count and note.
				if (attrIdStr == null || attrIdStr.equals(""))
				{
					continue;
				}
				orderPrefsEditor.putString("count_" + idStr + "_" + orderItem.getUrl(), orderItem.getCount());
				orderPrefsEditor.putString("price_" + idStr + "_" + orderItem.getUrl(), orderItem.getScore());
				attrIdStr = orderItem.getNote();
				if (attrIdStr == null || attrIdStr.equals(""))
				{
					continue;
				}
				orderPrefsEditor.putString("comment_" + idStr + "_" + orderItem.getUrl(),
						orderItem.getNote());
			}
		}
		orderPrefsEditor.apply();
	}

	/**
	 * Discards the whole stored order and its in-memory copy, then calls onResume directly so the
	 * loading view and threads run again.
	 */
	@Override
	public void onComplete()
	{
		orderPrefsEditor.clear();
		orderPrefsEditor.commit();
		savedOrderValues.clear();
		onResume();
	}

	@Override
	public void onDataLoaded(String pageKey)
	{
	}
	
	@Override
	public void onDownloadComplete(String pageKey)
	{
	}
	
	/**
	 * Searches by catalog code and skips matches no longer flagged as favorites. A match without
	 * attributes stops the search. A match with attributes lets the scan continue, so a later
	 * match replaces it. Rating and every attribute count start at "0", and each attribute's score
	 * is the item's price_value.
	 */
	private BookDetail buildFromCatalog(String data, String catalogCode, String langCode)
	{
		BookDetail item = null;
		Iterator iterator = catalogItems.iterator();
		ItemDetail catalogItem = null;
		ScoreInfo orderAttr = null;
		while (iterator.hasNext())
		{
			catalogItem = (ItemDetail) iterator.next();
			if (catalogCode.equals(catalogItem.getCode()))
			{
				if (catalogItem.isFavorite() == false)
				{
					continue; // no longer a favorite
				}
				
				item = new BookDetail();
				item.setDate(catalogItem.getName()); // product id
				item.setUrl(catalogItem.getCode());  // catalog code
				item.setTag(data);       // favorite item id
				item.setStatus(langCode);  // lang code
				item.setLanguage(catalogItem.getDescription());
				item.setCategory(catalogItem.getEmail());
				item.setSubtitle(catalogItem.getWebsite());
				item.setThumbnail(catalogItem.getAddress());
				item.setExtra(catalogItem.getHours());
				item.setCount(catalogItem.getSummary());
				item.setTitle(catalogItem.getRating());
				item.setDescription(catalogItem.getMapUrl());
				
				
				item.setRating("0");
				if (catalogItem.isEnabled())
				{
					item.setCode("Y");
				}
				else
				{
					item.setCode("N");
				}
				
				if (!catalogItem.isSponsored())
				{
					item.setNote("N");
					break;  // only get the single item
				}
				
				// need to get the attributes for this item
				item.setNote("Y");
				item.setVersion(catalogItem.getZipCode());
				item.setLabel(catalogItem.getFax());
				
				Iterator attrIterator = catalogItem.getItems().iterator();
				Option catalogOption = null;
				while (attrIterator.hasNext())
				{
					catalogOption = (Option) attrIterator.next();
					orderAttr = new ScoreInfo();
					orderAttr.setUrl(catalogOption.getLabel());
					orderAttr.setName(catalogOption.getKey());
					orderAttr.setNote(catalogOption.getValue());
					orderAttr.setScore(catalogItem.getSummary());
					orderAttr.setCount("0");
					
					item.getItems().add(orderAttr);
				}
			}
		}
		return item;
	}
	
	/**
	 * Builds the item from stored values only. A missing "path_" title becomes "". When "attrs_"
	 * is "Y", "attrs_id_" must exist; its ";"-separated codes become ScoreInfo entries that carry
	 * only the code.
	 */
	private BookDetail buildFromPrefs(String data, String catalogCode, String langCode)
	{
		BookDetail item = new BookDetail();
		item.setDate(data);
		item.setUrl(catalogCode);
		item.setStatus(langCode);

		String title = (String) favoriteValues.get("path_" + data);  // get title
		if (title == null)
		{
			item.setTitle("");
		}
		else
		{
			item.setTitle(title);
		}

		item.setCode((String) favoriteValues.get("order_" + data));
		item.setRating((String) favoriteValues.get("count_" + data));
		String attrs = (String) favoriteValues.get("attrs_" + data);
		item.setNote(attrs);
		if (attrs == null || attrs.equals("Y") == false)
		{
			return item;  // not containing attrs
		}

		String ids = (String) favoriteValues.get("attrs_id_" + data);
		item.setVersion(ids);
		String[] codes = ids.split(";");
		int codeLength = codes.length;
		ArrayList prefItems = item.getItems();
		ScoreInfo unitDetail = null;
		for (int j = 0; j < codeLength; j++)
		{
			unitDetail = new ScoreInfo();
			unitDetail.setUrl(codes[j]);
			prefItems.add(unitDetail);
		}
		return item;
	}

	/**
	 * Searches by item id and keeps scanning after a match, so the last favorite-flagged match
	 * wins. Unlike buildFromCatalog, it sets neither rating nor attribute counts; the caller sets
	 * the rating.
	 */
	private BookDetail buildFromCatalogId(String data)
	{
		BookDetail item = null;
		Iterator iterator = catalogItems.iterator();
		ItemDetail catalogItem = null;
		ScoreInfo orderAttr = null;
		while (iterator.hasNext())
		{
			catalogItem = (ItemDetail) iterator.next();
			if (data.equals(catalogItem.getName()))
			{
				if (catalogItem.isFavorite() == false)
				{
					continue; // no longer a favorite
				}
				
				item = new BookDetail();
				item.setDate(data);
				item.setUrl(catalogItem.getCode());
				item.setStatus(catalogItem.getCategory());

				item.setLanguage(catalogItem.getDescription());
				item.setCategory(catalogItem.getEmail());
				item.setSubtitle(catalogItem.getWebsite());
				item.setThumbnail(catalogItem.getAddress());
				item.setExtra(catalogItem.getHours());
				item.setCount(catalogItem.getSummary());
				item.setTitle(catalogItem.getRating());
				item.setDescription(catalogItem.getMapUrl());
				if (catalogItem.isEnabled())
				{
					item.setCode("Y");
				}
				else
				{
					item.setCode("N");
				}

				if (!catalogItem.isSponsored())
				{
					item.setNote("N");
					continue;
				}

				// need to get the attributes for this item
				item.setNote("Y");
				item.setVersion(catalogItem.getZipCode());
				item.setLabel(catalogItem.getFax());
				
				Iterator attrIterator = catalogItem.getItems().iterator();
				Option catalogOption = null;
				while (attrIterator.hasNext())
				{
					catalogOption = (Option) attrIterator.next();
					orderAttr = new ScoreInfo();
					orderAttr.setUrl(catalogOption.getLabel());
					orderAttr.setName(catalogOption.getKey());
					orderAttr.setNote(catalogOption.getValue());
					orderAttr.setScore(catalogItem.getSummary());

					item.getItems().add(orderAttr);
				}
			}
		}
		return item;
	}

	/**
	 * An open side menu is closed first; otherwise the back press goes to AppUtils with the parent
	 * activity.
	 */
	@Override
	public void onBackPressed()
	{
		if (AppUtils.isSideMenuOpen() == true)
		{
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		}
		else
		{
			AppUtils.handleBackPressed(this, getParent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_favorite_activity);
		mActivity = this;
		backImage = (ImageView) findViewById(R.id.back_image);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
		listLayout = (RelativeLayout) findViewById(R.id.list_layout);
		listView = (DragSortListView) findViewById(android.R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// The launching intent must carry extras with "Title" and "functionCode"; a null bundle
		// would throw at the getString below.
		Bundle extras = this.getIntent().getExtras();
		
		// set title text
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setTextColor(AppUtils.getThemeColors().getTextColor());
		String textStr = extras.getString("Title");
		titleView.setText(textStr);
		
		m_FunctionCode = extras.getString("functionCode");
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// set button
		bindShareButton();
		bindReorderButton();
		bindPreviewButton();
		
		// Mode 0 is Context.MODE_PRIVATE. Only the value "Y" for "isOrder" turns ordering on and
		// starts the order loader.
		Map initMap = mActivity.getSharedPreferences(INIT_PREFS_NAME, 0).getAll();
		textStr = (String) initMap.get("isOrder");
		if (textStr != null && textStr.equals("Y"))
		{
			isOrderEnabled = true;
			loadOrderInBackground();
		}
		else
		{
			isOrderEnabled = false;
		}

		if (AppUtils.isBackButtonEnabled())
		{
			backImage.setVisibility(View.VISIBLE);
			backImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			backLayout.setOnClickListener(new FavoriteBackClickListener(IndexFavoriteActivity.this));
			backLayout.setOnTouchListener(new FavoriteLayoutTouchListener(IndexFavoriteActivity.this));
		}

		// Runs on the main thread before onResume, which the platform calls after onCreate, so
		// catalogItems is filled before the favorite loader starts.
		loadCatalog();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The save thread always starts; the order set is rewritten only when ordering is enabled.
		saveInBackground();
		if (isOrderEnabled)
		{
			saveOrderState();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, including the direct call from onComplete, so the list is rebuilt
		// each time the screen returns.
		showLoading();
		loadFavoritesInBackground();
		if (isOrderEnabled)
		{
			restoreOrderInBackground();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Reports the visible lifetime of the screen to Google Analytics, paired with the stop
		// call in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
