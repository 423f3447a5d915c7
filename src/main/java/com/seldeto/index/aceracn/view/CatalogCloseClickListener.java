/*
 * Close-button handler for the catalog information screen. It plays click feedback and then asks
 * the activity to show its order preview.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CatalogCloseClickListener
  implements View.OnClickListener
{
  final IndexCatalogInformationActivity activity;
  
  CatalogCloseClickListener(IndexCatalogInformationActivity paramIndexCatalogInformationActivity)
  {
    this.activity = paramIndexCatalogInformationActivity;
  }
  
  public void onClick(View paramView)
  {
    AppUtils.performClickFeedback(this.activity.context);
    this.activity.showOrderPreview();
  }
}
