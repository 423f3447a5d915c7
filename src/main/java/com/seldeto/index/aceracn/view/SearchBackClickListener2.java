/*
 * Back-button handler for the catalog search screen. It plays click feedback on the activity's
 * instance and then pops the search activity stack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchBackClickListener2
  implements View.OnClickListener
{
  final IndexCatalogSearchActivity activity;
  
  SearchBackClickListener2(IndexCatalogSearchActivity paramIndexCatalogSearchActivity)
  {
    this.activity = paramIndexCatalogSearchActivity;
  }
  
  public void onClick(View paramView)
  {
    AppUtils.performClickFeedback(this.activity.instance);
    IndexCatalogSearchActivityStack.getInstance().goBack();
  }
}
