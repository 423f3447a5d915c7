/*
 * Binds a list of PlaceDetail records to coupon rows and reuses recycled row views through a
 * CouponViewHolder2 kept in each view's tag. Each getView call fills in the text and uses the
 * record's visible flag to choose which layouts show. It tints the tag badge with the theme
 * colour. It then either shows the cached bitmap or starts an asynchronous load, whose
 * CouponImageCallback writes the result into both the row and the record. The image area is sized
 * once, at construction, to the screen width and two thirds of that width in height.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PlaceDetail;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class CouponListAdapter extends BaseAdapter {
	private final String logTag = "CouponListAdapter";
	private Context context;

	private int imageHeight;
	private int imageWidth;
	/**
	 * Read by position here and in CouponImageCallback; every element is cast to PlaceDetail.
	 */
	ArrayList coupons;
	public DisplayMetrics metrics;
	/**
	 * Overwritten on every getView call, so it refers only to the most recently bound row.
	 */
	public CouponViewHolder2 holder;
	public ImageCallback imageCallback;
	private ColorFilter tagColorFilter;
	/**
	 * Prefix for image-load ids and the name given to the loader; getView's local itemName shadows
	 * it, which is why the field is read as this.itemName there.
	 */
	private String itemName = "Coupon";

	public CouponListAdapter(Context context, ArrayList data) {
		this.context = context;
		coupons = data;
		metrics = context.getResources().getDisplayMetrics();
		imageWidth = metrics.widthPixels;
		// Integer division rounds down; a 1080-pixel-wide screen gives 1080 * 2 / 3 = 720 pixels.
		imageHeight = imageWidth * 2 / 3;
		int themeColor = AppUtils.getThemeColors().getPrimaryColor();
		// Multiplies the drawable's colour channels by themeColor and adds the value 1, so the
		// white badge drawable takes on the theme colour.
		tagColorFilter = new LightingColorFilter(themeColor, 1);
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder2 holder = null;
		// Only new rows inflate the layout and look up children; recycled rows get their holder
		// back from the tag set below.
		if (convertView == null) {
			holder = new CouponViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, null);

			holder.couponLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_layout);
			// The minimum heights make the row reserve the full image height before a bitmap
			// arrives or when its text is short.
			holder.couponLayout.setMinimumHeight(imageHeight);

			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);
			holder.contentLayout.setMinimumHeight(imageHeight);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.image.setMinimumHeight(imageHeight);
			
			holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.right_layout);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.left_layout);
			
			holder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
			holder.leftImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			holder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
			holder.rightImage.setColorFilter(AppUtils.getThemeColors().getTextColor());
			
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
			holder.date = (TextView) convertView.findViewById(R.id.date);

			holder.tagLayout = (RelativeLayout) convertView.findViewById(R.id.tag_layout);
			holder.tag = (TextView) convertView.findViewById(R.id.tag);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.ps = (TextView) convertView.findViewById(R.id.ps);

			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder2) convertView.getTag();
		}

		// Set before any load starts so CouponImageCallback can tell whether this row has since
		// been rebound to another position.
		holder.position = position;
		PlaceDetail placeDetail = (PlaceDetail) coupons.get(position);
		String itemName = placeDetail.getTitle();
		holder.title.setTextColor(AppUtils.getThemeColors().getTextColor());
		holder.title.setText(itemName);

		String subTitle = placeDetail.getSubtitle();
		if (subTitle != null && !subTitle.equals("")) {
			holder.subTitle.setText(subTitle);
			holder.subTitle.setVisibility(View.VISIBLE);
		} else {
			holder.subTitle.setVisibility(View.GONE);
		}

		// If the notes are null, a recycled row keeps the date text of the item it showed before.
		String date = placeDetail.getNotes();
		if (date != null) {
			holder.date.setText(date);
		}

		String content = placeDetail.getAddress();
		// A null, empty or whitespace-only address also leaves the previous row's text in place.
		if (content != null && !content.trim().equals("")) {
			holder.content.setText(content);
		}

		String ps = placeDetail.getTag();
		holder.ps.setText(ps);
		
		// The visible flag chooses between two arrangements: content with the left arrow, or title
		// with the right arrow.
		if (placeDetail.isVisible()) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.titleLayout.setVisibility(View.GONE);
			
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftLayout.setVisibility(View.VISIBLE);
		} else {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.leftLayout.setVisibility(View.GONE);
		}

		String tagText = placeDetail.getDescription();
		if (tagText != null && !tagText.equals("")) {
			holder.tagLayout.setVisibility(View.VISIBLE);
			Drawable tagDrawable = context.getResources().getDrawable(R.drawable.white_roundcorner_item_coupon);
			tagDrawable.setColorFilter(tagColorFilter);
			holder.tagLayout.setBackgroundDrawable(tagDrawable);
			holder.tag.setText(tagText);
			float brightness = AppUtils.getThemeColors().getBrightness();
			AppUtils.getThemeColors();
			// light theme colours get the accent colour instead of white text
			if (brightness > 240.0F) {
				holder.tag.setTextColor(AppUtils.getThemeColors().getAccentColor());
			} else {
				holder.tag.setTextColor(Color.WHITE);
			}
		} else {
			holder.tagLayout.setVisibility(View.GONE);
		}

		// The callback below is built from this shared field, so it must be set to this row's
		// holder first.
		this.holder = holder;
		String path = placeDetail.getLabel();
		if (path != null && !path.equals("")) {
			Bitmap bitmap = placeDetail.getImage();
			// A null bitmap means it is not loaded yet; the image is cleared first so a recycled
			// row does not show another coupon's picture while loading.
			if (bitmap == null) {
				holder.image.setImageBitmap(null);
				imageCallback = new CouponImageCallback(this);
				imageCallback.setHolder(this.holder);
				// For example, a code of 42 gives the id Coupon_42.
				String id = this.itemName + "_" + placeDetail.getCode();
				ImageLoadTask task = new ImageLoadTask(context, this.itemName, id, placeDetail.getLabel(),
						placeDetail.getExtra(), imageWidth, imageHeight, position, imageCallback);
				try {
					// From API 11 on, plain execute() runs tasks one at a time, so each load gets
					// a new cached thread pool instead; older versions call execute().
					if (Build.VERSION.SDK_INT >= 11)
						task.executeOnExecutor(Executors.newCachedThreadPool());
					else
						task.execute();
				} catch (Exception e) {
					Log.e(logTag, "Exception e = " + e);
				}
			} else {
				holder.image.setImageBitmap(bitmap);
			}
		} else {
			// Items with no image path show the bundled coupon background and start no load.
			holder.image.setImageResource(R.drawable.coupon_background);
		}

		return convertView;
	}
}
