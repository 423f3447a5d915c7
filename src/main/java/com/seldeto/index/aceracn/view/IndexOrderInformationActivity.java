/*
 * Shows orderable menu items in an expandable list, keeps the user's order across pauses in
 * SharedPreferences, and builds an order preview. onCreate reads the launch extras and wires the
 * header and footer, then starts a load thread. loadOrderItems turns a JSON array into menuItems,
 * creating the adapter on its first run and refreshing it afterwards. The orderItems map, keyed by
 * item id, is shared by the adapter, saveOrderToPrefs (run from onPause) and restoreOrderFromPrefs
 * (run from onResume), which use matching key prefixes. onComplete empties both the stored order
 * and the map, then runs onResume again.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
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

import com.google.android.gms.analytics.GoogleAnalytics;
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
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexOrderInformationActivity extends Activity implements
		CatalogCallback {
	private DisplayMetrics displayMetrics;
	ExpandableListView orderListView;
	private RelativeLayout backLayout;
	private ImageView backImage;
	private ImageButton shoppingButton;
	private ImageButton deleteButton;
	private ImageButton searchImageButton;
	/**
	 * Holds group header rows and orderable item rows in display order, rebuilt by loadOrderItems
	 * on each load.
	 */
	private ArrayList menuItems;
	private ProgressBar progressBar;
	private OrderExpandableListAdapter orderAdapter;
	/**
	 * Current order, keyed by item id; restore, save, preview and the adapter all read or write
	 * this same map.
	 */
	private HashMap orderItems;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Set to the "Init" preferences in onCreate, then replaced by "CatalogOrder" in
	 * restoreOrderFromPrefs, which onResume runs before any onPause can save.
	 */
	private SharedPreferences orderPrefs;
	private UrlParts orderContext = new UrlParts();
	boolean isSearching = false;
	private String savedSearchWord = null;// 캐쉬에 저장된 검색단어
	private View footerView;
	RelativeLayout footerLayoutTop;
	View footerDivider;
	TextView footerText1;
	TextView footerText2;
	Button footerButton;
	Button searchButton;
	String parentMenuId = null;
	private String functionCode;
	String orderRemark = null;
	String orderNotes = null;
	String unusedText;
	RelativeLayout searchLayout = null;
	EditText searchEditText;
	private ArrayList filteredItems = null;
	IndexOrderInformationActivity activity;
	Handler handler = new Handler();

	private void startMenuLoad() {
		new OrderInfoLoadThread(activity).start();
	}

	/**
	 * Rebuilds orderItems from the stored preferences. Each "id_" entry names one item, and its
	 * other fields are read from keys that join a prefix with that id, such as "menu1_" or
	 * "price_str_". An item restored here replaces any entry under the same id.
	 */
	private void restoreOrderFromPrefs() {
		orderPrefs = activity.getSharedPreferences("CatalogOrder", 0);
		Map map = orderPrefs.getAll();
		if (map.size() != 0) {
			Iterator i = map.entrySet().iterator();
			while (i.hasNext()) {
				Entry entry = (Entry) i.next();
				String key = (String) entry.getKey();
				if (key.startsWith("id_")) {
					ItemDetail dto = new ItemDetail();
					String id = (String) entry.getValue();
					dto.setName(id);
					dto.setAddress((String) map.get("menu1_" + id));
					dto.setHours((String) map.get("foreign_" + id));
					dto.setWebsite((String) map.get("menu2_" + id));
					dto.setEmail((String) map.get("menu3_" + id));
					dto.setDescription((String) map.get("menu4_" + id));
					dto.setNotes((String) map.get("price_str_" + id));
					dto.setSummary((String) map.get("price_" + id));

					// A stored "Y" marks an item whose counts live on its child options. Any other
					// value is read as a single item with its own count and comment.
					if (((String) map.get("attrs_" + id)).equals("Y")) { // that
																			// is
																			// child
																			// items
						dto.setSponsored(true);
						String cID = (String) map.get("attrs_id_" + id);
						String cName = (String) map.get("attrs_name_" + id);
						dto.setZipCode(cID);
						dto.setFax(cName);
						// The stored id and name lists are ";"-separated and read in parallel, so
						// index j of one pairs with index j of the other.
						String[] IDs = cID.split(";");
						String[] names = cName.split(";");
						for (int j = 0; j < IDs.length; j++) {
							// Child keys join the item id and the child id with "_", so item "12"
							// and child "3" give "count_12_3". Only children with a stored count
							// are restored.
							String value = (String) map.get("count_" + id
									+ "_" + IDs[j]);
							if (value != null) {
								String text = IDs[j];
								Option option = new Option();
								option.setMode(value);
								option.setLabel(text);
								option.setKey(names[j]); // that is short name
															// of each child
															// item.
								option.setValue((String) map.get("comment_"
										+ id + "_" + IDs[j]));
								// Options are keyed by child id, which is the label that
								// saveOrderToPrefs later uses to build the child keys again.
								dto.getLookup().put(text, option);
								option.setExtra((String) map.get("price_" + id
										+ "_" + IDs[j]));
							}
						}
					} else { // that is the detail item.
						dto.setSponsored(false);
						dto.setMode((String) map.get("count_" + id));
						dto.setTagline((String) map.get("comment_" + id));
					}
					orderItems.put(id, dto);
				}
			}
		}
	}

	/**
	 * Runs after restoreOrderFromPrefs in onResume, so orderItems is already filled when this
	 * thread starts.
	 */
	private void startOrderSync() {
		new LoadSearchResultsThread(activity).start();
	}

	/**
	 * The footer is added before setAdapter. ListView requires this order on older platform
	 * versions.
	 */
	private void setupListView() {
		orderListView.addFooterView(footerView);
		orderListView.setItemsCanFocus(true);
		orderListView
				.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
		// The adapter gets the same menuItems list and orderItems map that this activity changes,
		// so later changes only need notifyDataSetChanged.
		orderAdapter = new OrderExpandableListAdapter(this, menuItems,
				orderItems, displayMetrics, functionCode);
		orderListView.setAdapter(orderAdapter);
		orderListView.setDivider(null);
		orderListView.setChildDivider(null);
	}

	/**
	 * Wipes the stored order, then writes every entry of orderItems back using the key layout that
	 * restoreOrderFromPrefs reads. An empty map leaves the preferences empty.
	 */
	private void saveOrderToPrefs() {
		prefsEditor = orderPrefs.edit();
		prefsEditor.clear();
		prefsEditor.apply();

		if (orderItems.size() != 0) {
			Iterator i = orderItems.entrySet().iterator();
			while (i.hasNext()) {
				Entry entry = (Entry) i.next();
				String id = (String) entry.getKey();
				ItemDetail dto = (ItemDetail) entry.getValue();
				prefsEditor.putString("id_" + id, id);
				prefsEditor.putString("menu1_" + id, dto.getAddress());
				prefsEditor.putString("menu2_" + id, dto.getWebsite());
				prefsEditor.putString("menu3_" + id, dto.getEmail());
				prefsEditor.putString("menu4_" + id, dto.getDescription());
				prefsEditor.putString("foreign_" + id, dto.getHours());
				prefsEditor.putString("price_str_" + id, dto.getNotes());
				prefsEditor.putString("price_" + id, dto.getSummary());
				if (dto.isSponsored()) {
					prefsEditor.putString("attrs_" + id, "Y");
					// The child id and name lists are written only when no stored value is found
					// under this key.
					String cID = orderPrefs.getString("attrs_id_" + id, "");
					if (cID.equals("")) {
						prefsEditor.putString("attrs_id_" + id,
								dto.getZipCode());
						prefsEditor.putString("attrs_name_" + id, dto.getFax());
					}
					Iterator j = dto.getLookup().entrySet().iterator();
					while (j.hasNext()) {
						Entry entry2 = (Entry) j.next();
						Option option = (Option) entry2.getValue();
						// Each option writes its count, comment and unit price under
						// "<prefix><item id>_<child id>". For item "12" and child "3" the count
						// key is "count_12_3".
						prefsEditor.putString(
								"count_" + id + "_" + option.getLabel(),
								option.getMode());
						prefsEditor.putString(
								"comment_" + id + "_" + option.getLabel(),
								option.getValue());
						prefsEditor.putString(
								"price_" + id + "_" + option.getLabel(),
								option.getExtra());
					}
				} else {
					prefsEditor.putString("attrs_" + id, "N");
					prefsEditor.putString("count_" + id, dto.getMode());
					prefsEditor.putString("comment_" + id, dto.getTagline());
				}
			}
		}
		// A single apply covers all the puts; writing is asynchronous, unlike the commit in
		// onComplete.
		prefsEditor.apply();
	}

	/**
	 * Must run before the first loadOrderItems, because setupListView attaches this footerView.
	 */
	private void setupFooter() {
		footerView = getLayoutInflater().inflate(
				R.layout.order_listadapter_footer, null);
		footerLayoutTop = (RelativeLayout) footerView
				.findViewById(R.id.footer_layout_top);
		footerDivider = footerView.findViewById(R.id.divider1);
		footerText1 = (TextView) footerView
				.findViewById(R.id.order_footer_text_1);
		footerText2 = (TextView) footerView
				.findViewById(R.id.order_footer_text_2);

		footerButton = (Button) footerView.findViewById(R.id.order_footer_btn);
		footerButton.setOnClickListener(new RefreshClickListener(activity));
		footerButton.setOnTouchListener(new OrderSecondTextTouchListener(
				activity));
	}

	/**
	 * Depends on onCreate having already looked up searchImageButton, searchButton and
	 * deleteButton; called any earlier, those fields are still null.
	 */
	private void setupHeader() {
		int selectColor = AppUtils.getThemeColors().getIconPressedColor();
		int unselectColor = AppUtils.getThemeColors().getIconColor();

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());

		// The back control is shown and made clickable only when the screen was opened under a
		// parent menu or the app enables back buttons.
		if (parentMenuId != null || AppUtils.isBackButtonEnabled()) {
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new CloseStackClickListener(activity));
			backLayout.setOnTouchListener(new LayoutHighlightTouchListener2(
					activity));
		}

		shoppingButton = (ImageButton) findViewById(R.id.image_shopping);
		shoppingButton.setColorFilter(unselectColor);
		shoppingButton.setVisibility(View.VISIBLE);
		shoppingButton.setOnClickListener(new RetryClickListener(activity));
		shoppingButton
				.setOnTouchListener(new ImageButtonColorTouchListener(activity,
						selectColor, unselectColor));

		searchImageButton.setOnClickListener(new InfoSearchToggleListener(
				activity));
		searchImageButton.setOnTouchListener(new InfoColorFilterTouchListener(
				activity, selectColor, unselectColor));

		searchButton.setOnClickListener(new SearchClickListener5(activity));
		searchButton.setOnTouchListener(new OrderTextTouchListener(activity));

		deleteButton.setOnClickListener(new ClearSearchClickListener3(activity));
	}

	/**
	 * 주문하기
	 */
	final void showOrderPreview() {
		// Collects one preview line per ordered item or option. Lines with no count or a "0" count
		// are left out.
		ArrayList items = new ArrayList();
		if (orderItems == null || orderItems.size() == 0) {
			// With no order at all, only a message dialog is shown and no preview is built.
			AppUtils
					.showMessageDialog(activity.getParent(), //
							activity.getParent(),
							activity
									.getResources()
									.getString(
											R.string.order_preview_no_data_message));
		} else {
			Iterator entries = orderItems.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				ItemDetail item = (ItemDetail) entry.getValue();

				StringBuilder builder = new StringBuilder();
				builder.append(
						activity.getResources().getString(
								R.string.order_preview_dialog_item_prefix))
						.append(" ");

				// Builds a path of description > email > website > address and skips empty parts.
				// With only email "Drinks" and address "Tea", this gives "Drinks > Tea".
				String category1 = item.getDescription();
				if (category1 != null && !category1.equals("")) {
					builder.append(category1).append(" > ");
				}
				String category2 = item.getEmail();
				if (category2 != null && !category2.equals("")) {
					builder.append(category2).append(" > ");
				}
				String category3 = item.getWebsite();
				if (category3 != null && !category3.equals("")) {
					builder.append(category3).append(" > ");
				}
				String title = item.getAddress();
				if (title != null && !title.equals("")) {
					builder.append(title);
				}

				if (!item.isSponsored()) {// 일반적인 메뉴일 경우
					String count = item.getMode();
					if (count != null && !count.equals("")
							&& !count.equals("0")) {
						builder.append(" * ").append(count);
						if (item.getTagline() != null
								&& !item.getTagline().equals("")) {
							builder.append(" ( ").append(item.getTagline())
									.append(" ) ");
						}

						// Line price is the count times the unit price from getSummary. Count "2"
						// with unit "1500" gives 3000. Both strings must parse as whole numbers,
						// or parseInt throws NumberFormatException.
						String unit = item.getSummary();
						int c = Integer.parseInt(count);
						int u = Integer.parseInt(unit);
						int price = c * u;
						builder.append("  ")
								.append(activity
										.getResources()
										.getString(R.string.order_price))
								.append(price);

						StringBuilder info = builder
								.append("\n");
						items.add(info.toString());
					}
				} else {// 추가옵셔널메뉴일 경우
					// The shared path prefix is copied once, then reused for every option line of
					// this item.
					String info = builder.toString();
					HashMap subMap = item.getLookup();
					if (subMap != null && subMap.size() != 0) {
						Iterator iterator = subMap.entrySet().iterator();
						while (iterator.hasNext()) {
							StringBuilder subBuilder = new StringBuilder();
							Map.Entry pair = (Entry) iterator.next();
							Option option = (Option) pair.getValue();
							String count = option.getMode();
							if (count != null && !count.equals("")
									&& !count.equals("0")) {
								// Option lines name the option by its short name (getKey), with
								// its comment (getValue) in brackets when one is present.
								subBuilder.append(info).append(" * ")
										.append(count).append(" ")
										.append(option.getKey());
								if (option.getValue() != null) {
									subBuilder
											.append(" ( ")
											.append(option.getValue())
											.append(" ) ");
								}

								// The option's unit price comes from getExtra, and the same count
								// times unit rule applies.
								String unit = option.getExtra();
								int c = Integer.parseInt(count);
								int u = Integer.parseInt(unit);
								int price = c * u;
								subBuilder
										.append("  ")
										.append(activity
												.getResources()
												.getString(
														R.string.order_price))
										.append(price);

								StringBuilder optionalInfo = subBuilder
										.append("\n");
								items.add(optionalInfo.toString());
							}
						}
					}
				}
			}
			// The overload that takes notes is chosen only when orderNotes has content.
			if (orderNotes.length() > 0) {
				AppUtils.showOrderPreviewDialog(activity, activity.getParent(),
						activity.getParent(), items, orderRemark, orderNotes,
						orderContext, functionCode);
			} else {
				AppUtils.showOrderPreviewDialog(activity, activity.getParent(),
						activity.getParent(), items, orderRemark, orderContext,
						functionCode);
			}
		}

	}

	@Override
	public void onDataLoaded(String message) {
	}

	/**
	 * Clears the stored order with a synchronous commit and empties the map. It then calls
	 * onResume, which finds nothing to restore and starts the sync thread again.
	 */
	@Override
	public void onComplete() {
		prefsEditor = orderPrefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
		orderItems.clear();
		onResume();
	}

	@Override
	public void onDownloadComplete(String reason) {
	}

	/**
	 * Rebuilds menuItems from the JSON rows. When parentMenuId is set, only rows whose menu3_id
	 * matches are used, and only rows with isAddToOrder "Y" become list rows.
	 */
	public void loadOrderItems(JSONArray jsonArrs) {
		int numCat = jsonArrs.length();
		menuItems.clear();
		// id of the group whose header row was added last
		String lastCategoryId = "";
		// A header row is added whenever menu2_id differs from the last group added, so rows must
		// arrive grouped. Ids A, A, B, A give the headers A, B, A.
		for (int i = 0; i < numCat; i++) {
			try {
				JSONObject dataJson = jsonArrs.getJSONObject(i);
				if (parentMenuId == null
						|| parentMenuId.equals(dataJson.getString("menu3_id"))) {

					String category_id = dataJson.getString("menu2_id");
					String category = dataJson.getString("menu2");

					if (dataJson.getString("isAddToOrder").equals("Y")) {
						if (!lastCategoryId.equals(category_id)) {
							ItemDetail categoryItem = new ItemDetail();
							// Header rows are pinned and disabled and carry only the group name in
							// website, which separates them from item rows.
							categoryItem.setPinned(true);
							categoryItem.setFavorite(false);
							categoryItem.setEnabled(false);
							categoryItem.setWebsite(category);
							menuItems.add(categoryItem);
							lastCategoryId = category_id;
						}
						ItemDetail itemDTO = new ItemDetail();

						String id = dataJson.getString("menu1_id"); // text id
						itemDTO.setPhone(id);
						String title = dataJson.getString("menu1"); // text
																	// title
						itemDTO.setAddress(title);
						String title2 = dataJson.getString("menu1_foreign"); // text
																				// title2
						itemDTO.setHours(title2);
						String subTitle = dataJson.getString("menu2"); // text
																		// subtitle
						itemDTO.setWebsite(subTitle);
						String address = dataJson.getString("menu3"); // text
																		// menu3
						itemDTO.setEmail(address);
						String desc = dataJson.getString("menu4"); // text desc
						itemDTO.setDescription(desc);

						String extra = dataJson.getString("id"); // text id2
						itemDTO.setName(extra);

						if (dataJson.getString("isAddToOrder").equals("Y")) {
							itemDTO.setEnabled(true);
						}

						String price = dataJson.getString("price");
						itemDTO.setNotes(price);
						price = dataJson.getString("price_value");
						itemDTO.setSummary(price);
						// An image is recorded only when image_url is non-empty, together with its
						// md5 value, and the item is marked open.
						if (!dataJson.getString("image_url").equals("")) {
							itemDTO.setRating(dataJson.getString("image_url"));
							itemDTO.setMapUrl(dataJson.getString("md5"));
							itemDTO.setOpen(true);
						}

						if (dataJson.getString("special").equals("Y")) {
							itemDTO.setReservable(true);
						}

						// A non-empty "category" value marks the item as having child options. Its
						// ids and names are "|"-separated lists passed in parallel to
						// applyCategories.
						String cID = dataJson.getString("category");
						if (!cID.equals("")) {
							String cName = dataJson.getString("type");
							String IDs[] = cID.split("\\|");
							String names[] = cName.split("\\|");

							itemDTO.setSponsored(true);
							AppUtils.applyCategories(IDs, names, itemDTO);
						}

						// Runs before the item is added, so the row already carries any stored
						// order state when the adapter shows it.
						AppUtils.applyStoredOrder(activity, itemDTO);
						menuItems.add(itemDTO); // will hold single items
					}
				}
			} catch (JSONException e) {
				// A row with a missing key is logged and skipped, and the loop goes on. A header
				// for its group may already have been added.
				Log.e("IndexOrderInformationActivity", "setupViewComponent has exception : " //
						+ e.toString());
			}
		}
		// The first load builds the adapter. After that the footer alone keeps the count above
		// zero, so later loads only refresh the adapter.
		if (orderListView.getCount() == 0)
			setupListView();
		else
			orderAdapter.notifyDataSetChanged();

		// The progress bar is hidden only here, after a load has been handled.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_order_information_activity);
		// The activity field is set before any helper runs, because the listeners and threads are
		// built from it.
		activity = this;
		orderListView = (ExpandableListView) findViewById(R.id.order_listview);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		searchButton = (Button) findViewById(R.id.searchButton);
		searchLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutSearch);
		searchEditText = (EditText) findViewById(R.id.searchEditText);
		deleteButton = (ImageButton) findViewById(R.id.DeleteBtn);
		searchImageButton = (ImageButton) findViewById(R.id.image_search);
		searchImageButton.setColorFilter(AppUtils.getThemeColors().getIconColor());
		searchImageButton.setVisibility(View.VISIBLE);

		// Read the extras passed to this activity
		Bundle bundle = getIntent().getExtras();

		TextView title = (TextView) findViewById(R.id.title_text);
		title.setTextColor(AppUtils.getThemeColors().getTitleColor());
		title.setText(bundle.getString("Title"));
		parentMenuId = bundle.getString("ParentMenuId");
		functionCode = bundle.getString("functionCode");

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		orderItems = new HashMap();
		filteredItems = new ArrayList();
		menuItems = new ArrayList();

		// A non-empty saved search word opens the search bar straight away and restores the search
		// state.
		searchEditText.setText(AppUtils.getInstance().getSetting("SearchWordOrder"));
		orderPrefs = getSharedPreferences("Init", 0);

		savedSearchWord = AppUtils.getInstance().getSetting("SearchWordOrder");
		if (!savedSearchWord.equals("")) {
			isSearching = true;
			searchLayout.setVisibility(View.VISIBLE);
			searchLayout.setBackgroundColor(AppUtils.getThemeColors()
					.getBackgroundColor());
		}

		// Order matters here: the header needs the views looked up above, and the footer must
		// exist before the load thread can call setupListView.
		setupHeader();
		setupFooter();
		startMenuLoad();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isEventFromUser = false;
		switch (keyCode) {
		// Back goes through IndexOrderActivityStack instead of finishing this activity, and the
		// key event is reported as handled.
		case KeyEvent.KEYCODE_BACK:
			IndexOrderActivityStack.getInstance().goBack();
			isEventFromUser = true;
			break;
		default:
			isEventFromUser = super.onKeyDown(keyCode, event);
		}
		return isEventFromUser;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saves the order each time the screen leaves the foreground, so restoreOrderFromPrefs can
		// rebuild it on return.
		saveOrderToPrefs();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Restore runs before the sync thread starts so that orderItems is already filled.
		restoreOrderFromPrefs();
		startOrderSync();
	}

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
