/*
 * When the range dialog is confirmed, reads both bounds, stores them in the filter and shows the
 * filter's rebuilt summary in the target text view.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class RangeDialogConfirmListener implements DialogInterface.OnClickListener {
   private final EditText minInput;
   private final EditText maxInput;
   private final SearchFilter2 option;
   private final TextView targetView;

   RangeDialogConfirmListener(IndexAdvancedSearchActivity activity, EditText minInput, EditText maxInput, SearchFilter2 option, TextView targetView) {
      this.activity = activity;
      this.minInput = minInput;
      this.maxInput = maxInput;
      this.option = option;
      this.targetView = targetView;
   }

   final IndexAdvancedSearchActivity activity;

   public void onClick(DialogInterface dialog, int which) {
      String min = this.minInput.getText().toString().trim();
      String max = this.maxInput.getText().toString().trim();

      // Trimmed values go through as they are, blank ones included; no empty check happens in this
      // listener, unlike the range row's confirm listener.
      this.option.setRange(min, max);

      String summary = this.option.buildSummary();

      this.targetView.setText(summary);
   }
}
