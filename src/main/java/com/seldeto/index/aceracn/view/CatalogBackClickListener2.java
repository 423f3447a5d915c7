/*
 * Back-button handler for the catalog information screen. It plays the shared click feedback using
 * the activity's context, then asks the catalog activity stack singleton to go back one screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CatalogBackClickListener2
  implements View.OnClickListener
{
  final IndexCatalogInformationActivity activity;
  
  CatalogBackClickListener2(IndexCatalogInformationActivity paramIndexCatalogInformationActivity)
  {
    this.activity = paramIndexCatalogInformationActivity;
  }
  
  public void onClick(View paramView)
  {
    AppUtils.performClickFeedback(this.activity.context);
    IndexCatalogActivityStack.getInstance().goBack();
  }
}
