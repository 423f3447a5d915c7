/*
 * Keeps one filter item in step with its checkbox. Whenever an item gets checked, the "none"
 * checkbox is unchecked, so this click never leaves both marked.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.CheckBox;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class CheckOptionClickListener implements View.OnClickListener {
   private final CheckBox checkBox;
   private final CheckBox noneCheckBox;
   private final SearchFilter2 option;
   private final int index;
   CheckOptionClickListener(IndexAdvancedSearchActivity activity, CheckBox checkBox, CheckBox noneCheckBox, SearchFilter2 option, int index) {
      this.activity = activity;
      this.checkBox = checkBox;
      this.noneCheckBox = noneCheckBox;
      this.option = option;
      this.index = index;
   }

   final IndexAdvancedSearchActivity activity;
   public void onClick(View v) {
      // An uncheck only updates the filter; "none" is not touched.
      if (checkBox.isChecked()) {
         if (noneCheckBox.isChecked()) {
            noneCheckBox.setChecked(false);
         }
      }
      // Rows are numbered from 1 and filter items from 0, so row 1 writes item 0.
      this.option.setSelected(index- 1, checkBox.isChecked());
   }
}
