/*
 * Caches the views of one order item row, from thumbnail and price to the quantity buttons and
 * note, so recycled rows skip the lookups. loadingToken records which image request the row is
 * waiting for, and ThumbnailCallback compares it before drawing.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrderDetailHolder {
  final OrderExpandableListAdapter owner;
  ImageView thumbnail;
  TextView title;
  TextView subtitle;
  TextView quantityView;
  TextView price;
  TextView total;
  View divider;
  RelativeLayout row1;
  RelativeLayout row2;
  RelativeLayout row3;
  RelativeLayout row4;
  RelativeLayout row5;
  RelativeLayout row6;
  ProgressBar progressBar;
  ImageButton plusButton;
  ImageButton minusButton;
  TextView noteView;
  ImageView photo;
  int loadingToken;

  public OrderDetailHolder(final OrderExpandableListAdapter adapter) {
    owner = adapter;
  }
}
