/*
 * Shares a title and a message through the activity's parent after click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareClickListener3 implements View.OnClickListener {
  final IndexProfileInformationActivity activity;
  private final String title;
  private final String message;
  
  ShareClickListener3(IndexProfileInformationActivity activity, String title, String message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }
  
  @Override
  public void onClick(View view){
    // The shared text is the title, a newline, then the message, while the message alone is also
    // passed as the third argument. Title "Shop" with message "Open 9-5" gives "Shop\nOpen 9-5".
    StringBuilder sb = new StringBuilder();
    sb.append(title);
    sb.append("\n");
    sb.append(message);
    AppUtils.performClickFeedback(activity.activity);
    AppUtils.share(activity.activity.getParent(), sb.toString(), message);
  }
}
