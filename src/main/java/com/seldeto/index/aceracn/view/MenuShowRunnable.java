/*
 * Builds the menu detail view from MenuLoadThread's fields. The image is 3:2, at 108 by 72 dp on
 * screens taller than 900 dp and 90 by 60 dp otherwise. Empty description texts are hidden, and
 * the finished view is appended to contentScroll.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class MenuShowRunnable implements Runnable {
   final MenuLoadThread loader;

   MenuShowRunnable(MenuLoadThread thread) {
       loader = thread;
   }

   @Override
   public void run() {
       int w, h;
       if (loader.activity.screenHeightDp > 900f) {
           w = loader.activity.dpToPx(108);
           h = loader.activity.dpToPx(72);
       } else {
           w = loader.activity.dpToPx(90);
           h = loader.activity.dpToPx(60);
       }
       View detailView = loader.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type4, null);
       ImageView imageView = (ImageView) detailView.findViewById(R.id.image);
       TextView descriptionTop = (TextView) detailView.findViewById(R.id.top_description);
       TextView description = (TextView) detailView.findViewById(R.id.description);
       if (loader.activity.descriptionBuilder.length() == 0) {
           descriptionTop.setVisibility(View.GONE);
       } else {
           descriptionTop.setText(loader.activity.descriptionBuilder.toString());
       }
       if (loader.activity.detailBuilder.length() == 0) {
           description.setVisibility(View.GONE);
       } else {
           description.setText(loader.activity.detailBuilder.toString());
       }
       // A category image takes precedence: when openHours holds its URL, CategoryImageTask loads
       // it using the item type, category id and the md5 kept in price. Only without it is the
       // item's own image (website) used, and with neither the image is hidden. No cached bitmap
       // is checked here.
       if (loader.activity.openHours != null) {
           new CategoryImageTask(loader.activity, imageView, w, h, loader.activity.item.getType(), loader.activity.item.getCategoryId(), loader.activity.openHours, loader.activity.price,
                   "Category").execute(new Void[0]);
       } else if (loader.activity.website == null) {
           imageView.setVisibility(View.GONE);
       } else {
           new ThumbnailLoadTask(loader.activity, imageView, w, h, loader.activity.item).execute(new Void[0]);
       }
       loader.activity.contentScroll.addView(detailView);
   }
}
