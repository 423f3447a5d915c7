/*
 * Builds the detail view of a shortcut search entry on the UI thread and appends it to the
 * screen's scroll container. It sizes the icons and the bottom image from the screen, and fills
 * three description texts from the activity's builders. For Photo entries it starts
 * CategoryImageTask for the category icons, and it starts ThumbnailLoadTask for the bottom image
 * when a website is set. Those tasks fill their image views later, or hide them if no image is
 * found.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class ShortCutDetailInflater
	implements Runnable
{

	final PhotoLoadThread activity;

	ShortCutDetailInflater(PhotoLoadThread photoloadthread)
	{
		super();
		activity = photoloadthread;
	}

	public void run()
	{
		int imageHeight;
		int imageWidth;
		int subIconHeight;
		int subIconWidth;
		int mainIconHeight;
		int mainIconWidth;
		// larger screens get bigger category icons and smaller side margins
		if(activity.activity.screenHeightDp > 900F)
		{
			subIconHeight = activity.activity.dpToPx(120);
			imageWidth = activity.activity.displayMetrics.widthPixels - activity.activity.dpToPx(40);
			// The bottom image keeps a 3:2 aspect using integer division. For example, a width of
			// 901 px gives (901*2)/3 = 600 px.
			imageHeight = (imageWidth * 2) / 3;
			subIconWidth = subIconHeight;
			mainIconHeight = subIconHeight;
			mainIconWidth = subIconHeight;
		} else
		{
			subIconHeight = activity.activity.dpToPx(100);
			imageWidth = activity.activity.displayMetrics.widthPixels - activity.activity.dpToPx(20);
			imageHeight = (imageWidth * 2) / 3;
			subIconWidth = subIconHeight;
			mainIconHeight = subIconHeight;
			mainIconWidth = subIconHeight;
		}
		// The view is inflated without a parent and is attached only at the end through
		// contentScroll.addView.
		View view = activity.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type7, null);
		ImageView mainCategoryImage = (ImageView)view.findViewById(R.id.main_category_image);
		ImageView subCategoryImage = (ImageView)view.findViewById(R.id.sub_category_image);
		ImageView image = (ImageView)view.findViewById(R.id.image);
		RelativeLayout bottomImageLayout = (RelativeLayout)view.findViewById(R.id.bottom_image_layout);
		TextView mainCategoryDescription = (TextView)view.findViewById(R.id.main_category_description);
		TextView subCategoryDescription = (TextView)view.findViewById(R.id.sub_category_description);
		TextView description = (TextView)view.findViewById(R.id.description);
		// An empty builder hides its text view instead of showing a blank line.
		if(activity.activity.contentBuilder.length() == 0)
			mainCategoryDescription.setVisibility(View.GONE);
		else
			mainCategoryDescription.setText(activity.activity.contentBuilder.toString());
		if(activity.activity.extraBuilder.length() == 0)
			subCategoryDescription.setVisibility(View.GONE);
		else
			subCategoryDescription.setText(activity.activity.extraBuilder.toString());
		if(activity.activity.detailBuilder.length() == 0)
			description.setVisibility(View.GONE);
		else
			description.setText(activity.activity.detailBuilder.toString());
		// Category icons are loaded only for the Photo title. For any other title, both icon views
		// stay as inflated.
		if(activity.activity.title.equals("Photo"))
		{
			// The main icon uses mainCategoryId, rating and subtitle. The sub icon uses subCategoryId,
			// category and summary.
			if(activity.activity.rating != null)
				(new CategoryImageTask(activity.activity, mainCategoryImage, mainIconWidth, mainIconHeight, activity.activity.title, activity.activity.mainCategoryId, activity.activity.rating, activity.activity.subtitle, "Main")).execute(new Void[0]);
			else
				mainCategoryImage.setVisibility(View.GONE);
			if(activity.activity.category != null)
				(new CategoryImageTask(activity.activity, subCategoryImage, subIconWidth, subIconHeight, activity.activity.title, activity.activity.subCategoryId, activity.activity.category, activity.activity.summary, "Sub")).execute(new Void[0]);
			else
				subCategoryImage.setVisibility(View.GONE);
		}
		if(activity.activity.website != null)
		{
			// The minimum heights reserve the image's space before ThumbnailLoadTask sets the
			// bitmap.
			bottomImageLayout.setMinimumHeight(imageHeight);
			image.setMinimumHeight(imageHeight);
			(new ThumbnailLoadTask(activity.activity, image, imageWidth, imageHeight, activity.activity.item)).execute(new Void[0]);
		} else
		{
			// Without a website, neither the image nor its container takes up space.
			image.setVisibility(View.GONE);
			bottomImageLayout.setVisibility(View.GONE);
		}
		activity.activity.contentScroll.addView(view);
	}
}
