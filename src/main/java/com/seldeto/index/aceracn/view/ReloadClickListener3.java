/*
 * Gives click feedback, then opens the location activity; it behaves the same as
 * RefreshClickListener2.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ReloadClickListener3 implements View.OnClickListener {
  final IndexProfileInformationActivity activity;

  ReloadClickListener3(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view){
    AppUtils.performClickFeedback(activity.activity);
    activity.openLocationActivity();
  }
}
