/*
 * Caches the three text views of one catalog row, so recycled rows skip the view lookups.
 */
package com.seldeto.index.aceracn.view;

import android.widget.TextView;

public class CatalogItemHolder {
  public TextView title;
  public TextView content;
  public TextView subContent;
}
