/*
 * Shows an order as expandable groups of item details, with each item's options as children, and
 * lets the user change quantities and notes. Group and child rows bind quantity buttons and a note
 * row whose listeners call back into this adapter: quantity changes go through
 * updateOrderQuantity, and note edits go through showEditDialog and updateOrderValue. These
 * updates are mirrored into the editedGroups map, keyed by item name, which holds the user's
 * changes apart from the displayed groups. Open group rows load thumbnails in the background, and
 * showImageDialog shows the cached full image in a zoomable dialog.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class OrderExpandableListAdapter extends BaseExpandableListAdapter {
	private DisplayMetrics metrics;
	/**
	 * Owning activity; it is used for inflating views, reading resources, building dialogs on its
	 * parent, and hiding the keyboard.
	 */
	IndexOrderInformationActivity activity;
	ArrayList groups;
	private int imageHeight;
	private int imageWidth;
	public ImageCallback imageCallback;
	/**
	 * Holder of the group row that most recently started a thumbnail load; it is handed to the
	 * image callback.
	 */
	public OrderDetailHolder pendingHolder;
	private String imageCategory;
	private static String logTag = "OrderExpandableListAdapter";
	/**
	 * Map from item name to the edited copy of that item. The reference passed in is kept, so
	 * changes are visible to whoever supplied the map.
	 */
	private HashMap editedGroups;
	private float screenHeightDp;

	public OrderExpandableListAdapter(IndexOrderInformationActivity a,
			ArrayList gs, HashMap editedGroups, DisplayMetrics metrics, String category) {
		super();

		this.activity = a;
		this.groups = gs;
		this.editedGroups = editedGroups;
		this.metrics = metrics;
		this.imageCategory = category;
		// The screen height in dp picks the thumbnail size: above 900 dp it is 108 by 72 dp,
		// otherwise 60 by 40 dp. For example, 1920 px at density 2.0 is 960 dp, which gives 216 by
		// 144 px.
		this.screenHeightDp = (float) metrics.heightPixels / metrics.density;
		
		if (screenHeightDp > 900f) {
			imageWidth = (int) (108 * metrics.density);
			imageHeight = (int) (72 * metrics.density);
		} else {
			imageWidth = (int) (60 * metrics.density);
			imageHeight = (int) (40 * metrics.density);
		}
	}

	/**
	 * Opens a zoomable dialog with the group's full image, decoded from the image cache file
	 * rather than taken from the in-memory thumbnail; the thumbnail only has to exist for the
	 * dialog to be tried. Nothing is shown if the file cannot be decoded, and running out of
	 * memory is logged and followed by a garbage-collection request.
	 */
	final void showImageDialog (int groupPosition) {
		ItemDetail detail = (ItemDetail) groups.get(groupPosition);
		Bitmap cover = detail.getImage();
		BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
		// With inScaled off, the bitmap keeps its pixel size instead of being scaled for the
		// screen density.
		options.inScaled = false;
		options.inDensity = metrics.densityDpi;
		options.inInputShareable = true;
		options.inPurgeable = true;
		if (cover != null)
		{
			AlertDialog.Builder b = new AlertDialog.Builder(activity.getParent());
			LayoutInflater li = activity.getLayoutInflater();
			final View v = li.inflate(R.layout.catalog_showimage, null);
			ImageViewTouch imageView = (ImageViewTouch) v.findViewById(R.id.image);
			
			String cacheName = new StringBuilder(imageCategory).append("_").append(detail.getName()).toString();
			// The cache name is built the same way as the key given to the thumbnail load in
			// getGroupView: the category plus the item name.
			String path = AppUtils.getCachedImagePath(imageCategory, cacheName, detail.getRating(), detail.getMapUrl());
			
			try {
				
				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					b.setView(v);
					b.show();
				}
			} catch (OutOfMemoryError e) {
				Log.d(logTag, "Catch Out Of Memory error");
				System.gc();
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ItemDetail) groups.get(groupPosition)).getItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("NewApi")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The option is read again on each bind, because a recycled row may have shown another
		// child.
		Option option = (Option) ((ItemDetail) groups.get(groupPosition)).getItems().get(childPosition);
		OrderItemHolder oiHolder;

		if (convertView == null) {
			oiHolder = new OrderItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.order_listadapter_child, null);
			oiHolder.title = (TextView) convertView
					.findViewById(R.id.order_category_name);
			oiHolder.note = (TextView) convertView
					.findViewById(R.id.order_category_comment);
			oiHolder.noteIcon = (ImageView) convertView
					.findViewById(R.id.order_child_upperLine);
			oiHolder.minusButton = (ImageButton) convertView
					.findViewById(R.id.order_btn_add);
			oiHolder.plusButton = (ImageButton) convertView
					.findViewById(R.id.order_btn_sub);
			oiHolder.quantityView = (TextView) convertView
					.findViewById(R.id.order_btn_text);
			oiHolder.row = (RelativeLayout) convertView
					.findViewById(R.id.order_child_rel_1);

			convertView.setTag(oiHolder);
		} else {
			oiHolder = (OrderItemHolder) convertView.getTag();
		}

		// The note icon shows only on the first child; on API levels above 10 it is drawn with a
		// software layer.
		if (childPosition == 0) {
			if (Build.VERSION.SDK_INT > 10) {
				oiHolder.noteIcon.setVisibility(View.VISIBLE);
				oiHolder.noteIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} else {
				oiHolder.noteIcon.setVisibility(View.VISIBLE);
			}
		} else {
			oiHolder.noteIcon.setVisibility(View.GONE);
		}

		oiHolder.title.setText(option.getKey());
		oiHolder.quantityView.setText(option.getMode());

		// Mode is the option's quantity as a string. A value of "0" greys the count, clears the
		// note and makes the row unclickable, so a note can be edited only once something is
		// ordered.
		if (option.getMode().equals("0")) {
			oiHolder.quantityView.setTextColor(activity.getResources().getColor(R.color.text_gray2));
			oiHolder.note.setText("");
			oiHolder.note.setHint(activity.getResources().getString(R.string.order_note_info_1));
			oiHolder.row.setClickable(false);

		} else {
			oiHolder.quantityView.setTextColor(Color.BLACK);
			oiHolder.row.setClickable(true);
			bindClickListener(oiHolder.row, oiHolder.note, (ItemDetail) groups.get(groupPosition), childPosition);

			// A saved note is shown; otherwise the hint for an ordered option is shown.
			if (option.getValue() != null && !option.getValue().equals("")) {
				oiHolder.note.setText(option.getValue());
			} else {
				oiHolder.note.setText("");
				oiHolder.note.setHint(activity.getResources().getString(R.string.order_note_info_2));
			}
		}

		// New listeners are set on every bind so they carry this row's option and positions; the
		// order_btn_add view gets the increase listener and order_btn_sub gets the decrease
		// listener.
		oiHolder.minusButton.setOnClickListener(new OrderAddClickListener(this, option, oiHolder, groupPosition, childPosition));
		oiHolder.plusButton.setOnClickListener(new CartItemDecrementListener(this, option, oiHolder, groupPosition, childPosition));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((ItemDetail) groups.get(groupPosition)).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ItemDetail detail = (ItemDetail) this.groups.get(groupPosition);
		OrderDetailHolder holder;
		if (convertView == null) {
			holder = new OrderDetailHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.order_listadapter_group, null);
			holder.row1 = (RelativeLayout) convertView
					.findViewById(R.id.order_rel_header);
			holder.row2 = (RelativeLayout) convertView
					.findViewById(R.id.order_rel_item);
			holder.row3 = (RelativeLayout) convertView
					.findViewById(R.id.order_rel_item_textView);
			holder.row4 = (RelativeLayout) convertView
					.findViewById(R.id.order_rel_item_priceView);
			holder.row5 = (RelativeLayout) convertView
					.findViewById(R.id.order_rel_item_pricesView1);
			holder.title = (TextView) convertView.findViewById(R.id.order_menu);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.order_menu_foreign);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_menu2);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.order_btn_text);
			holder.noteView = (TextView) convertView
					.findViewById(R.id.order_note);
			holder.total = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.order_starView);
			holder.minusButton = (ImageButton) convertView
					.findViewById(R.id.order_btn_add);
			holder.plusButton = (ImageButton) convertView
					.findViewById(R.id.order_btn_sub);
			holder.divider = convertView.findViewById(R.id.order_top_divider);
			holder.row6 = (RelativeLayout) convertView
					.findViewById(R.id.image_layout);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.image_loading);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailHolder) convertView.getTag();
			// A recycled row loses its old total text and thumbnail before it is bound again.
			holder.total.setText("");
			holder.thumbnail.setImageBitmap(null);
		}
		
		// Records which group this holder now shows.
		holder.loadingToken = groupPosition;
		
		// The top divider is hidden only above the first group.
		if (groupPosition == 0) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// Pinned groups show only the header row, with the website text as its label; nothing
		// further is bound for them.
		if (detail.isPinned()) {

			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.GONE);
			if (detail.getWebsite() != null 
					&& !detail.getWebsite().equals("")) {
				holder.price.setText(detail.getWebsite());
			}
		} else {
			holder.row1.setVisibility(View.GONE);
			holder.row2.setVisibility(View.VISIBLE);
			// The thumbnail area shows only for open items.
			if (!detail.isOpen()) {
				
				holder.row6.setVisibility(View.GONE);
			} else {
				holder.row6.setVisibility(View.VISIBLE);
				holder.thumbnail.setVisibility(View.VISIBLE);
				 pendingHolder = holder;
				// Without a stored image, a spinner is shown and a background load starts, keyed
				// by the image category and the item name; otherwise the stored image is shown at
				// once.
				if (detail.getImage() == null) {
					holder.progressBar.setVisibility(View.VISIBLE);
					imageCallback = new ThumbnailCallback(this, detail);
					imageCallback.setHolder(this.pendingHolder);
					String _category = new StringBuilder(imageCategory).append("_").append(detail.getName()).toString();
					ImageLoadTask nlt = new ImageLoadTask(activity, imageCategory, _category, detail.getRating(), detail.getMapUrl(), imageWidth, imageHeight, groupPosition, imageCallback);

					try {
						if (Build.VERSION.SDK_INT >= 11) {
							// On API 11 and above each load gets a new cached thread pool, so
							// loads run in parallel.
							nlt.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
						} else {
							nlt.execute(new Void[0]);
						}
					} catch (Exception e) {
						Log.e(logTag, "Exception e = " + e);
					}
				} else {
					holder.progressBar.setVisibility(View.GONE);
					holder.thumbnail.setImageBitmap(detail.getImage());
				}
				holder.thumbnail.setOnClickListener(new TabClickListener(this, groupPosition));
			}
			
			if (detail.isReservable()) {
				holder.photo.setVisibility(View.VISIBLE);
			} else {
				holder.photo.setVisibility(View.GONE);
			}
			// Items that are not sponsored and are enabled show row4, row5, the note and the
			// total; disabled items hide row4 and the note. Sponsored items hide the note and
			// row5, and show the total only when the notes have text.
			if (!detail.isSponsored()) {
				if (detail.isEnabled()) {
					holder.row4.setVisibility(View.VISIBLE);
					holder.row5.setVisibility(View.VISIBLE);
					holder.noteView.setVisibility(View.VISIBLE);
					holder.total.setVisibility(View.VISIBLE);
					String notes = detail.getNotes();
					if (notes != null && !notes.equals("")) {
						holder.total.setText(notes);
					}
					
					String mode = detail.getMode();
					// As for children, a group mode of "0" turns off note editing; otherwise the
					// row opens the editor with position -1, meaning the group's own note, which
					// is stored as its tagline.
					if (mode.equals("0")) {
						holder.quantityView.setTextColor(activity.getResources().getColor(R.color.text_gray2));
						holder.noteView.setText("");
						holder.noteView.setHint(activity.getResources().getString(R.string.order_note_info_1));
						holder.row3.setClickable(false);
					} else {
						holder.quantityView.setTextColor(Color.BLACK);
						String summary = detail.getTagline();
						holder.row3.setClickable(true);
						bindClickListener(holder.row3, holder.noteView, detail, -1);
						
						if (summary != null && !summary.equals("")) {
							holder.noteView.setText(summary);
						} else {
							holder.noteView.setText("");
							holder.noteView.setHint(activity.getResources().getString(R.string.order_note_info_2));
						}
					}
					
					holder.quantityView.setText(mode);

					// The group buttons carry this detail and holder, so their listeners act on
					// this group's quantity.
					holder.minusButton.setOnClickListener(new QuantityIncrementListener(this, detail, holder));
					holder.plusButton.setOnClickListener(new QuantityDecrementListener(this, detail, holder));
				} else {
					holder.row4.setVisibility(View.GONE);
					holder.noteView.setVisibility(View.GONE);
				}
			} else {
				String notes = detail.getNotes();
				if (notes != null && !notes.equals("")) {
					holder.total.setVisibility(View.VISIBLE);
					holder.total.setText(notes);
				}
				holder.noteView.setVisibility(View.GONE);
				holder.row5.setVisibility(View.GONE);
			}

			// The title comes from the address and the subtitle from the hours text; the subtitle
			// is hidden when that text is empty.
			String address = detail.getAddress();
			if (address != null && !address.equals("")) {
				holder.title.setText(address);
			}

			String distance = detail.getHours();
			if (distance != null && !distance.equals("")) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(distance);
			} else {
				holder.subtitle.setVisibility(View.GONE);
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
		return true;
	}

	/**
	 * Position -1 stands for the group's own note; any other value is a child index into the
	 * detail's items.
	 */
	final void bindClickListener (View row, TextView text, ItemDetail detail, int position) {
		row.setOnClickListener(new OpenEditorListener(this, text, detail, position));
	}

	/**
	 * Builds a themed dialog for editing a note. It is prefilled from the text view with the
	 * cursor at the end, titled with the item's address, and for a child it also shows the option
	 * key. The confirm and cancel buttons each get a listener that is given the dialog.
	 */
	final void showEditDialog(TextView text, ItemDetail detail, int position) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View promptView = layoutInflater.inflate(R.layout.order_edittext_dialog, null);
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity.getParent(),R.style.DialogTheme);
		EditText editText = (EditText) promptView
				.findViewById(R.id.order_editText);
		Button editTextConfirm = (Button) promptView
				.findViewById(R.id.order_editText_confirm);
		Button editTextCancel = (Button) promptView
				.findViewById(R.id.order_editText_cancel);
		TextView title = (TextView) promptView
				.findViewById(R.id.order_edittext_menu);
		
		
		if (!text.getText().toString().equals("")) {
			editText.setText(text.getText().toString());
			// Set the cursor position to the end.
			editText.setSelection(text.length());
		}
		title.setText(detail.getAddress());

		if (-1 != position) {
			TextView attrs = (TextView) promptView
					.findViewById(R.id.order_edittext_attrs);
			attrs.setVisibility(View.VISIBLE);
			Option option = (Option) detail.getItems().get(position);
			attrs.setText(option.getKey());
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
		alertDialogBuilder.setView(promptView);
		final AlertDialog alertDialog = alertDialogBuilder.create();
		
		editTextConfirm.setOnClickListener(new NoteSaveListener(this, editText, text, position, detail, alertDialog));

		editTextConfirm.setOnTouchListener(new DialogButtonTouchListener(this));

		editTextCancel.setOnClickListener(new DialogDismissListener(this, alertDialog));

		editTextCancel.setOnTouchListener(new ButtonTouchListener(this));

		alertDialog.show();
	}

	/**
	 * Copies a note into the edited copy of the item, but only when that item already has an entry
	 * in editedGroups. For a child, the matching option is looked up by its label, so that option
	 * must already be stored; for position -1 the note becomes the tagline.
	 */
	final void updateOrderValue(ItemDetail detail, String comment,
			int position) {
		String id = detail.getName();
		ItemDetail editedDetail = (ItemDetail) editedGroups.get(id);
		if (editedDetail != null) {
			if (-1 != position) {
				Option option = (Option) detail.getItems().get(position);
				String key = option.getLabel();
				Option _option = (Option) editedDetail.getLookup().get(key);
				_option.setValue(comment);
			} else {
				editedDetail.setTagline(comment);
			}
		}
	}
	
	/**
	 * Mirrors a quantity change into editedGroups under the item's name. With an existing entry, a
	 * child mode other than "0" updates or adds the option by label and "0" removes it, while a
	 * group mode of "0" removes the whole entry. Without an entry, a new copy of the item's shared
	 * fields is stored: for a child it is marked sponsored and holds the one option, and for the
	 * group it is unsponsored and holds the mode and summary.
	 */
	final void updateOrderQuantity (ItemDetail detail, String mode, int position) {
		String name = detail.getName();
		ItemDetail _detail = (ItemDetail) this.editedGroups.get(name);
		if (_detail != null) {
			if (-1 != position) {
				String key = ((Option) detail.getItems().get(position)).getLabel();
				// For example, raising a child from "0" to "1" with no stored option creates one
				// keyed by its label, with the option key and the item summary as its extra.
				if (!mode.equals("0")) {
					Option _option = (Option) _detail.getLookup().get(key);
					if (_option != null) {
						_option.setMode(mode);
					} else {
						_option = new Option();
						_option.setMode(mode);
						_option.setLabel(key);
						_option.setKey(((Option) detail.getItems().get(position)).getKey());
						_option.setExtra(detail.getSummary());
						_detail.getLookup().put(key, _option);
					}
				} else {
					// The entry itself stays even when its last option is removed.
					_detail.getLookup().remove(key);
				}
			} else {
				if (!mode.equals("0")) {
					_detail.setMode(mode);
				} else {
					this.editedGroups.remove(name);
				}
			}
		} else {
			_detail = new ItemDetail();
			_detail.setName(name);
			_detail.setAddress(detail.getAddress());
			_detail.setWebsite(detail.getWebsite());
			_detail.setEmail(detail.getEmail());
			_detail.setDescription(detail.getDescription());
			_detail.setNotes(detail.getNotes());
			_detail.setHours(detail.getHours());
			
			if (-1 != position) {
				_detail.setSponsored(true);
				_detail.setZipCode(detail.getZipCode());
				_detail.setFax(detail.getFax());
				String key = ((Option) detail.getItems().get(position)).getLabel();
				Option _option = new Option();
				_option.setMode(mode);
				_option.setLabel(key);
				_option.setExtra(detail.getSummary());
				_option.setKey(((Option) detail.getItems().get(position)).getKey());
				_detail.getLookup().put(key, _option);
			} else {
				_detail.setSponsored(false);
				_detail.setMode(mode);
				_detail.setSummary(detail.getSummary());
			}
			this.editedGroups.put(name, _detail);
		}
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		// Expanding a group closes any open keyboard.
		AppUtils.hideKeyboard(activity);
	}
}
