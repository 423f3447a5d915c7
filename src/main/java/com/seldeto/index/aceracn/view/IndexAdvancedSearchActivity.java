/*
 * Builds and runs the advanced search form shown inside the IndexAdvancedSearchActivityStack.
 * onCreate reads the title and function code, caches the stack singleton and screen metrics, and
 * creates the empty lists; onResume then clears the form and calls loadData, which styles the
 * three buttons and starts an AdvancedSearchLoader thread. buildItemViews adds one row per
 * SearchFilter2 in searchItems, and showChoiceDialog opens a single-choice, multi-choice or
 * option-plus-range dialog for a filter. openResultScreen intersects the chosen codes through
 * buildResultData and starts the result screen as a child of the stack. Because setupViews and the
 * dialogs read stack and displayMetrics, onCreate must run before any of them.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AdvancedSearchItem;
import com.seldeto.index.aceracn.menu.SearchFilter2;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IndexAdvancedSearchActivity extends Activity {

	ProgressBar progressBar;
	String functionCode = null;
	Handler handler = new Handler();
	LinearLayout contentView;
	Button confirmButton;
	Button clearAllButton;
	Button sizeTableButton;
	ArrayList listData;
	/**
	 * Rows of AdvancedSearchItem whose extras maps are scanned by keyword filters in
	 * buildResultData; created empty in onCreate.
	 */
	ArrayList searchRecords;
	private RelativeLayout backLayout;
	private static String logTag = "IndexAdvancedSearchActivity";
	/**
	 * Taken from IndexAdvancedSearchActivityStack.getInstance() in onCreate; used as the Intent
	 * context, as a dialog context and as the window whose focused view decides keyboard hiding.
	 */
	IndexAdvancedSearchActivityStack stack;
	private ImageView backImage = null;
	/**
	 * Filled in onCreate; setupViews turns its density into the button stroke width.
	 */
	private DisplayMetrics displayMetrics = null;
	/**
	 * Holds the most recent single-choice dialog built by showChoiceDialog.
	 */
	private AlertDialog choiceDialog = null;
	/**
	 * SearchFilter2 filters, one form row each, walked in list order by buildItemViews and
	 * buildResultData.
	 */
	ArrayList searchItems;
	/**
	 * onResume rebuilds the form only while this is true and then sets it back to true, so setting
	 * it false skips exactly the next rebuild.
	 */
	Boolean shouldReload = true;

	private void loadData() {
		setupViews();
		new AdvancedSearchLoader(this).start();
	}

	/**
	 * The result Intent uses stack as its context and is handed to the stack singleton, so the
	 * result screen starts as one of the stack's child activities under the name
	 * IndexAdvancedSearchResultActivity.
	 */
	final void openResultScreen() {
		Intent intent = new Intent(stack,
				IndexAdvancedSearchResultActivity.class);
		String title = getResources().getString(R.string.advanced_search_result);
		Bundle b = new Bundle();
		b.putString("functionCode", functionCode);
		b.putString("Title", title);
		// The map from buildResultData travels as a serializable extra under "listData", which the
		// result screen reads back with getSerializableExtra.
		intent.putExtra("listData", buildResultData());
		intent.putExtras(b);

		IndexAdvancedSearchActivityStack.getInstance().startChildActivity(
				"IndexAdvancedSearchResultActivity", intent);
		
		// Close the keyboard if open after pressing the Confirm button
		View focusedView = stack.getCurrentFocus();
		// With no focused view there is no keyboard target, so the method ends right after
		// starting the child.
		if (focusedView == null) {
			return;
		}
		// The focused view's window token tells the input method manager which window's keyboard
		// to hide.
		IBinder localIBinder = focusedView.getWindowToken();
		InputMethodManager inputmanager = (InputMethodManager) stack
				.getSystemService(INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
		inputmanager.hideSoftInputFromWindow(localIBinder,
				InputMethodManager.HIDE_NOT_ALWAYS);
		
	}

	/**
	 * Builds two looks from theme colours: gd1 is a primary-colour stroke over the background
	 * colour, gd2 the same shape with both stroke and fill darkened to 80 percent. The same gd1
	 * and gd2 objects and colours go to every button and every touch listener.
	 */
	private void setupViews() {

		confirmButton = (Button) findViewById(R.id.confirmBtn);
		clearAllButton = (Button) findViewById(R.id.clearAll);
		sizeTableButton = (Button) findViewById(R.id.buttonSizeTable);
		
		//Set button color
		int primaryColor = AppUtils.getThemeColors().getPrimaryColor();
		GradientDrawable gd1 = new GradientDrawable();
    	GradientDrawable gd2 = new GradientDrawable();
		int red = Color.red(primaryColor);
		int green = Color.green(primaryColor);
		int blue = Color.blue(primaryColor);
		// Each channel is scaled by 0.8 and truncated; for example primary rgb(200, 101, 255)
		// gives rgb(160, 80, 204).
		int startColor = Color.rgb((int) (red *0.8f), (int) (green *0.8f), (int) (blue *0.8f));
		// One density-independent pixel rounded to whole pixels: density 1.5 gives (int) 2.0 = 2,
		// density 2.75 gives (int) 3.25 = 3.
		int strokeWidth=(int) (1*displayMetrics.density +0.5f);
    	gd1.setStroke(strokeWidth, primaryColor);
    	gd1.setColor(AppUtils.getThemeColors().getBackgroundColor());
    	
    	gd2.setStroke(strokeWidth, startColor);
    	// The pressed fill darkens the background colour the same way, channel by channel.
    	gd2.setColor(Color.rgb((int) (Color.red(AppUtils.getThemeColors().getBackgroundColor())*0.8f), (int) (Color.green(AppUtils.getThemeColors().getBackgroundColor())*0.8f), (int) (Color.blue(AppUtils.getThemeColors().getBackgroundColor())*0.8f)));
		confirmButton.setBackgroundDrawable(gd1);
		confirmButton.setTextColor(primaryColor);
		confirmButton.setOnClickListener(new SearchClickListener(
				this));
		
		clearAllButton.setText(R.string.advanced_search_clear_search);
		sizeTableButton.setText(R.string.advanced_search_button_size_list);
		
		confirmButton.setOnTouchListener(new ButtonTouchListener2(this, startColor, gd2, primaryColor, gd1));
		
		clearAllButton.setBackgroundDrawable(gd1);
		clearAllButton.setTextColor(primaryColor);
		clearAllButton.setOnClickListener(new ClearSearchClickListener(
				this));
		
		sizeTableButton.setBackgroundDrawable(gd1);
		sizeTableButton.setTextColor(primaryColor);
		sizeTableButton.setOnClickListener(new SizeListClickListener(this));
		
		// Each button gets its own touch listener class, but all receive the same two colours and
		// the same two drawables.
		sizeTableButton.setOnTouchListener(new PrimaryButtonTouchListener(this, startColor, gd2, primaryColor, gd1));
		clearAllButton.setOnTouchListener(new SecondaryButtonTouchListener(this, startColor, gd2, primaryColor, gd1));
	}

	/**
	 * Intersects the item codes of all active filters. An empty itemCodeList means no restriction
	 * yet, so the next filter's list is taken as it is, until an intersection comes out empty;
	 * from then on the result stays empty. The result is stored under one key, and
	 * the result screen iterates every entry without reading the key name.
	 */
	private HashMap buildResultData() {

		HashMap map = new HashMap();
		boolean isFirst = true;
		List<String> itemCodeList = new ArrayList<String>();
		List<String> itemList;
		for (SearchFilter2 item : (ArrayList<SearchFilter2>) searchItems) {
			// Mode "2" marks a keyword filter; it joins the intersection only when its first
			// header entry is non-empty, so its header list must hold at least one entry or get(0)
			// throws.
			if (item.getSelectionMode().equals("2")
					&& !((String) item.getHeaderList().get(0)).equals("")) {
				if (!item.getHeaderList().equals("")) {
					// The upper-cased header is matched with contains against every extras key,
					// which is case-sensitive, so header "size" matches keys such as "SIZE" or
					// "SIZE_CN" but not "size".
					String headerIndex = ((String) item.getHeaderList().get(0))
							.toUpperCase();
					itemList = new ArrayList<String>();

					// Every matching key of every record adds its value, so one record can
					// contribute several codes and duplicates are kept.
					for (AdvancedSearchItem row : (ArrayList<AdvancedSearchItem>) searchRecords) {

						HashMap temp = row.getExtras();
						Set<String> keySet =  temp.keySet();
						Iterator<String> iter = keySet.iterator();
						while(iter.hasNext()){
						    String key = (String) iter.next();
						    if(key.contains(headerIndex)){
						        // Values are cast to String, so a matching key holding another
						        // type throws ClassCastException.
						        String value = (String) temp.get(key);
						        itemList.add(value.toString());
						    }
						}
					
					}
					// Only an existing non-empty list restricts the new one. This branch keeps
					// itemCodeList once an earlier intersection has become empty, and an empty
					// intersection here ends it too.
					if (itemCodeList.size() > 0) {
						itemList.retainAll(itemCodeList);
					}

					if (isFirst) {
						// Worked case: itemCodeList [A, B] and keyword matches [B, C] leave [B],
						// which becomes the new restriction; matches [C] leave [], which empties
						// the result and clears isFirst. If no restriction existed yet and the
						// keyword matched nothing, isFirst stays true, so a later filter still
						// sets the result.
						if (itemList.size() == 0 && itemCodeList.size() > 0) {
							isFirst = false;
						}
						itemCodeList = itemList;
					}
				}
				
			} else {
				// A choice filter with nothing selected is skipped and never narrows the result.
				if (item.getSelectedValues().size() > 0) {
					itemList = item.getSelectedValues();

					if (itemCodeList.size() > 0) {
						itemList.retainAll(itemCodeList);
					}

					// once an intersection is empty, later selections no longer change the result
					if (isFirst) {
						// itemList is non-empty unless retainAll emptied it, so an empty list here
						// always means the earlier restriction had no overlap.
						itemCodeList = itemList;
						if (itemList.size() == 0) {
							isFirst = false;
						}
					}

				
				}
				
			}
		}
		map.put("test", itemCodeList);
		return map;
	}

	/**
	 * Inflates one advancedsearch_list_item row per filter, in searchItems order, and appends it
	 * to contentView; onResume removes every row before the next reload. Each row's subtitle
	 * starts as "ALL".
	 */
	final void buildItemViews() {
		LinearLayout itemsParent;
		TextView title;
		TextView subtitle;
		EditText editText;
		ImageView nextImage;

		for (final SearchFilter2 item : (ArrayList<SearchFilter2>) searchItems) {
			// add filter items in a linear layout
			itemsParent = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.advancedsearch_list_item, null);
			title = ((TextView) itemsParent.findViewById(R.id.title));
			subtitle = ((TextView) itemsParent.findViewById(R.id.subtitle));
			editText = ((EditText) itemsParent.findViewById(R.id.keywordET));
			editText.setSingleLine(true);
			editText.setLines(1);
			nextImage = (ImageView) itemsParent.findViewById(R.id.nextIV);
			title.setText(item.getParamName());
			subtitle.setText("ALL");
			// Every row gets a SearchTextWatcher for its filter, including rows whose text field
			// is hidden.
			editText.addTextChangedListener(new SearchTextWatcher(
					this, item));

			String type = item.getSelectionMode(); // 1 = single choice, 0 = multiple choice, 2 = keyword
			if (type.equals("1")) { // single choice
				editText.setVisibility(View.GONE);
				subtitle.setVisibility(View.VISIBLE);
				nextImage.setVisibility(View.VISIBLE);
				// Single-choice rows use OpenPickerClickListener and multi-choice rows
				// OpenPickerAltClickListener; both receive this activity, the filter and the row's
				// subtitle view.
				itemsParent
						.setOnClickListener(new OpenPickerClickListener(
								this, item, subtitle));
			} else if (type.equals("0")) { // multiple choice
				editText.setVisibility(View.GONE);
				subtitle.setVisibility(View.VISIBLE);
				nextImage.setVisibility(View.VISIBLE);
				itemsParent
						.setOnClickListener(new OpenPickerAltClickListener(
								this, item, subtitle));
			} else if (type.equals("2")) {
				// Keyword rows show only the text field and get no click listener; any other mode
				// value leaves all three views as the layout sets them.
				editText.setVisibility(View.VISIBLE);
				subtitle.setVisibility(View.GONE);
				nextImage.setVisibility(View.GONE);
			}
			
			contentView.addView(itemsParent);
			
		}
	}

	/**
	 * Shows nothing when the filter has no names. Mode "1" opens a plain list dialog on this
	 * activity, mode "0" opens either the option-plus-range dialog or a multi-choice list on the
	 * stack, and any other mode shows nothing.
	 */
	void showChoiceDialog(final SearchFilter2 item,
			TextView prompt) {
		String type = item.getSelectionMode();

		item.getDisplayName();
		String[] returnedArr = item.getNameArray();
		if (returnedArr.length == 0)
			return;

		if (type.equals("1")) { // single choice
			// Tapping a name goes to SelectOptionDialogListener and cancel to
			// DismissDialogListener; the built dialog is kept in choiceDialog.
			choiceDialog = new AlertDialog.Builder(this)
					.setTitle(item.getParamName())
					.setIcon(null)
					.setItems(returnedArr, new SelectOptionDialogListener(this, item, prompt))
					.setNegativeButton(getResources().getString(R.string.alert_cancel), new DismissDialogListener(this)).create();
			choiceDialog.show();

		} else if (type.equals("0")) {

			if (item.getTitle().equals("3")) // options together with a range
			{
				// Built on stack rather than this activity as its context.
				AlertDialog.Builder builder1 = new AlertDialog.Builder(stack);

				String _title = item.getParamName();
				String _selectedNumber = getResources().getString(R.string.advanced_search_multi_choice);
				builder1.setTitle(_title+_selectedNumber);
				final View v = LayoutInflater.from(stack).inflate(R.layout.advancedsearch_dialog, null);
				builder1.setView(v);

				// Fill the "From" and "To" fields with the stored values
				TextView rangeTV = ((TextView)v.findViewById(R.id.textView2));
				rangeTV.setText(R.string.advanced_search_range);
				final EditText fromET = ((EditText)v.findViewById(R.id.number1));
				final EditText toET = ((EditText)v.findViewById(R.id.number2));

				// The flags array runs parallel to returnedArr: index 0 is the "all" box, index 1
				// the custom-range box and indices from 2 the listed options, so it needs at least
				// two entries and at least returnedArr.length in all.
				final boolean[] result = item.getSelectedFlags();
				final int resultCount = returnedArr.length;

				// The range fields start from the filter's stored minimum and maximum.
				fromET.setText(item.getRangeMin());
				toET.setText(item.getRangeMax());

				final LinearLayout optionLL = ((LinearLayout) v.findViewById(R.id.dialog_linear_layout));
				CheckBox cbAll = ((CheckBox) v.findViewById(R.id.checkBox_all));
				cbAll.setChecked(result[0]);

				CheckBox cb = ((CheckBox) v.findViewById(R.id.checkBox_cust));
				cb.setChecked(result[1]);

				// The "all" box's listener receives both boxes, the filter, the option container,
				// the option count and the names.
				cbAll.setOnClickListener(new ToggleOptionListClickListener(this, cbAll, cb, item, optionLL, resultCount, returnedArr));

				cb.setOnClickListener(new RangeConfirmClickListener(this, fromET, toET, cb, cbAll, item));

				// The loop starts at 2 because names 0 and 1 belong to the two fixed boxes; names
				// [All, Custom, S, M] give rows S at y = 2 and M at y = 3.
				for (int y = 2; y < returnedArr.length; y++) {
					View view = LayoutInflater.from(stack).inflate(R.layout.advancedsearch_dialog_item, null);

					TextView tv = (TextView) view.findViewById(R.id.textView1);

					CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox1);

					tv.setText(returnedArr[y]);
					checkBox.setChecked(result[y]);

					// Each option's listener gets its own checkbox, the "all" box, the filter and
					// its index y.
					checkBox.setOnClickListener(new CheckOptionClickListener(this, checkBox, cbAll, item, y));

					optionLL.addView(view);
				}


				// OK is handled by RangeDialogConfirmListener with both range fields; the cancel
				// button gets MultiChoiceConfirmListener with the flags array.
				builder1.setPositiveButton(
						R.string.alert_sure,
						new RangeDialogConfirmListener(this, fromET, toET, item, prompt));
				builder1.setNegativeButton(
						R.string.alert_cancel,
						new MultiChoiceConfirmListener(this, result, item, prompt));
				builder1.show();

			}

			else
			{
				// The plain multi-choice list is themed with the MenuDialog style on top of the
				// stack's context.
				Context dialogContext = new ContextThemeWrapper(stack, R.style.MenuDialog);
				AlertDialog.Builder builder1 = new AlertDialog.Builder(dialogContext);

				String _title = item.getParamName();
				String _selectedNumber = getResources().getString(R.string.advanced_search_multi_choice);
				builder1.setTitle(_title+_selectedNumber);

				// Android requires the flags array from getSelectedFlags to have exactly as many
				// entries as returnedArr.
				builder1.setMultiChoiceItems(returnedArr, item.getSelectedFlags(), new SelectAllChoiceListener(this))
				.setPositiveButton(getResources().getString(R.string.alert_sure), new ChoiceDialogConfirmListener(this, item, prompt))
				.setNegativeButton(getResources().getString(R.string.alert_cancel), new DialogDismissListener2(this));
				builder1.create().show();
			}

		}
	}

	/**
	 * An open side menu is closed and the flag recorded first; only with the menu closed does back
	 * go to AppUtils.handleBackPressed with the parent activity.
	 */
	@Override
	public void onBackPressed() {
		if (AppUtils.isSideMenuOpen()) {
			AppUtils.closeSideMenu();
			AppUtils.setSideMenuOpen(false);
		} else {
			AppUtils.handleBackPressed(this, getParent());
		}
	}

	/**
	 * The launching Intent must carry extras, or b.getString throws on a null bundle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_advancedsearch_activity);
		// The stack singleton is read here, so the stack must already exist; its instance is null
		// before its own onCreate runs.
		stack = IndexAdvancedSearchActivityStack.getInstance();

		Bundle b = getIntent().getExtras();
		TextView headerText = (TextView) findViewById(R.id.title_text);
		headerText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		headerText.setText(b.getString("Title"));

		functionCode = b.getString("functionCode");
		// Metrics are read once here, before onResume calls loadData, whose setupViews needs the
		// density.
		displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		contentView = (LinearLayout) findViewById(R.id.contentView);
		listData = new ArrayList();
		searchRecords = new ArrayList();
		searchItems = new ArrayList();
		// The back row is shown and wired only when AppUtils enables back buttons; otherwise
		// backLayout and backImage stay null.
		if (AppUtils.isBackButtonEnabled()) {
			// Setup the "Back" button
			backLayout = (RelativeLayout) findViewById(R.id.back_layout);
			backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
			
			backImage.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new BackClickListener4(this));
			backLayout.setOnTouchListener(new RowTouchHighlightListener(this));
		}

		shouldReload = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (shouldReload) {
			contentView.removeAllViews();
			loadData();
		}
		// reset to default value
		shouldReload = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Report the activity start to Google Analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
