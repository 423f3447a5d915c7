/*
 * Shows the no-data view and hides the progress bar after a failed catalog load; INVISIBLE keeps
 * the bar's layout space.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ShowLoadErrorRunnable implements Runnable {
   ShowLoadErrorRunnable(CatalogLoadThread paramParent) {
      this.thread = paramParent;
   }
   
   final CatalogLoadThread thread;

   public void run() {
      this.thread.activity.noDataView.setVisibility(View.VISIBLE);
      this.thread.activity.progressBar.setVisibility(View.INVISIBLE);
   }
   
}
