/*
 * Builds the category detail view on the handler's thread from the fields CategoryLoadThread
 * filled. The description texts go into the top and main TextViews, and each one is hidden when
 * its builder is empty. The image is shown only when website holds a URL. The thumbnail side is
 * 120 dp on screens taller than 900 dp and 100 dp otherwise.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class CategoryShowRunnable implements Runnable {
   final CategoryLoadThread loader;

   CategoryShowRunnable(CategoryLoadThread thread) {
       loader = thread;
   }

   @Override
   public void run() {
       int w, h;
       if (loader.activity.screenHeightDp > 900f) {
           w = h = loader.activity.dpToPx(120);
       } else {
           w = h = loader.activity.dpToPx(100);
       }
       View detailView = loader.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type3, null);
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
       // A null or empty website hides the image. Otherwise a bitmap already cached on the item is
       // reused, and only a missing one starts ThumbnailLoadTask at the square size chosen above.
       // The view is added to contentScroll in both branches.
       if (loader.activity.website==null || loader.activity.website.equals("")) {
           imageView.setVisibility(View.GONE);
           loader.activity.contentScroll.addView(detailView);
       } else {
           if (loader.activity.item.getBitmap() == null) {
               new ThumbnailLoadTask(loader.activity, imageView, w, h, loader.activity.item).execute(new Void[0]);
           } else {
               imageView.setImageBitmap(loader.activity.item.getBitmap());
           }
           loader.activity.contentScroll.addView(detailView);
       }
   }
}
