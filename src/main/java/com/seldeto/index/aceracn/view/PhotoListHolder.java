/*
 * Per-row view cache. position is the item the row shows, and it is checked when a late image
 * arrives.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class PhotoListHolder {
  public int position;
  public ImageView image;
  public TextView name;
}
