/*
 * Caches the views of one option row under an order item: the title, the quantity with its plus
 * and minus buttons, the note and its icon, and the clickable row itself.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrderItemHolder {
  final OrderExpandableListAdapter owner;
  TextView note;
  TextView title;
  TextView quantityView;
  ImageButton plusButton;
  ImageButton minusButton;
  RelativeLayout row;
  ImageView noteIcon;

  public OrderItemHolder(final OrderExpandableListAdapter adapter) {
    owner = adapter;
  }
}
