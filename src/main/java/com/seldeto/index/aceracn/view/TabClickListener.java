/*
 * Opens the adapter's image dialog for the index captured when the listener was built, after
 * giving click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class TabClickListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final int index;

  TabClickListener(final OrderExpandableListAdapter adapter, final int index) {
    owner = adapter;
    this.index = index;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    owner.showImageDialog(index);
  }

}
