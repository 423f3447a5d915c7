/*
 * Click listener that opens the activity's choice dialog for one filter, handing over the filter
 * and the text view tied to it. It keeps no state beyond these references.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class OpenPickerAltClickListener implements View.OnClickListener {
   private final SearchFilter2 option;
   private final TextView targetView;
   
   OpenPickerAltClickListener(IndexAdvancedSearchActivity activity, SearchFilter2 option, TextView targetView) {
      this.activity = activity;
      this.option = option;
      this.targetView = targetView;
   }

   final IndexAdvancedSearchActivity activity;
   
   public void onClick(View v) {
      activity.showChoiceDialog(option, targetView);
   }
   
}
