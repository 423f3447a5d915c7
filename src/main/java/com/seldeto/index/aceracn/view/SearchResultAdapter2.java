/*
 * List adapter for the advanced search results that binds ItemDetail records from the activity's
 * resultItems into recycled catalog rows, caching each row's views in a ViewHolder. Pinned items
 * show only the menu2 layout; other items show text fields, a badge and, when open, a thumbnail.
 * The thumbnail comes from the item's stored bitmap or from an ImageLoadTask whose
 * ImageLoadCallback writes back into the row and the item. Tapping a thumbnail calls
 * showImageDialog, which builds either a paged multi-image dialog or a single zoomable image
 * dialog and stores the pager state on the activity for PageChangeListener.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.model.PhotoItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.concurrent.Executors;

class SearchResultAdapter2 extends BaseAdapter {
    /**
     * These are the display metrics given at construction; showImageDialog decodes cached files at
     * their densityDpi.
     */
    private DisplayMetrics metrics;
    /**
     * Both toasts are prepared in initToasts, and toastView ends up holding the order toast's
     * layout because it is reassigned there.
     */
    private Toast toast;
    private View toastView;
    private Toast orderToast;
    private LayoutInflater inflater;
    /**
     * This is the list read by getCount and getItem. getView indexes activity.resultItems with
     * positions up to getCount() - 1, so that list must hold at least as many entries.
     */
    private ArrayList items;
    /**
     * This serves both as the cache directory and as the prefix of each image key, in the form
     * cacheDir + "_" + item name.
     */
    private String cacheDir;
    private String label;
    /**
     * This is the pixel size requested for thumbnails, fixed in the constructor.
     */
    private int thumbWidth;
    private int thumbHeight;
    /**
     * This is the screen height in density-independent pixels; a value above 900 selects the
     * larger thumbnail size and toast offset.
     */
    private float screenHeightDp;
    IndexAdvancedSearchResultActivity context;
    final IndexAdvancedSearchResultActivity activity;
    /**
     * This holds the row most recently bound with an image shown, and each such bind overwrites
     * it.
     */
    public ViewHolder currentHolder;
    /**
     * This holds only the callback of the latest thumbnail load, because every load gets its own
     * ImageLoadCallback.
     */
    public ImageCallback imageLoader;

    public SearchResultAdapter2(IndexAdvancedSearchResultActivity activity, IndexAdvancedSearchResultActivity context, ArrayList items, DisplayMetrics metrics, String cacheDir, String label) {
        this.activity = activity;

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.cacheDir = cacheDir;
        this.label = label;
        this.metrics = metrics;

        // For example, 1920 px at density 2.0 gives 960 dp and thumbnails of 216x144 px, while
        // 1280 px at 2.0 gives 640 dp and 120x80 px.
        screenHeightDp = metrics.heightPixels / metrics.density;

        if (screenHeightDp > 900) {
            thumbWidth = (int) (108 * metrics.density);
            thumbHeight = (int) (72 * metrics.density);
        } else {
            thumbWidth = (int) (60 * metrics.density);
            thumbHeight = (int) (40 * metrics.density);
        }

        // This call comes last because initToasts reads screenHeightDp and context, which are set
        // above.
        initToasts(metrics);
    }

    /**
     * Opens a dialog for the item at the given position. In multi-image mode it shows a pager over
     * all the item's option images; otherwise it shows one zoomable image, and only once the item
     * already has a thumbnail. Either way, the dialog appears only when the cached file decodes to
     * a non-null bitmap. An OutOfMemoryError while decoding is logged and followed by a GC request
     * instead of a dialog.
     */
    void showImageDialog(int position) {
        ItemDetail group = (ItemDetail) activity.resultItems.get(position);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With inScaled false and inDensity set to the screen's dpi, the file decodes at its own
        // pixel size. inPurgeable and inInputShareable only take effect on older Android versions.
        bitmapOptions.inScaled = false;
        bitmapOptions.inDensity = metrics.densityDpi;
        bitmapOptions.inInputShareable = true;
        bitmapOptions.inPurgeable = true;
        if (AppUtils.isMultiImageEnabled()) {
            // The dialog is built on getParent(), so the activity is expected to be embedded in a
            // parent activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity.getParent());
            LayoutInflater inflater = activity.activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.catalog_showviewpager, null);
            activity.viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            ViewGroup mainGroup = (ViewGroup) view.findViewById(R.id.viewGroup);
            // The two arrays are read together by index below, so the option values must be at
            // least as many as the option names.
            activity.imageUrls = group.getOptionNames();
            activity.imageMd5s = group.getOptionValues();
            // pendingItems is reused across dialogs, and clearing it keeps pages of a previously
            // opened item out of the pager.
            if (activity.pendingItems == null) {
                activity.pendingItems = new ArrayList();
            } else {
                activity.pendingItems.clear();
            }
            // The start page comes from the CurrentIndex extra and defaults to "0" when that extra
            // is absent or empty. A non-numeric value makes parseInt throw further down.
            activity.title = activity.activity.getIntent().getExtras().getString("CurrentIndex");
            if (activity.title == null || activity.title.equals("")) {
                activity.title = "0";
            }
            // Each image gets one PhotoItem, with the URL as caption, the matching option value as
            // hint, the 1-based page number as label and the item name plus that number as
            // tooltip, e.g. item Foo, page 2 gives Foo2.
            for (int i = 0; i < activity.imageUrls.length; i++) {
                PhotoItem item = new PhotoItem();
                item.setCaption(activity.imageUrls[i]);
                item.setHint(activity.imageMd5s[i]);
                item.setLabel(Integer.toString(i + 1));
                item.setTooltip(group.getName() + Integer.toString(i + 1));
                activity.pendingItems.add(item);
            }


            // Each image gets one 10x10 dot, and the first starts focused; PageChangeListener
            // switches the dots later.
            activity.pageIndicators = new ImageView[activity.imageUrls.length];
            for (int i = 0; i < activity.pageIndicators.length; i++) {
                ImageView imageView = new ImageView(activity.activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
                imageView.setLayoutParams(params);

                activity.pageIndicators[i] = imageView;
                if (i == 0) {
                    activity.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
                } else {
                    activity.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params2.leftMargin = 5;
                params2.rightMargin = 5;
                mainGroup.addView(imageView, params2);
            }

            // The pager adapter receives fresh metrics from the window rather than those passed to
            // the constructor.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            activity.helper = new PhotoPagerAdapter(activity.activity, "Photo", activity.pendingItems, metrics);
            activity.viewPager.setAdapter(activity.helper);
            activity.selectedIndex = Integer.parseInt(activity.title);
            activity.viewPager.setCurrentItem(activity.selectedIndex);
            // PageChangeListener reads the indicators, imageUrls, pendingItems and viewPager from
            // the activity, so all of them are set before it is attached.
            activity.viewPager.setOnPageChangeListener(new PageChangeListener(this));

            // The cache path uses the same key form as the thumbnail load in getView. In this
            // branch, the decoded bitmap only decides whether the dialog is shown; the pages get
            // their images through PhotoPagerAdapter.
            String fileName = AppUtils.getCachedImagePath(cacheDir, cacheDir + "_" + group.getName(), group.getRating(), group.getMapUrl());
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(fileName, bitmapOptions);
                if (bitmap != null) {
                    builder.setView(view);
                    builder.show();
                }
            } catch (OutOfMemoryError e) {
                Log.d("IndexAdvancedSearchResultActivity", "Catch Out Of Memory error");
                System.gc();
            }
        } else if (group.getImage() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context.getParent());
            LayoutInflater inflater = context.getLayoutInflater();
            View view = inflater.inflate(R.layout.catalog_showimage, null);
            ImageViewTouch image = (ImageViewTouch) view.findViewById(R.id.image);

            String fileName = AppUtils.getCachedImagePath(cacheDir, cacheDir + "_" + group.getName(), group.getRating(), group.getMapUrl());
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(fileName, bitmapOptions);
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                    builder.setView(view);
                    builder.show();
                }
            }catch(OutOfMemoryError e){
                Log.d("IndexAdvancedSearchResultActivity", "Catch Out Of Memory error");
                System.gc();
            }
        }
    }

    /**
     * Builds both toasts from custom layouts, tints their icons with the theme's icon colour and
     * centres them with a vertical offset of 30 dp on tall screens or 25 dp otherwise, e.g. 60 or
     * 50 px at density 2.0.
     */
    private void initToasts(DisplayMetrics metrics) {
        // The first toast is created on the parent activity, while the order toast uses the
        // adapter's own context.
        toast = new Toast(context.getParent());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        toastView = inflater.inflate(R.layout.catalog_toast_layout, null);
        ImageView image = (ImageView) toastView.findViewById(R.id.image);
        image.setColorFilter(AppUtils.getThemeColors().getIconColor());
        toast.setView(toastView);

        orderToast = new Toast(context);
        toastView = inflater.inflate(R.layout.catalog_order_toast_layout, null);
        image = (ImageView) toastView.findViewById(R.id.image);
        image.setColorFilter(AppUtils.getThemeColors().getIconColor());
        orderToast.setView(toastView);

        int offset;
        if (screenHeightDp > 900) {
            offset = (int) (30 * metrics.density);
        } else {
            offset = (int) (25 * metrics.density);
        }
        toast.setGravity(Gravity.CENTER, 0, offset);
        orderToast.setGravity(Gravity.CENTER, 0, offset);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Because the position doubles as the id, ids change whenever the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row by reusing the recycled view's ViewHolder or by inflating the layout and
     * caching a new holder, then records the position and fills either the pinned layout or the
     * content layout. Empty hours and notes hide their views. An empty address or website leaves
     * the text that the recycled view already had.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ItemDetail item = (ItemDetail) activity.resultItems.get(position);
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.catalog_listadapter_group, null);
            holder.menuLayout2 = (RelativeLayout) convertView.findViewById(R.id.menu2_layout);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.menu2Text = (TextView) convertView.findViewById(R.id.menu2);
            holder.menu1Text = (TextView) convertView.findViewById(R.id.menu1);
            holder.menu1ForeignText = (TextView) convertView.findViewById(R.id.menu1_foreign);
            holder.attributesText = (TextView) convertView.findViewById(R.id.attributes);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.specialImage = (ImageView) convertView.findViewById(R.id.special_image);
            holder.imageLoading = (ProgressBar) convertView
                    .findViewById(R.id.image_loading);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Clearing the recycled image keeps the previous row's picture from showing while this
            // row's thumbnail loads.
            holder.image.setImageBitmap(null);
        }

        // This is set on every bind, and ImageLoadCallback compares it with the load's position,
        // so a late result for a reused row is dropped.
        holder.position = position;
        // The first row never shows a divider, and every later row shows one.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            ItemDetail item2 = (ItemDetail) activity.resultItems.get(position - 1);
            if (item2.isPinned()) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        if (item.isPinned()) {
            holder.menuLayout2.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);

            String text = item.getWebsite();
            if (text != null && !text.equals("")) {
                holder.menu2Text.setText(text);
            }
            convertView.setClickable(true);
        } else {
            holder.menuLayout2.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            if (!item.isReservable()) {
                holder.specialImage.setVisibility(View.GONE);
            } else {
                holder.specialImage.setVisibility(View.VISIBLE);
            }

            if (!item.isOpen()) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                currentHolder = holder;
                if (item.getImage() == null) {
                    holder.imageLoading.setVisibility(View.VISIBLE);
                    // Every load gets its own callback, and setHolder runs before the task is
                    // created and started.
                    imageLoader = new ImageLoadCallback(this, item);
                    imageLoader.setHolder(currentHolder);

                    // This is the same key form that showImageDialog uses to find the cached file.
                    String imageKey = cacheDir + "_" + item.getName();
                    ImageLoadTask task = new ImageLoadTask(context, cacheDir,
                            imageKey, item.getRating(), item.getMapUrl(), thumbWidth,
                            thumbHeight, position, imageLoader);
                    try {
                        // From API 11, AsyncTask.execute runs tasks one at a time, so the task is
                        // given a cached thread pool to load thumbnails in parallel.
                        if (Build.VERSION.SDK_INT >= 11) {
                            task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }
                    } catch (Exception e) {
                        Log.e("IndexAdvancedSearchResultActivity", "Exception e = " + e);
                    }
                } else {
                    holder.imageLoading.setVisibility(View.GONE);
                    holder.image.setImageBitmap(item.getImage());
                }
                // A fresh listener on every bind captures this row's current position.
                holder.image.setOnClickListener(new ImageClickListener(this, position));
            }

            String text = item.getAddress();
            if (text != null && !text.equals("")) {
                holder.menu1Text.setText(text);
            }

            String text2 = item.getHours();
            if (text2 != null && !text2.equals("")) {
                holder.menu1ForeignText.setVisibility(View.VISIBLE);
                holder.menu1ForeignText.setText(text2);
            } else {
                holder.menu1ForeignText.setVisibility(View.GONE);
            }

            String text1 = item.getNotes();
            if (text1 != null && !text1.equals("")) {
                holder.priceText.setText(text1);
                holder.priceText.setVisibility(View.VISIBLE);
            } else {
                holder.priceText.setVisibility(View.GONE);
            }

            if (item.isSponsored()) {
                holder.attributesText.setVisibility(View.VISIBLE);
                holder.attributesText.setText(item.getCity());
            } else {
                holder.attributesText.setVisibility(View.GONE);
            }

            // Favorite, enabled or online items make the row non-clickable, and all other items
            // make it clickable.
            if (item.isFavorite() || item.isEnabled() || item.isOnline()) {
                convertView.setClickable(false);
            } else {
                convertView.setClickable(true);
            }
        }
        return convertView;
    }
}
