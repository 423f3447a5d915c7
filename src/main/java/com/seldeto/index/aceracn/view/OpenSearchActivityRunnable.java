/*
 * Runs after the catalog has loaded. It hides the progress bar and starts the advanced search
 * screen as a child of the stack, carrying the stack's bundle as extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

class OpenSearchActivityRunnable implements Runnable {
   OpenSearchActivityRunnable(CatalogLoadThread paramParent) {
      this.thread = paramParent;
   }
   
   final CatalogLoadThread thread;
   public void run() {
      thread.activity.progressBar.setVisibility(View.GONE);
      Intent i = new Intent(thread.activity, IndexAdvancedSearchActivity.class);
      i.putExtras(thread.activity.b);
      thread.activity.startChildActivity("IndexAdvancedSearchActivity", i);
   }
   
}
