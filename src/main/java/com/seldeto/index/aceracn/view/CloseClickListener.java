/*
 * Close button handler: gives click feedback, releases the activity's items, then asks the shared
 * activity stack to go back one screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CloseClickListener implements View.OnClickListener {
  final IndexProfileInformationActivity activity;

  CloseClickListener(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view){
    AppUtils.performClickFeedback(activity.activity);
    activity.releaseItems();
    IndexProfileActivityStack.getInstance().goBack();
  }
}
