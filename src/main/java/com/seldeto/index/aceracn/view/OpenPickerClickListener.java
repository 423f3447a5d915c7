/*
 * Opens the activity's choice dialog for the given filter and its text view when the row is
 * clicked. All dialog work stays in showChoiceDialog; this class only carries the two references.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class OpenPickerClickListener implements View.OnClickListener {
   private final SearchFilter2 option;
   private final TextView targetView;
   
   OpenPickerClickListener(IndexAdvancedSearchActivity activity, SearchFilter2 option, TextView targetView) {
      this.activity = activity;
      this.option = option;
      this.targetView = targetView;
   }

   final IndexAdvancedSearchActivity activity;
   
   public void onClick(View v) {
      activity.showChoiceDialog(option, targetView);
   }
   
}
