/*
 * Lowers the quantity of one option row inside an order group by one. The on-screen count, the
 * Option model and the adapter's order data all change together. When the count reaches zero, the
 * row is greyed out, its note is cleared and it stops taking clicks.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.utils.AppUtils;

class CartItemDecrementListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final Option item;
  private final OrderItemHolder holder;
  private final int position;
  private final int subPosition;

  CartItemDecrementListener(final OrderExpandableListAdapter adapter, final Option item, final OrderItemHolder holder, final int position, final int subPosition) {
    owner = adapter;
    this.item = item;
    this.holder = holder;
    this.position = position;
    this.subPosition = subPosition;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    final String qty = item.getMode();
    // Quantities are stored as decimal strings. At "0" the click does nothing, so the count never
    // goes below zero; "3" becomes "2".
    if (!qty.equals("0")) {
      final String newQuantity = new StringBuilder().append(Integer.valueOf(qty).intValue() - 1).toString();
      holder.quantityView.setText(newQuantity);
      item.setMode(newQuantity);
      // The group at this.position must be an ItemDetail. subPosition tells the adapter which
      // option inside it changed.
      owner.updateOrderQuantity((ItemDetail) owner.groups.get(this.position), newQuantity, this.subPosition);
      // Reaching zero resets the note to its hint text and disables the row's click.
      if (newQuantity.equals("0")) {
        holder.quantityView.setTextColor(owner.activity.getResources().getColor(R.color.text_gray2));
        holder.note.setText("");
        holder.note.setHint(owner.activity.getResources().getString(R.string.order_note_info_1));
        holder.row.setClickable(false);
      }
    }
  }

}
