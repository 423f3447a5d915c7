/*
 * Reacts to a group expanding in the catalog list by collapsing every other group and remembering
 * the new position in the activity's selectedIndex. When the user moves down to a group whose
 * website differs from the previous group's, it may select that group so the list jumps to it.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ExpandableListView;

import com.seldeto.index.aceracn.menu.ItemDetail;

class CatalogGroupExpandListener
  implements ExpandableListView.OnGroupExpandListener
{
  final IndexCatalogInformationActivity activity;
  
  CatalogGroupExpandListener(IndexCatalogInformationActivity paramIndexCatalogInformationActivity)
  {
    this.activity = paramIndexCatalogInformationActivity;
  }
  
  public void onGroupExpand(int paramInt)
  {
    int i = this.activity.catalogListView.getCount();
    int j = 0;
    String str;
    while (j < i)
    {
      if (j != paramInt) {
        this.activity.catalogListView.collapseGroup(j);
      }
      j++;
    }
    // A selectedIndex of -1 means nothing was expanded before, so the position is only recorded.
    if (this.activity.selectedIndex == -1)
    {
      this.activity.selectedIndex = paramInt;
    }
    else
    {
      int k = this.activity.selectedIndex;
      this.activity.selectedIndex = paramInt;
      if (k < paramInt)
      {
        str = null;
        // Walks back from the new group toward the top, stopping before index 0, to the nearest
        // item that is neither favorite nor enabled. It takes that item's address text.
        for (int m = paramInt; m > 0; m--)
        {
          ItemDetail localItemDetail = (ItemDetail)this.activity.catalogItems.get(m);
          if ((localItemDetail != null) && (!localItemDetail.isFavorite()) && (!localItemDetail.isEnabled()))
          {
            str = localItemDetail.getAddress();
            break;
          }
        }
        if ((str != null) && (!((ItemDetail)this.activity.catalogItems.get(paramInt)).getWebsite().equals(((ItemDetail)this.activity.catalogItems.get(k)).getWebsite())))
        {
          // n is the address's line count divided by four, using integer division, so 9 lines give
          // 2. The group is selected only when it lies within n rows of the first visible
          // position.
          int n = str.split("\\n").length / 4;
          if (paramInt - this.activity.catalogListView.getFirstVisiblePosition() <= n) {
            this.activity.catalogListView.setSelectedGroup(paramInt);
          }
        }
      }
    }
  }
}
