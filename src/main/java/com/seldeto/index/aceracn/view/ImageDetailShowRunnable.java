/*
 * Builds the image detail view and sizes its image by the title set in ImageDetailLoadThread.
 * "Applink" gets a square icon, "Video" gets a 16:9 banner with a play icon that opens the video,
 * and any other type gets a 3:2 picture. The chosen width and height set the image area's minimum
 * size and the thumbnail request.
 */
package com.seldeto.index.aceracn.view;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class ImageDetailShowRunnable implements Runnable {
   final ImageDetailLoadThread loader;

   ImageDetailShowRunnable(ImageDetailLoadThread thread) {
       loader = thread;
   }

   @Override
   public void run() {
       View detailView = loader.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type2, null);
       RelativeLayout imageLayout = (RelativeLayout)detailView.findViewById(R.id.image_layout);
       ImageView imageView = (ImageView) detailView.findViewById(R.id.image);
       TextView descriptionText = (TextView)detailView.findViewById(R.id.description);
       int w, h;
       if (loader.activity.title.equals("Applink")) {
           if (loader.activity.screenHeightDp > 900f) {
               w = h = loader.activity.dpToPx(120);
           } else {
               w = h = loader.activity.dpToPx(100);
           }
           // For app links the image goes into the separate image_icon view, so the regular image
           // is hidden and later loading targets the icon.
           loader.activity.item.setImageUrl(loader.activity.website);
           loader.activity.item.setMd5(loader.activity.phoneNumber);
           imageView.setVisibility(View.GONE);
           imageView = (ImageView) detailView.findViewById(R.id.image_icon);
           imageView.setVisibility(View.VISIBLE);
           descriptionText.setGravity(Gravity.CENTER);
       } else if (loader.activity.title.equals("Video")) {
           if (loader.activity.screenHeightDp > 900f) {
               // The banner spans the screen width less a 40 dp or 20 dp margin; e.g. with
               // widthPixels 1080 and dpToPx(20) = 40, w = 1040 and h = 1040 * 9 / 16 = 585.
               w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(40);
               h = w * 9 / 16;
           } else {
               w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(20);
               h = w * 9 / 16;
           }
           // The video thumbnail comes from the link value kept in email, and no md5 is set for
           // it.
           loader.activity.item.setImageUrl(loader.activity.email);
           View view = detailView.findViewById(R.id.play_icon);
           view.setVisibility(View.VISIBLE);
           imageView.setOnClickListener(new VideoClickListener(this));
       } else {
           if (loader.activity.screenHeightDp > 900f) {
               w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(40);
               h = w * 2 / 3;
           } else {
               w = loader.activity.displayMetrics.widthPixels - loader.activity.dpToPx(20);
               h = w * 2 / 3;
           }
           loader.activity.item.setImageUrl(loader.activity.website);
           loader.activity.item.setMd5(loader.activity.phoneNumber);
       }
       imageLayout.setMinimumWidth(w);
       imageLayout.setMinimumHeight(h);
       imageView.setMinimumHeight(h);
       // A bitmap cached on the item is reused; otherwise ThumbnailLoadTask fetches it at w by h
       // into whichever image view the branch chose.
       if (loader.activity.item.getBitmap() == null) {
           new ThumbnailLoadTask(loader.activity, imageView, w, h, loader.activity.item).execute(new Void[0]);
       } else {
           imageView.setImageBitmap(loader.activity.item.getBitmap());
       }
       descriptionText.setText(loader.activity.detailBuilder.toString());
       loader.activity.contentScroll.addView(detailView);
   }
}
