/*
 * Gives click feedback when the map is tapped; the handler performs no other action.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapClickListener implements View.OnClickListener {
  final IndexProfileInformationActivity activity;

  MapClickListener(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view){
    AppUtils.performClickFeedback(activity.activity);
  }
}
