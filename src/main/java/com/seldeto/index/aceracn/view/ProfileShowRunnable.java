/*
 * Builds the profile detail view from ProfileLoadThread's fields: a square category image on top,
 * the description texts, and a wide 3:2 photo below. Sizes depend on whether the screen is taller
 * than 900 dp. The top image is 120 or 100 dp square, and the bottom photo spans the screen width
 * less 40 or 20 dp, with height w * 2 / 3.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class ProfileShowRunnable implements Runnable {
   final ProfileLoadThread loader;

   ProfileShowRunnable(ProfileLoadThread thread) {
       loader = thread;
   }

   @Override
   public void run() {
       int w, h, h1;
       if (loader.activity.screenHeightDp > 900f) {
           h = loader.activity.dpToPx(120);
           w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(40);
           // E.g. widthPixels 1080 and dpToPx(20) = 40 give w = 1040 and h1 = 693 after integer
           // division.
           h1 = w * 2 / 3;
       } else {
           h = loader.activity.dpToPx(100);
           w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(20);
           h1 = w * 2 / 3;
       }
       View detailView = loader.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type6, null);
       ImageView imageViewTop = (ImageView) detailView.findViewById(R.id.top_image);
       ImageView imageViewBottom = (ImageView) detailView.findViewById(R.id.image);
       RelativeLayout image2Layout = (RelativeLayout) detailView.findViewById(R.id.bottom_image_layout);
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
       // The top image is the category image, loaded by CategoryImageTask at h by h with the md5
       // kept in price, and hidden when openHours is null.
       if (loader.activity.openHours != null) {
           new CategoryImageTask(loader.activity, imageViewTop, h, h, loader.activity.title, loader.activity.item.getCategoryId(), loader.activity.openHours, loader.activity.price,
                   "Category").execute(new Void[0]);
       } else {
           imageViewTop.setVisibility(View.GONE);
       }
       // The bottom photo is shown only when the record has its own image URL; for "Profile" it is
       // then loaded from backupItem, the ProfilePhoto record, rather than from the item.
       if (loader.activity.website == null) {
           imageViewBottom.setVisibility(View.GONE);
           image2Layout.setVisibility(View.GONE);
       } else {
           image2Layout.setMinimumHeight(h1);
           imageViewBottom.setMinimumHeight(h1);
           if (loader.activity.title.equals("Profile")) {
               new ThumbnailLoadTask(loader.activity, imageViewBottom, w, h1, loader.activity.backupItem).execute(new Void[0]);
           } else {
               new ThumbnailLoadTask(loader.activity, imageViewBottom, w, h1, loader.activity.item).execute(new Void[0]);
           }
       }
       loader.activity.contentScroll.addView(detailView);
   }
}
