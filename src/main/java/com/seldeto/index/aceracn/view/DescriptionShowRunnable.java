/*
 * Inflates the text-only detail layout, fills its description with detailBuilder and appends it to
 * contentScroll; unlike the other detail views it does not hide the text when the builder is
 * empty.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class DescriptionShowRunnable implements Runnable {
   final DescriptionLoadThread loader;

   DescriptionShowRunnable(DescriptionLoadThread thread) {
       loader = thread;
   }

   @Override
   public void run() {
       View detailView = loader.activity.getLayoutInflater().inflate(R.layout.shortcut_search_detail_type1, null);
       TextView descriptionText = (TextView)detailView.findViewById(R.id.description);
       descriptionText.setText(loader.activity.detailBuilder.toString());
       loader.activity.contentScroll.addView(detailView);
   }
}
