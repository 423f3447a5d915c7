/*
 * On confirming a multi-choice dialog, copies the checked flags into the filter and shows the
 * filter's rebuilt summary in the target text view.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {
   private final boolean[] checked;
   private final SearchFilter2 option;
   private final TextView targetView;

   MultiChoiceConfirmListener(IndexAdvancedSearchActivity activity, boolean[] checked, SearchFilter2 option, TextView targetView) {
      this.activity = activity;
      this.checked = checked;
      this.option = option;
      this.targetView = targetView;
   }

   final IndexAdvancedSearchActivity activity;

   public void onClick(DialogInterface dialog, int which) {
      // Flag 0 is skipped and flag i goes to item i-1; with 4 flags, items 0 to 2 take flags 1 to
      // 3.
      for (int i = 1; i < this.checked.length; i++) {
         this.option.setSelected(i - 1, this.checked[i]);
      }

      String summary = this.option.buildSummary();

      this.targetView.setText(summary);
   }
}
