/*
 * Saves the text typed in the note dialog. It copies the text into the visible note view, stores
 * it on the model, reports it to the adapter and closes the dialog. A position of -1 means the
 * note belongs to the item itself; any other value selects one of its options.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.utils.AppUtils;

class NoteSaveListener implements View.OnClickListener {
  final OrderExpandableListAdapter owner;
  private final EditText editText;
  private final TextView textView;
  private final int position;
  private final ItemDetail item;
  private final AlertDialog dialog;

  NoteSaveListener(final OrderExpandableListAdapter adapter, final EditText editText, final TextView textView, final int position, final ItemDetail item, final AlertDialog
      dialog) {
    owner = adapter;
    this.editText = editText;
    this.textView = textView;
    this.position = position;
    this.item = item;
    this.dialog = dialog;
  }

  public void onClick(final View v) {
    AppUtils.performClickFeedback(owner.activity);
    if (this.editText.getText().toString() != null) {
      this.textView.setText(this.editText.getText().toString());
    } else {
      this.textView.setHint(owner.activity.getResources().getString(R.string.order_note_info_1));
    }
    // -1 writes the item's tagline. Any other value writes the option at that index of the item's
    // list, so the index must be in range.
    if (-1 == this.position) {
      this.item.setTagline(this.editText.getText().toString());
    } else {
      ((Option) this.item.getItems().get(this.position)).setValue(this.editText.getText().toString());
    }
    // The same position goes to the adapter, so it can tell an item note from an option note.
    owner.updateOrderValue(this.item, this.editText.getText().toString(), this.position);
    // The dialog closes only after the model and the adapter have been updated.
    this.dialog.dismiss();
  }

}
