/*
 * Lowers an order item's quantity by one from the item row. The displayed count, the ItemDetail
 * and the adapter's order data all change together. At zero, the count is greyed, the note goes
 * back to its hint, and both the note row and the note view stop responding to clicks.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class QuantityDecrementListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final ItemDetail item;
  private final OrderDetailHolder holder;

  QuantityDecrementListener(final OrderExpandableListAdapter adapter, final ItemDetail item, final OrderDetailHolder holder) {
    owner = adapter;
    this.item = item;
    this.holder = holder;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    final String qty = item.getMode();
    // Quantities are decimal strings. "2" becomes "1", but at "0" the click does nothing.
    if (!qty.equals("0")) {
      final String newQuantity = new StringBuilder().append(Integer.valueOf(qty).intValue() - 1).toString();
      holder.quantityView.setText(newQuantity);
      item.setMode(newQuantity);
      // -1 tells the adapter the change is on the item itself, not on one of its options.
      owner.updateOrderQuantity(item, newQuantity, -1);
      if (newQuantity.equals("0")) {
        holder.quantityView.setTextColor(owner.activity.getResources().getColor(R.color.text_gray2));
        holder.row3.setClickable(false);
        holder.noteView.setClickable(false);
        holder.noteView.setText("");
        holder.noteView.setHint(owner.activity.getResources().getString(R.string.order_note_info_1));
      }
    }
  }

}
