/*
 * Opens the dialer pre-filled with the activity's firstLink value after click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialClickListener implements View.OnClickListener {
  final IndexProfileInformationActivity activity;

  DialClickListener(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view){
    AppUtils.performClickFeedback(activity.activity);
    // ACTION_DIAL only fills in the number, and the user still places the call, so no call
    // permission is needed.
    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.firstLink));
    activity.startActivity(callIntent);
  }
}
