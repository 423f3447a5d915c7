/*
 * Backs the catalog's expandable list. Each item in the list is one group, and each group has
 * exactly one child row of up to three action buttons. getGroupView renders an item's summary and
 * starts a background thumbnail load when no bitmap is cached. getChildView shows only the buttons
 * that the item's flags allow and gives each listener this adapter and the group position.
 * Favorites persist in the "Favorite" shared preferences, while orders are tallied in the HashMap
 * passed to the constructor. Two custom toasts, built once in the constructor, confirm favorites
 * and orders.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;

public class CatalogExpandableListAdapter
  extends BaseExpandableListAdapter
{
  private static String TAG = "CatalogExpandableListAdapter";
  private static String FAVORITE_PREFS = "Favorite";
  /**
   * Page currently shown in the image pager, seeded from the "CurrentIndex" intent extra in
   * showImages.
   */
  int currentPage;
  ViewPager viewPager;
  /**
   * One indicator dot per image in the pager dialog; rebuilt on every showImages call.
   */
  ImageView[] pageIndicators;
  /**
   * Pager entries, created once and cleared before each reuse so pages from an earlier item never
   * carry over.
   */
  ArrayList pageItems = null;
  String[] imagePaths;
  private static String ORDER_PREFS = "CatalogOrder";
  public ImageCallback imageCallback;
  /**
   * Holder of the most recently bound row that shows an image area; handed to the image callback.
   */
  public ItemViewHolder3 currentHolder;
  /**
   * In-memory order tally keyed by item name, shared with the activity that passed it in and
   * updated by recordOrder.
   */
  private HashMap favorites;
  ArrayList<ItemDetail> items;
  private Toast orderToast;
  IndexCatalogInformationActivity activity;
  private DisplayMetrics metrics;
  private String currentIndex;
  private PhotoPagerAdapter pagerAdapter;
  private SharedPreferences favoritePrefs;
  private SharedPreferences.Editor favoriteEditor;
  private Toast favoriteToast;
  /**
   * Order buttons appear only when this equals "Y" and the item itself is enabled.
   */
  private String orderEnabled;
  private View toastView;
  /**
   * Thumbnail size in pixels, fixed in the constructor from the screen height and passed to every
   * ImageLoadTask.
   */
  private int imageWidth;
  private int imageHeight;
  private float screenHeightDp;
  /**
   * Directory for cached images; also the prefix of every cache key (cacheDir + "_" + item name).
   */
  private String cacheDir;
  private String[] imageNames;
  
  public CatalogExpandableListAdapter(IndexCatalogInformationActivity paramIndexCatalogInformationActivity, ArrayList paramArrayList, DisplayMetrics paramDisplayMetrics, String paramString, HashMap paramHashMap, String paramString2)
  {
    this.activity = paramIndexCatalogInformationActivity;
    this.items = paramArrayList;
    this.cacheDir = paramString;
    this.favorites = paramHashMap;
    this.orderEnabled = paramString2;
    this.metrics = paramDisplayMetrics;
    // Screen height in dp picks the thumbnail size: above 900 dp it is 108×72 dp, otherwise 60×40
    // dp, converted to pixels. For example, a 1280 px tall screen at density 2.0 is 640 dp, so
    // thumbnails become 120×80 px.
    this.screenHeightDp = (paramDisplayMetrics.heightPixels / metrics.density);
    if (screenHeightDp > 900.0F)
    {
      this.imageWidth = ((int)(108.0F * metrics.density));
      this.imageHeight = ((int)(72.0F * metrics.density));
    }
    else
    {
      this.imageWidth = ((int)(60.0F * metrics.density));
      this.imageHeight = ((int)(40.0F * metrics.density));
    }
    // Must run after screenHeightDp is set, because initToasts reads it to choose the toast
    // offset.
    initToasts(paramDisplayMetrics);
  }
  
  /**
   * Saves the item at the given position into the favorites preferences, or bumps its stored count
   * if it is already saved. A toast is shown in both cases.
   */
  final void addToFavorites(int paramInt)
  {
    // Preferences are opened from the parent activity with mode 0, the private mode.
    this.favoritePrefs = this.activity.getParent().getSharedPreferences(FAVORITE_PREFS, 0);
    this.favoriteEditor = this.favoritePrefs.edit();
    ItemDetail localItemDetail = (ItemDetail)this.items.get(paramInt);
    // Items not flagged as favorites return silently, with no write and no toast.
    if (!localItemDetail.isFavorite()) {
      return;
    }
    // The id_ key marks whether the item was saved before: an empty result means this is its first
    // save.
    Object localObject1 = this.favoritePrefs.getString("id_" + localItemDetail.getName(), "");
    String str = localItemDetail.getName();
    Object localObject2;
    Object localObject3;
    if (((String)localObject1).equals(""))
    {
      this.favoriteToast.show();
      // Every field is stored under a prefix plus the item name, so all keys of one item share the
      // same suffix. count_ starts at "1", and time_ holds the save moment in milliseconds.
      this.favoriteEditor.putString("id_" + str, str);
      this.favoriteEditor.putString("catalog_id_" + str, localItemDetail.getCode());
      this.favoriteEditor.putString("language_" + str, localItemDetail.getCategory());
      this.favoriteEditor.putString("menu1_" + str, localItemDetail.getAddress());
      this.favoriteEditor.putString("menu2_" + str, localItemDetail.getWebsite());
      this.favoriteEditor.putString("menu3_" + str, localItemDetail.getEmail());
      this.favoriteEditor.putString("menu4_" + str, localItemDetail.getDescription());
      this.favoriteEditor.putString("foreign_" + str, localItemDetail.getHours());
      this.favoriteEditor.putString("count_" + str, "1");
      this.favoriteEditor.putString("price_" + str, localItemDetail.getSummary());
      localObject1 = String.valueOf(System.currentTimeMillis());
      this.favoriteEditor.putString("time_" + str, (String)localObject1);
      // The path_ key is written only for items flagged open; others have no path_ entry at all.
      if (localItemDetail.isOpen()) {
        this.favoriteEditor.putString("path_" + str, localItemDetail.getRegion());
      }
      // Sponsored items flatten their options into two semicolon-joined lists in matching order.
      // For example, options (k1,l1) and (k2,l2) give attrs_name_ "k1;k2" and attrs_id_ "l1;l2".
      if (localItemDetail.isSponsored())
      {
        this.favoriteEditor.putString("attrs_" + str, "Y");
        localObject1 = localItemDetail.getItems();
        localObject2 = new StringBuilder();
        localObject3 = new StringBuilder();
        for (int i = 0; i < ((ArrayList)localObject1).size(); i++)
        {
          if (i != 0)
          {
            ((StringBuilder)localObject2).append(";");
            ((StringBuilder)localObject3).append(";");
          }
          ((StringBuilder)localObject2).append(((Option)((ArrayList)localObject1).get(i)).getKey());
          ((StringBuilder)localObject3).append(((Option)((ArrayList)localObject1).get(i)).getLabel());
        }
        this.favoriteEditor.putString("attrs_id_" + str, ((StringBuilder)localObject3).toString());
        this.favoriteEditor.putString("attrs_name_" + str, ((StringBuilder)localObject2).toString());
      }
      else
      {
        this.favoriteEditor.putString("attrs_" + str, "N");
      }
      // order_ records whether the item can be ordered, as "Y" or "N".
      if (localItemDetail.isEnabled()) {
        this.favoriteEditor.putString("order_" + str, "Y");
      } else {
        this.favoriteEditor.putString("order_" + str, "N");
      }
      // commit writes synchronously, so the entry is on disk before the method returns.
      this.favoriteEditor.commit();
    }
    else
    {
      this.favoriteToast.show();
      // For an item saved before, only count_ is parsed, incremented and written back, so "3"
      // becomes "4". All other stored fields keep the values from the first save.
      localObject1 = this.favoritePrefs.getString("count_" + str, "");
      localObject2 = String.valueOf(Integer.parseInt((String)localObject1) + 1);
      this.favoriteEditor.putString("count_" + str, (String)localObject2);
      this.favoriteEditor.commit();
    }
  }
  
  /**
   * Builds the favorite and order toasts from their own inflated layouts and tints each toast's
   * image with the theme icon color.
   */
  private void initToasts(DisplayMetrics paramDisplayMetrics)
  {
    this.favoriteToast = new Toast(this.activity.getParent());
    LayoutInflater localLayoutInflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
    // toastView is reused for both inflations, so once this method finishes it refers to the order
    // toast's view.
    this.toastView = localLayoutInflater.inflate(R.layout.catalog_toast_layout, null);
    ((ImageView)this.toastView.findViewById(R.id.image)).setColorFilter(AppUtils.getThemeColors().getIconColor());
    this.favoriteToast.setView(this.toastView);
    this.orderToast = new Toast(this.activity.getParent());
    this.toastView = localLayoutInflater.inflate(R.layout.catalog_order_toast_layout, null);
    ((ImageView)this.toastView.findViewById(R.id.image)).setColorFilter(AppUtils.getThemeColors().getIconColor());
    this.orderToast.setView(this.toastView);
    int i;
    // The vertical offset is 30 dp on screens taller than 900 dp and 25 dp otherwise, converted to
    // pixels.
    if (this.screenHeightDp > 900.0F) {
      i = (int)(30.0F * paramDisplayMetrics.density);
    } else {
      i = (int)(25.0F * paramDisplayMetrics.density);
    }
    // Gravity 17 is Gravity.CENTER, so both toasts appear centered and shifted down by the offset.
    this.favoriteToast.setGravity(17, 0, i);
    this.orderToast.setGravity(17, 0, i);
  }
  
  /**
   * Counts one order in the shared map keyed by item name. paramInt is the index of the chosen
   * option, or -1 when the item is ordered without one.
   */
  final void recordOrder(ItemDetail paramItemDetail, int paramInt)
  {
    String str1 = paramItemDetail.getName();
    ItemDetail localItemDetail = (ItemDetail)this.favorites.get(str1);
    if (localItemDetail != null)
    {
      // When an option is chosen, its counter lives in the entry's lookup keyed by option label.
      // An existing counter is incremented, for example mode "2" becomes "3"; otherwise a new
      // option starts at "1".
      if (-1 != paramInt)
      {
        String str2 = ((Option)paramItemDetail.getItems().get(paramInt)).getLabel();
        Option localOption = (Option)localItemDetail.getLookup().get(str2);
        if (localOption != null)
        {
          localOption.setMode(String.valueOf(Integer.valueOf(localOption.getMode()).intValue() + 1));
        }
        else
        {
          Option localNewOption = new Option();
          localNewOption.setMode("1");
          localNewOption.setLabel(str2);
          localNewOption.setExtra(paramItemDetail.getSummary());
          localNewOption.setKey(((Option)paramItemDetail.getItems().get(paramInt)).getKey());
          localItemDetail.getLookup().put(str2, localNewOption);
        }
      }
      else
      {
        // Without an option, the entry's own mode string is the counter.
        localItemDetail.setMode(String.valueOf(Integer.valueOf(localItemDetail.getMode()).intValue() + 1));
      }
    }
    else
    {
      // The first order of a name creates a new entry that copies the display fields. The
      // sponsored flag records whether the first order used an option.
      localItemDetail = new ItemDetail();
      localItemDetail.setName(str1);
      localItemDetail.setAddress(paramItemDetail.getAddress());
      localItemDetail.setWebsite(paramItemDetail.getWebsite());
      localItemDetail.setEmail(paramItemDetail.getEmail());
      localItemDetail.setDescription(paramItemDetail.getDescription());
      localItemDetail.setHours(paramItemDetail.getHours());
      localItemDetail.setNotes(paramItemDetail.getNotes());
      localItemDetail.setSummary(paramItemDetail.getSummary());
      if (-1 != paramInt)
      {
        localItemDetail.setSponsored(true);
        localItemDetail.setZipCode(paramItemDetail.getZipCode());
        localItemDetail.setFax(paramItemDetail.getFax());
        String str3 = ((Option)paramItemDetail.getItems().get(paramInt)).getLabel();
        Option localOption = new Option();
        localOption.setExtra(paramItemDetail.getSummary());
        localOption.setMode("1");
        localOption.setLabel(str3);
        localOption.setKey(((Option)paramItemDetail.getItems().get(paramInt)).getKey());
        localItemDetail.getLookup().put(str3, localOption);
      }
      else
      {
        localItemDetail.setSponsored(false);
        localItemDetail.setMode("1");
      }
      this.favorites.put(str1, localItemDetail);
    }
    // The order toast is shown on every path through this method.
    this.orderToast.show();
  }
  
  /**
   * Shares the item at the given position as text built from its description, email, website and
   * address.
   */
  final void share(int paramInt)
  {
    ItemDetail localItemDetail = (ItemDetail)this.items.get(paramInt);
    StringBuilder localStringBuilder = new StringBuilder();
    // Each non-empty part is followed by " > ", and the address always ends the chain. For
    // example, description "A", empty email, website "B" and address "C" give "A > B > C".
    if (!localItemDetail.getDescription().equals("")) {
      localStringBuilder.append(localItemDetail.getDescription()).append(" > ");
    }
    if (!localItemDetail.getEmail().equals("")) {
      localStringBuilder.append(localItemDetail.getEmail()).append(" > ");
    }
    if (!localItemDetail.getWebsite().equals("")) {
      localStringBuilder.append(localItemDetail.getWebsite()).append(" > ");
    }
    localStringBuilder.append(localItemDetail.getAddress());
    String str1 = String.format(this.activity.getResources().getString(R.string.share_message), new Object[] { this.activity.getResources().getString(R.string.app_name), localStringBuilder.toString() });
    String str2 = String.format(this.activity.getResources().getString(R.string.share_message), new Object[] { this.activity.getResources().getString(R.string.app_name), localStringBuilder.append("\n").append(localItemDetail.getHours()).toString() });
    AppUtils.shareText(this.activity, this.activity.getParent(), str1, str2);
  }
  
  final void showImages(int paramInt)
  {
    ItemDetail localItemDetail = (ItemDetail)this.items.get(paramInt);
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // Disabling scaling and setting inDensity to the screen density keeps decoded bitmaps at their
    // file size. The purgeable flags let the platform reclaim bitmap memory.
    localOptions.inScaled = false;
    localOptions.inDensity = this.metrics.densityDpi;
    localOptions.inInputShareable = true;
    localOptions.inPurgeable = true;
    AlertDialog.Builder localBuilder;
    View localView;
    // Multi-image mode opens a paging dialog over all of the item's images. Otherwise a single
    // cached image is shown, and only when the item already holds a bitmap.
    if (AppUtils.isMultiImageEnabled())
    {
      localBuilder = new AlertDialog.Builder(this.activity.getParent());
      localView = this.activity.getLayoutInflater().inflate(R.layout.catalog_showviewpager, null);
      this.viewPager = ((ViewPager)localView.findViewById(R.id.viewpager));
      ViewGroup localViewGroup = (ViewGroup)localView.findViewById(R.id.viewGroup);
      // imageNames is indexed with the same i as imagePaths, so it needs at least as many entries.
      this.imagePaths = localItemDetail.getOptionNames();
      this.imageNames = localItemDetail.getOptionValues();
      if (this.pageItems == null) {
        this.pageItems = new ArrayList();
      } else {
        this.pageItems.clear();
      }
      // The start page comes from the "CurrentIndex" intent extra, and a missing or empty value
      // falls back to "0". The value is parsed into currentPage below.
      this.currentIndex = this.activity.getIntent().getExtras().getString("CurrentIndex");
      if ((this.currentIndex == null) || (this.currentIndex.equals(""))) {
        this.currentIndex = "0";
      }
      int i;
      for (i = 0; i < this.imagePaths.length; i++)
      {
        ViewHolder localViewHolder = new ViewHolder();
        localViewHolder.setCaption(this.imagePaths[i]);
        localViewHolder.setHint(this.imageNames[i]);
        // Labels are 1-based, and the tooltip is the item name followed by that number.
        localViewHolder.setLabel(Integer.toString(i + 1));
        localViewHolder.setTooltip(localItemDetail.getName() + Integer.toString(i + 1));
        this.pageItems.add(localViewHolder);
      }
      this.pageIndicators = new ImageView[this.imagePaths.length];
      for (i = 0; i < this.pageIndicators.length; i++)
      {
        ImageView localImageView = new ImageView(this.activity);
        localImageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        this.pageIndicators[i] = localImageView;
        // Only the first dot starts focused; the page change listener receives this adapter.
        if (i == 0) {
          this.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
        } else {
          this.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
        }
        // Each dot is wrapped in wrap-content layout params with 5 px margins on both sides.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
        localLayoutParams.leftMargin = 5;
        localLayoutParams.rightMargin = 5;
        localViewGroup.addView(localImageView, localLayoutParams);
      }
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
      this.pagerAdapter = new PhotoPagerAdapter(this.activity, "Photo", this.pageItems, localDisplayMetrics);
      this.viewPager.setAdapter(this.pagerAdapter);
      this.currentPage = Integer.parseInt(this.currentIndex);
      this.viewPager.setCurrentItem(this.currentPage);
      this.viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
      // An OutOfMemoryError while showing the dialog is logged and a GC is requested; no dialog
      // appears in that case.
      try
      {
        localBuilder.setView(localView);
        localBuilder.show();
      }
      catch (OutOfMemoryError localOutOfMemoryError)
      {
        Log.d(TAG, "Catch Out Of Memory error");
        System.gc();
      }
    }
    else if (localItemDetail.getImage() != null)
    {
      localBuilder = new AlertDialog.Builder(this.activity.getParent());
      localView = this.activity.getLayoutInflater().inflate(R.layout.catalog_showimage, null);
      ImageViewTouch localImageViewTouch = (ImageViewTouch)localView.findViewById(R.id.image);
      // The cache key is cacheDir + "_" + item name, the same key ImageLoadTask uses in
      // getGroupView.
      String localObject1 = AppUtils.getCachedImagePath(this.cacheDir, this.cacheDir + "_" + localItemDetail.getName(), localItemDetail.getRating(), localItemDetail.getMapUrl());
      try
      {
        // The file is decoded from the cache path. A null result, such as when the file is absent,
        // shows no dialog.
        Bitmap localBitmap = BitmapFactory.decodeFile(localObject1, localOptions);
        if (localBitmap != null)
        {
          localImageViewTouch.setImageBitmap(localBitmap);
          localBuilder.setView(localView);
          localBuilder.show();
        }
      }
      catch (OutOfMemoryError localOutOfMemoryError1)
      {
        Log.d(TAG, "Catch Out Of Memory error");
        System.gc();
      }
    }
  }
  
  /**
   * Shows a themed dialog that lists the item's option keys in their original order.
   */
  final void showAttributeDialog(Context paramContext, ItemDetail paramItemDetail)
  {
    LayoutInflater localLayoutInflater = (LayoutInflater)paramContext.getApplicationContext().getSystemService("layout_inflater");
    View localView = localLayoutInflater.inflate(R.layout.attrs_dialog, null);
    ListView localListView = (ListView)localView.findViewById(android.R.id.list);
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramItemDetail.getItems().iterator();
    while (localIterator.hasNext())
    {
      Option localOption = (Option)localIterator.next();
      localArrayList.add(localOption.getKey());
    }
    AttrsListAdapter2 localAttrsListAdapter2 = new AttrsListAdapter2(this, localArrayList, paramContext);
    ContextThemeWrapper localContextThemeWrapper = new ContextThemeWrapper(paramContext, R.style.DialogTheme);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(localContextThemeWrapper);
    localBuilder.setView(localView);
    // The dialog is created before the item click listener is attached, because the listener
    // receives the dialog.
    AlertDialog localAlertDialog = localBuilder.create();
    localListView.setAdapter(localAttrsListAdapter2);
    localListView.setOnItemClickListener(new DialogItemClickListener(this, paramContext, paramItemDetail, localAlertDialog));
    localAlertDialog.show();
  }
  
  public Object getChild(int paramInt1, int paramInt2)
  {
    // Children carry no data object; each child row is built only from its group's item.
    return null;
  }
  
  public long getChildId(int paramInt1, int paramInt2)
  {
    // A child id equals its group position, which is unique because each group has one child.
    return paramInt1;
  }
  
  /**
   * Binds the action-button row for a group, reusing the ButtonHolder stored in the view tag when
   * the view is recycled.
   */
  public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ButtonHolder localButtonHolder;
    if (paramView == null)
    {
      localButtonHolder = new ButtonHolder(this);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.catalog_listadapter_child, null);
      localButtonHolder.firstButton = ((ImageButton)paramView.findViewById(R.id.favorite_button));
      localButtonHolder.secondButton = ((ImageButton)paramView.findViewById(R.id.share_button));
      localButtonHolder.thirdButton = ((ImageButton)paramView.findViewById(R.id.order_button));
      paramView.setTag(localButtonHolder);
    }
    else
    {
      localButtonHolder = (ButtonHolder)paramView.getTag();
    }
    ItemDetail localItemDetail = (ItemDetail)this.items.get(paramInt1);
    // Each button is visible only when its item flag allows it. New listeners are attached on
    // every bind so they carry the current position, not the position of a recycled row.
    if (localItemDetail.isFavorite())
    {
      localButtonHolder.firstButton.setVisibility(View.VISIBLE);
      localButtonHolder.firstButton.setOnClickListener(new CategoryClickListener(this, paramInt1));
      localButtonHolder.firstButton.setOnTouchListener(new FavoriteTouchListener(this, localButtonHolder));
    }
    else
    {
      localButtonHolder.firstButton.setVisibility(View.GONE);
    }
    if (localItemDetail.isOnline())
    {
      localButtonHolder.secondButton.setVisibility(View.VISIBLE);
      localButtonHolder.secondButton.setOnClickListener(new ItemClickListener2(this, paramInt1));
      localButtonHolder.secondButton.setOnTouchListener(new ShareTouchListener2(this, localButtonHolder));
    }
    else
    {
      localButtonHolder.secondButton.setVisibility(View.GONE);
    }
    // The order button also requires the adapter-wide orderEnabled value to be "Y".
    if ((localItemDetail.isEnabled()) && (this.orderEnabled.equals("Y")))
    {
      localButtonHolder.thirdButton.setVisibility(View.VISIBLE);
      localButtonHolder.thirdButton.setOnClickListener(new CouponItemClickListener2(this, localItemDetail, paramInt1));
      localButtonHolder.thirdButton.setOnTouchListener(new CatalogOrderTouchListener(this, localButtonHolder));
    }
    else
    {
      localButtonHolder.thirdButton.setVisibility(View.GONE);
    }
    return paramView;
  }
  
  public int getChildrenCount(int paramInt)
  {
    // Every group has exactly one child, the button row.
    return 1;
  }
  
  public Object getGroup(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public int getGroupCount()
  {
    return this.items.size();
  }
  
  public long getGroupId(int paramInt)
  {
    return paramInt;
  }
  
  /**
   * Binds one catalog item, either as a pinned header row or as a content row with optional
   * thumbnail, texts and badges.
   */
  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ItemViewHolder3 localItemViewHolder3 = null;
    ItemDetail localItemDetail = (ItemDetail)this.items.get(paramInt);
    if (paramView == null)
    {
      localItemViewHolder3 = new ItemViewHolder3(this);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.catalog_listadapter_group, null);
      localItemViewHolder3.layoutTop = ((RelativeLayout)paramView.findViewById(R.id.menu2_layout));
      localItemViewHolder3.layoutBottom = ((RelativeLayout)paramView.findViewById(R.id.content_layout));
      localItemViewHolder3.rootView = paramView.findViewById(R.id.divider);
      localItemViewHolder3.titleText = ((TextView)paramView.findViewById(R.id.menu2));
      localItemViewHolder3.priceText = ((TextView)paramView.findViewById(R.id.menu1));
      localItemViewHolder3.countText = ((TextView)paramView.findViewById(R.id.menu1_foreign));
      localItemViewHolder3.dateText = ((TextView)paramView.findViewById(R.id.attributes));
      localItemViewHolder3.statusText = ((TextView)paramView.findViewById(R.id.price));
      localItemViewHolder3.layoutMiddle = ((RelativeLayout)paramView.findViewById(R.id.image_layout));
      localItemViewHolder3.iconView = ((ImageView)paramView.findViewById(R.id.image));
      localItemViewHolder3.arrowView = ((ImageView)paramView.findViewById(R.id.special_image));
      localItemViewHolder3.progressBar = ((ProgressBar)paramView.findViewById(R.id.image_loading));
      paramView.setTag(localItemViewHolder3);
    }
    else
    {
      localItemViewHolder3 = (ItemViewHolder3)paramView.getTag();
      // A recycled row has its old bitmap cleared so a stale thumbnail is not shown while the new
      // one loads.
      localItemViewHolder3.iconView.setImageBitmap(null);
    }
    localItemViewHolder3.selectedIndex = paramInt;
    // The top divider is hidden on the first row and shown on all other rows.
    if (paramInt == 0)
    {
      localItemViewHolder3.rootView.setVisibility(View.GONE);
    }
    else
    {
      ItemDetail localObject1 = (ItemDetail)this.items.get(paramInt - 1);
      if (((ItemDetail)localObject1).isPinned()) {
        localItemViewHolder3.rootView.setVisibility(View.VISIBLE);
      } else {
        localItemViewHolder3.rootView.setVisibility(View.VISIBLE);
      }
    }
    // Pinned items show only the header layout with the website text; the content layout is
    // hidden.
    if (localItemDetail.isPinned())
    {
      localItemViewHolder3.layoutTop.setVisibility(View.VISIBLE);
      localItemViewHolder3.layoutBottom.setVisibility(View.GONE);
      Object localObject2 = localItemDetail.getWebsite();
      if ((localObject2 != null) && (!((String)localObject2).equals(""))) {
        localItemViewHolder3.titleText.setText((CharSequence)localObject2);
      }
      paramView.setClickable(true);
    }
    else
    {
      localItemViewHolder3.layoutTop.setVisibility(View.GONE);
      localItemViewHolder3.layoutBottom.setVisibility(View.VISIBLE);
      // The arrow image is shown only for reservable items.
      if (!localItemDetail.isReservable()) {
        localItemViewHolder3.arrowView.setVisibility(View.GONE);
      } else {
        localItemViewHolder3.arrowView.setVisibility(View.VISIBLE);
      }
      // The image area appears only for items flagged open.
      if (!localItemDetail.isOpen())
      {
        localItemViewHolder3.layoutMiddle.setVisibility(View.GONE);
      }
      else
      {
        localItemViewHolder3.layoutMiddle.setVisibility(View.VISIBLE);
        localItemViewHolder3.iconView.setVisibility(View.VISIBLE);
        this.currentHolder = localItemViewHolder3;
        if (localItemDetail.getImage() == null)
        {
          localItemViewHolder3.progressBar.setVisibility(View.VISIBLE);
          // With no cached bitmap yet, the spinner shows while ImageLoadTask loads the image at
          // thumbnail size. The group position is passed to the task along with the callback.
          this.imageCallback = new OpinionImageLoadCallback(this, localItemDetail);
          this.imageCallback.setHolder(this.currentHolder);
          String localObject2 = this.cacheDir + "_" + localItemDetail.getName();
          Object localObject3 = new ImageLoadTask(this.activity, this.cacheDir, localObject2, localItemDetail.getRating(), localItemDetail.getMapUrl(), this.imageWidth, this.imageHeight, paramInt, this.imageCallback);
          try
          {
            // On API 11 and later, each task runs on a cached thread pool so loads proceed in
            // parallel. Older platforms use plain execute. Launch failures are only logged.
            if (Build.VERSION.SDK_INT >= 11) {
              ((ImageLoadTask)localObject3).executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
            } else {
              ((ImageLoadTask)localObject3).execute(new Void[0]);
            }
          }
          catch (Exception localException)
          {
            Log.e(TAG, "Exception e = " + localException);
          }
        }
        else
        {
          localItemViewHolder3.progressBar.setVisibility(View.GONE);
          localItemViewHolder3.iconView.setImageBitmap(localItemDetail.getImage());
        }
        // Tapping the thumbnail passes this adapter and the group position to the images click
        // listener.
        localItemViewHolder3.iconView.setOnClickListener(new CatalogImagesClickListener(this, paramInt));
      }
      Object localObject1 = localItemDetail.getAddress();
      // Address, hours, notes and city fill their views only when they have content. Hours and
      // notes hide their views when empty.
      if ((localObject1 != null) && (!((String)localObject1).equals(""))) {
        localItemViewHolder3.priceText.setText((CharSequence)localObject1);
      }
      localObject1 = localItemDetail.getHours();
      if ((localObject1 != null) && (!((String)localObject1).equals("")))
      {
        localItemViewHolder3.countText.setVisibility(View.VISIBLE);
        localItemViewHolder3.countText.setText((CharSequence)localObject1);
      }
      else
      {
        localItemViewHolder3.countText.setVisibility(View.GONE);
      }
      localObject1 = localItemDetail.getNotes();
      if ((localObject1 != null) && (!((String)localObject1).equals("")))
      {
        localItemViewHolder3.statusText.setText((CharSequence)localObject1);
        localItemViewHolder3.statusText.setVisibility(View.VISIBLE);
      }
      else
      {
        localItemViewHolder3.statusText.setVisibility(View.GONE);
      }
      if (localItemDetail.isSponsored())
      {
        localItemViewHolder3.dateText.setVisibility(View.VISIBLE);
        localItemViewHolder3.dateText.setText(localItemDetail.getCity());
      }
      else
      {
        localItemViewHolder3.dateText.setVisibility(View.GONE);
      }
      // Rows with no action buttons, meaning not favorite, not enabled and not online, are made
      // clickable; rows with buttons are not.
      if ((!localItemDetail.isFavorite()) && (!localItemDetail.isEnabled()) && (!localItemDetail.isOnline())) {
        paramView.setClickable(true);
      } else {
        paramView.setClickable(false);
      }
    }
    return paramView;
  }
  
  public boolean hasStableIds()
  {
    return false;
  }
  
  public boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    // Child rows are not selectable; their buttons handle their own clicks.
    return false;
  }
  
  public void onGroupExpanded(int paramInt)
  {
    super.onGroupExpanded(paramInt);
    // Expanding any group also plays the shared click feedback.
    AppUtils.performClickFeedback(this.activity);
  }
}
