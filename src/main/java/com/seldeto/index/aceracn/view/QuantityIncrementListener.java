/*
 * Raises an order item's quantity by one. Going up from zero first re-enables the row: the count
 * turns black, the note shows its active hint, and the note row becomes clickable with its
 * listener bound again through the adapter.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class QuantityIncrementListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final ItemDetail item;
  private final OrderDetailHolder holder;

  QuantityIncrementListener(final OrderExpandableListAdapter adapter, final ItemDetail item, final OrderDetailHolder holder) {
    owner = adapter;
    this.item = item;
    this.holder = holder;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    final String currentQuantity = item.getMode();
    // This check reads the old value, so it must come before the increment. Going from "0" to "1"
    // unlocks the note row.
    if (currentQuantity.equals("0")) {
      holder.quantityView.setTextColor(Color.BLACK);
      holder.noteView.setHint(owner.activity.getResources().getString(R.string.order_note_info_2));
      holder.row3.setClickable(true);
      owner.bindClickListener(holder.row3, holder.noteView, item, -1);
    }
    // Example: "4" becomes "5". The new string is shown, stored, and passed to the adapter with -1
    // for the item itself.
    final String newQuantity = new StringBuilder().append(Integer.valueOf(currentQuantity).intValue() + 1).toString();
    holder.quantityView.setText(newQuantity);
    item.setMode(newQuantity);
    owner.updateOrderQuantity(item, newQuantity, -1);
  }

}
