/*
 * Adapts a list of ItemDetail entries to an expandable list in which each group row shows either a
 * pinned banner or a detail row with text and an optional thumbnail. Each group has exactly one
 * child row of action buttons. Thumbnails the item does not yet hold are loaded by an
 * ImageLoadTask on a background executor and returned through BitmapCallback, which stores the
 * bitmap on the item so later binds show it at once. saveFavorite writes an item's fields into the
 * "Favorite" preferences under keys suffixed with the item name, share builds a path-like message,
 * and showImage opens the cached full image in a dialog. Button and image listeners are created
 * anew on every bind with the current group position.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class CatalogSearchExpandableListAdapter extends
		BaseExpandableListAdapter {
	/**
	 * Tag passed to every Log call in this adapter.
	 */
	private static String logTag = "CatalogSearchExpandableListAdapter";
	/**
	 * Name of the private SharedPreferences file that saveFavorite reads and writes.
	 */
	private static String favoritePrefsName = "Favorite";
	private static String catalogOrderPrefsName = "CatalogOrder";

	IndexCatalogSearchInformationActivity activity;
	/**
	 * Holds ItemDetail objects indexed by group position; getGroupCount is its size and every
	 * position passed in must be below it.
	 */
	private ArrayList items;
	private String sourceTag, imageDirectory;
	/**
	 * Replaced on each thumbnail request in getGroupView, so it only ever refers to the most
	 * recently started load's callback.
	 */
	public ImageCallback imageLoader;
	private HashMap imageCache;
	/**
	 * Set to the holder of the last open item bound while it was visible; each load callback takes
	 * its own holder from it at creation time.
	 */
	public CouponViewHolder selectedHolder;
	/**
	 * Thumbnail size in pixels requested from ImageLoadTask, fixed in the constructor from the
	 * screen height.
	 */
	private int thumbnailWidth, thumbnailHeight;
	/**
	 * Screen height in density-independent pixels; above 900 selects the larger thumbnail and
	 * toast offset values.
	 */
	private float screenHeightDp;
	private android.util.DisplayMetrics metrics;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	/**
	 * Reused for both toast layouts, so after setupToasts it refers to the order toast's view.
	 */
	private View toastView;
	private Toast favoriteToast;
	private Toast orderToast;

	public CatalogSearchExpandableListAdapter(IndexCatalogSearchInformationActivity activity, ArrayList items,
			DisplayMetrics metrics, String imageDirectory, String sourceTag) {
		this.activity = activity;
		this.items = items;
		this.imageDirectory = imageDirectory;
		this.imageCache = imageCache;
		this.sourceTag = sourceTag;
		this.metrics = metrics;
		// Example: 1920 px at density 2.0 gives 960 dp, which is above 900, so thumbnails are 216
		// by 144 px. 1280 px at density 2.0 gives 640 dp, so thumbnails are 120 by 80 px.
		screenHeightDp = metrics.heightPixels / metrics.density;
		if (screenHeightDp > 900) {
			thumbnailWidth = (int) (108.0F * metrics.density);
			thumbnailHeight = (int) (72.0F * metrics.density);
		} else {
			thumbnailWidth = (int) (60.0F * metrics.density);
			thumbnailHeight = (int) (40.0F * metrics.density);
		}
		// Must run after screenHeightDp is computed, because setupToasts reads it to choose the
		// toast offset.
		setupToasts(metrics);
	}

	/**
	 * Acts only when item.isFavorite() is true and always shows the favorite toast. On first save,
	 * when there is no "id_" key for the name, it writes all the item's fields, a count of "1" and
	 * a timestamp. On later saves it only increments the count. Keys are built from the item name
	 * alone, so two items with the same name share one entry.
	 */
	final void saveFavorite(int groupPosition) {
		// save to shared preferences
		preferences = activity.getParent().getSharedPreferences(
				favoritePrefsName, Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		ItemDetail item = (ItemDetail) items.get(groupPosition);
		if (item.isFavorite()) {
			// An empty default means this name has never been saved, which selects the first-save
			// branch.
			String id = preferences.getString("id_" + item.getName(), "");
			String name = item.getName();
			if (id.equals("")) {
				// show toast for favorite action
				favoriteToast.show();

				preferencesEditor.putString("id_" + name, name);
				preferencesEditor.putString("catalog_id_" + name, item.getCode());
				preferencesEditor.putString("language_" + name, item.getCategory());
				preferencesEditor.putString("menu1_" + name, item.getAddress());
				preferencesEditor.putString("menu2_" + name, item.getWebsite());
				preferencesEditor.putString("menu3_" + name, item.getEmail());
				preferencesEditor
						.putString("menu4_" + name, item.getDescription());
				preferencesEditor.putString("foreign_" + name, item.getHours());
				// The count is kept as a string; the repeat branch parses it and writes it back
				// one higher.
				preferencesEditor.putString("count_" + name, "1");
				preferencesEditor.putString("price_" + name, item.getSummary());
				// Save time is stored as epoch milliseconds in string form.
				String t = String.valueOf(System.currentTimeMillis());
				preferencesEditor.putString("time_" + name, t);
				// The path key is only written for open items, so readers must allow it to be
				// absent.
				if(item.isOpen()) {
					preferencesEditor.putString("path_" + name, item.getRegion());
				}
				if (item.isSponsored()) {
					preferencesEditor.putString("attrs_" + name, "Y");
					ArrayList options = item.getItems();
					StringBuilder names = new StringBuilder();
					StringBuilder ids = new StringBuilder();
					// Joins option keys and labels with ";" and no trailing separator. Example:
					// options (a, x) and (b, y) give attrs_name "a;b" and attrs_id "x;y".
					for (int i = 0; i < options.size(); i++) {
						if (i != 0) {
							names.append(";");
							ids.append(";");
						}
						names.append(((Option) options.get(i)).getKey()).append("");
						ids.append(((Option) options.get(i)).getLabel()).append("");
					}
					preferencesEditor.putString("attrs_id_" + name, ids.toString());
					preferencesEditor.putString("attrs_name_" + name, names.toString());
				} else {
					preferencesEditor.putString("attrs_" + name, "N");
				}
				
				if (item.isEnabled()) {
					preferencesEditor.putString("order_" + name, "Y");

				} else {
					preferencesEditor.putString("order_" + name, "N");
				}
				// commit writes synchronously before the method returns.
				preferencesEditor.commit();
			} else {
				// show toast for favorite action
				favoriteToast.show();

				// Example: a stored count of "3" becomes "4".
				int count = Integer.parseInt(preferences.getString("count_"
						+ name, ""));
				count++;
				preferencesEditor.putString("count_" + name,
						String.valueOf(count));
				preferencesEditor.commit();
			}
		}
	}

	/**
	 * Builds two custom toasts from separate layouts, the favorite toast and the order toast, and
	 * tints each one's image with the theme icon colour. Both are centred with a vertical offset
	 * of 30 dp on tall screens and 25 dp otherwise; for example, 30 dp at density 2.0 is 60 px.
	 */
	private void setupToasts(DisplayMetrics metrics) {
		// for favorite
		favoriteToast = new Toast(activity.getParent());
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastView = inflater.inflate(R.layout.catalog_toast_layout, null);
		ImageView iamgeView = (ImageView) toastView.findViewById(R.id.image);
		iamgeView.setColorFilter(AppUtils.getThemeColors().getIconColor());
		favoriteToast.setView(toastView);
		// for order
		orderToast = new Toast(activity.getParent());
		toastView = inflater.inflate(R.layout.catalog_order_toast_layout, null);
		iamgeView = (ImageView) toastView.findViewById(R.id.image);
		iamgeView.setColorFilter(AppUtils.getThemeColors().getIconColor());
		orderToast.setView(toastView);
		int y_offset = 0;
		if (screenHeightDp > 900) {
			y_offset = (int) (30.0F * metrics.density);
		} else {
			y_offset = (int) (25.0F * metrics.density);
		}
		favoriteToast.setGravity(Gravity.CENTER, 0, y_offset);
		orderToast.setGravity(Gravity.CENTER, 0, y_offset);
	}

	/**
	 * Builds the path "description > email > website > address", skipping empty parts and always
	 * ending with the address. Example: description "A", email "", website "C" and address "D"
	 * give "A > C > D". Both messages come from the same share_message format: the second adds a
	 * newline and the hours, and AppUtils.shareText receives both.
	 */
	final void share(int groupPosition) {
		ItemDetail item = (ItemDetail) items.get(groupPosition);
		StringBuilder address = new StringBuilder();
		if (!item.getDescription().equals(""))
			address.append(item.getDescription()).append(" > ");
		if (!item.getEmail().equals(""))
			address.append(item.getEmail()).append(" > ");
		if (!item.getWebsite().equals(""))
			address.append(item.getWebsite()).append(" > ");
		address.append(item.getAddress());
		String source = String.format(
				activity.getResources().getString(R.string.share_message),
				activity.getResources().getString(R.string.app_name),
				address.toString());
		String sourceForeign = String.format(
				activity.getResources().getString(R.string.share_message),
				activity.getResources().getString(R.string.app_name),
				address.append("\n").append(item.getHours()).toString());
		AppUtils.shareText(activity, activity.getParent(), source, sourceForeign);
	}

	/**
	 * Runs only when the item already holds a thumbnail. It resolves the cached full image path
	 * from the directory, a name-based file name, the rating and the map URL, then decodes it
	 * without density scaling. The dialog is shown only if decoding returns a bitmap; an
	 * OutOfMemoryError is logged, a collection is requested, and no dialog appears.
	 */
	final void showImage(int groupPosition) {
		ItemDetail item = (ItemDetail) items.get(groupPosition);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inDensity = metrics.densityDpi;
		options.inInputShareable = true;
		options.inPurgeable = true;
		if (item.getImage() != null) {
			// display dialog for the image
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity.getParent());
			View imageLayout = activity.getLayoutInflater().inflate(R.layout.catalog_showimage, null);
			ImageViewTouch imageView = (ImageViewTouch) imageLayout.findViewById(R.id.image);
			String rootPath = imageDirectory;
			// Uses the same directory-plus-"_"-plus-name pattern as the thumbnail task in
			// getGroupView, so both look up the same cached file.
			String fileName = rootPath + "_" + item.getName();
			String sLogoPath = imageDirectory;
			fileName = AppUtils.getCachedImagePath(sLogoPath, fileName, item.getRating(),
					item.getMapUrl());
			try {
				Bitmap bitmap = (Bitmap) BitmapFactory.decodeFile(fileName,
						options);
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					builder.setView(imageLayout);
					builder.show();
				}
			} catch (OutOfMemoryError _error) {
				Log.d(logTag, "Catch Out Of Memory error");
				System.gc();
			}
		}
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child IDs repeat the group position, since each group has a single child and
		// hasStableIds is false.
		return groupPosition;
	}

	/**
	 * Reuses the recycled row through the ImageButtonHolder stored in its tag. Favorite is shown
	 * only for favorite items and share only for online items, while the order button is always
	 * hidden. Both visibility states are set on every bind because a recycled row may carry the
	 * previous item's state.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ImageButtonHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ImageButtonHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.catalog_listadapter_child, null);

			viewHolder.firstButton = (ImageButton) convertView
					.findViewById(R.id.favorite_button);
			viewHolder.secondButton = (ImageButton) convertView
					.findViewById(R.id.share_button);
			viewHolder.thirdButton = (ImageButton) convertView
					.findViewById(R.id.order_button);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ImageButtonHolder) convertView.getTag();
		}
		ItemDetail item = ((ItemDetail) items.get(groupPosition));
		if (item.isFavorite()) {
			viewHolder.firstButton.setVisibility(View.VISIBLE);
			// Fresh listeners carry this bind's group position, replacing those left on the
			// recycled row.
			viewHolder.firstButton
					.setOnClickListener(new ItemClickListener4(this,
							groupPosition));
			viewHolder.firstButton
					.setOnTouchListener(new FavoriteTouchListener2(this,
							viewHolder));
		} else {
			viewHolder.firstButton.setVisibility(View.GONE);
		}

		if (item.isOnline()) {
			viewHolder.secondButton.setVisibility(View.VISIBLE);
			viewHolder.secondButton
					.setOnClickListener(new ShortCutPanelClickListener(this,
							groupPosition));
			viewHolder.secondButton
					.setOnTouchListener(new ShareTouchListener(this,
							viewHolder));
		} else {
			viewHolder.secondButton.setVisibility(View.GONE);
		}

		// The third button stays hidden for every item in this adapter.
		viewHolder.thirdButton.setVisibility(View.GONE);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child row, the action button row.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Binds a group row, reusing the holder stored in a recycled view's tag.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CouponViewHolder viewHolder;
		ItemDetail item = ((ItemDetail) items.get(groupPosition));
		if (convertView == null) {
			viewHolder = new CouponViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.catalog_listadapter_group, null);

			viewHolder.couponLayout = (RelativeLayout) convertView
					.findViewById(R.id.menu2_layout);
			viewHolder.detailLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout);
			viewHolder.rootView = convertView.findViewById(R.id.divider);
			viewHolder.expiryText = ((TextView) convertView
					.findViewById(R.id.menu2));
			viewHolder.titleText = ((TextView) convertView
					.findViewById(R.id.menu1));
			viewHolder.priceText = ((TextView) convertView
					.findViewById(R.id.menu1_foreign));
			viewHolder.usageText = ((TextView) convertView
					.findViewById(R.id.attributes));
			viewHolder.dateText = ((TextView) convertView
					.findViewById(R.id.price));
			viewHolder.statusLayout = (RelativeLayout) convertView
					.findViewById(R.id.image_layout);
			viewHolder.couponImage = ((ImageView) convertView
					.findViewById(R.id.image));
			viewHolder.thumbnailImage = ((ImageView) convertView
					.findViewById(R.id.special_image));
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.image_loading);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder) convertView.getTag();
			// Clears the previous row's image so it is not shown while this row's thumbnail loads.
			viewHolder.couponImage.setImageBitmap(null);
		}
		// Records which row the holder now shows; BitmapCallback compares against it before
		// displaying a result.
		viewHolder.position = groupPosition;
		// The divider is hidden above the first row and shown for every other row.
		if (groupPosition == 0) {
			viewHolder.rootView.setVisibility(View.GONE);
		} else {
			if (((ItemDetail) items.get(groupPosition - 1)).isPinned())
				viewHolder.rootView.setVisibility(View.VISIBLE);
			else
				viewHolder.rootView.setVisibility(View.VISIBLE);
		}
		// Pinned items show the banner layout with the website text as the expiry line, hide the
		// detail layout and are marked clickable.
		if (item.isPinned()) {
			viewHolder.couponLayout.setVisibility(View.VISIBLE);
			viewHolder.detailLayout.setVisibility(View.GONE);
			String expiry = item.getWebsite();
			if (expiry != null && !expiry.equals(""))
				viewHolder.expiryText.setText(expiry);
			convertView.setClickable(true);
		} else {
			viewHolder.couponLayout.setVisibility(View.GONE);
			viewHolder.detailLayout.setVisibility(View.VISIBLE);
			// The special image is shown only for reservable items.
			if (!item.isReservable())
				viewHolder.thumbnailImage.setVisibility(View.GONE);
			else
				viewHolder.thumbnailImage.setVisibility(View.VISIBLE);
			// The image area is shown only for open items; for those, the thumbnail is either
			// loaded or taken from the item.
			if (!item.isOpen())
				viewHolder.statusLayout.setVisibility(View.GONE);
			else {
				viewHolder.statusLayout.setVisibility(View.VISIBLE);
				viewHolder.couponImage.setVisibility(View.VISIBLE);
				selectedHolder = viewHolder;
				// With no bitmap on the item yet, the row shows the progress bar and starts an
				// ImageLoadTask at thumbnail size. The task is tied to a new callback bound to
				// this item and holder. On API 11 and later, executeOnExecutor with a cached pool
				// runs loads in parallel, because plain execute serialises AsyncTasks on those
				// versions.
				if (item.getImage() == null) {
					viewHolder.progressBar.setVisibility(View.VISIBLE);
					imageLoader = new BitmapCallback(this, item);
					imageLoader.setHolder(selectedHolder);
					String rootPath = imageDirectory;
					String fileName = rootPath + "_" + item.getName();
					ImageLoadTask task = new ImageLoadTask(activity,
							 imageDirectory, fileName, item.getRating(), item
									.getMapUrl(), thumbnailWidth,
							thumbnailHeight, groupPosition, imageLoader);
					try {
						if (Build.VERSION.SDK_INT >= 11)
							task.executeOnExecutor(
									Executors.newCachedThreadPool(),
									new Void[0]);
						else
							task.execute(new Void[0]);

					} catch (Exception e) {
						// A failure to start the task is only logged; the progress bar stays
						// visible.
						Log.e(logTag, "Exception e = " + e);
					}
				} else {
					// The cached bitmap is shown at once without another load.
					viewHolder.progressBar.setVisibility(View.GONE);
					viewHolder.couponImage.setImageBitmap(item.getImage());
				}
				// The image gets a new listener carrying this row's position on every bind.
				viewHolder.couponImage
						.setOnClickListener(new VCardCardClickListener(this,
								groupPosition));
			}
			String title = item.getAddress();
			if (title != null && !title.equals(""))
				viewHolder.titleText.setText(title);

			// The secondary title comes from the hours field and is hidden when empty.
			String foreignTitle = item.getHours();
			if (foreignTitle != null && !foreignTitle.equals("")) {
				viewHolder.priceText.setVisibility(View.VISIBLE);
				viewHolder.priceText.setText(foreignTitle);
			} else {
				viewHolder.priceText.setVisibility(View.GONE);
			}
			// The date line uses the city field and is hidden when empty.
			String date = item.getCity();
			if (date != null && !date.equals("")) {
				viewHolder.dateText.setText(date);
				viewHolder.dateText.setVisibility(View.VISIBLE);
			} else
				viewHolder.dateText.setVisibility(View.GONE);
			// The usage line is visible only for sponsored items.
			if (item.isSponsored()) {
				viewHolder.usageText.setVisibility(View.VISIBLE);
				viewHolder.usageText.setText(item.getCity());
			} else
				viewHolder.usageText.setVisibility(View.GONE);
			// Rows whose item has a favorite, enabled or online flag are made non-clickable; all
			// other detail rows are clickable.
			if (item.isFavorite() || item.isEnabled() || item.isOnline()) {
				convertView.setClickable(false);
			} else {
				convertView.setClickable(true);
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Receives a thumbnail from ImageLoadTask. The result is ignored when the image is null or no
	 * holder is set. Otherwise the image is cached on the item and shown if the holder still
	 * displays that row.
	 */
	public class BitmapCallback implements ImageCallback {
		/**
		 * The item that receives the loaded bitmap, so later binds of its row skip the load.
		 */
		ItemDetail item;
		CouponViewHolder holder;

		public BitmapCallback(CatalogSearchExpandableListAdapter adapter,
				ItemDetail onedetail) {
			this.item = onedetail;
		}

		@Override
		public void setHolder(Object holder) {
			this.holder = (CouponViewHolder) holder;
		}

		@Override
		public void onBitmapLoaded(Bitmap image, int position, String path) {
			if (image != null && holder != null) {
				item.setImage(image);
				// If the holder has been recycled for another row, the bitmap stays only on the
				// item and appears the next time its row is bound.
				if (holder.position == position) {
					holder.progressBar.setVisibility(View.GONE);
					holder.couponImage.setImageBitmap(image);
				}
			}
		}

	}

	/**
	 * Tints the share button with the theme's pressed icon colour while it is held and clears the
	 * tint on up or cancel. It returns false so the click listener still fires.
	 */
	final class ShareTouchListener implements View.OnTouchListener {
		CatalogSearchExpandableListAdapter adapter;
		ImageButtonHolder holder;

		ShareTouchListener(CatalogSearchExpandableListAdapter adapter,
				ImageButtonHolder holder) {
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				holder.secondButton.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());
			} else if ((event.getAction() == MotionEvent.ACTION_UP)
					|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
				// Colour 0 is fully transparent, so the filter leaves the icon in its own colours.
				holder.secondButton.setColorFilter(0);
			}
			return false;
		}
	}

	/**
	 * Gives the favorite button the same pressed tint as the share button, cleared on up or
	 * cancel, without consuming the touch.
	 */
	final class FavoriteTouchListener2 implements View.OnTouchListener {
		CatalogSearchExpandableListAdapter adapter;
		ImageButtonHolder holder;

		FavoriteTouchListener2(CatalogSearchExpandableListAdapter adapter,
				ImageButtonHolder holder2) {
			this.adapter = adapter;
			this.holder = holder2;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				holder.firstButton.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());

			} else if ((event.getAction() == MotionEvent.ACTION_UP)
					|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {

				holder.firstButton.setColorFilter(0);
			}
			return false;
		}
	}
	/**
	 * Plays the app's click feedback each time a group expands, after the base class handling.
	 */
	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		AppUtils.performClickFeedback(activity);
	}
}
