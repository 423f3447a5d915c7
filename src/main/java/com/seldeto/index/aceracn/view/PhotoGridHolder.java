/*
 * Per-cell view cache. position records which item the cell shows, for matching late image loads.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;

public class PhotoGridHolder {
  public int position;
  public ImageView image;
}
