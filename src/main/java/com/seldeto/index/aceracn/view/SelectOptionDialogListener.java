/*
 * Handles a tap in a single-choice dialog: clears all of the filter's selections, selects the
 * tapped item and shows that item's label in the target view.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class SelectOptionDialogListener implements DialogInterface.OnClickListener {
   private final SearchFilter2 option;
   private final TextView targetView;
   
   SelectOptionDialogListener(IndexAdvancedSearchActivity activity, SearchFilter2 option, TextView targetView) {
      this.activity = activity;
      this.option = option;
      this.targetView = targetView;
   }

   final IndexAdvancedSearchActivity activity;
   
   public void onClick(DialogInterface dialog, int which) {
      // The reset comes first, so only one item stays selected.
      this.option.resetSelection();
      // which is the dialog position and is used as the item index as is, unlike the checkbox
      // paths that subtract one.
      this.option.setSelected(which, true);

      String summary = this.option.getItem(which).getLabel();

      this.targetView.setText(summary);
   }
}
