/*
 * Handles a click on one item checkbox in a rebuilt option list. Checking an item clears the "all"
 * checkbox, and the item's new state is then written to the filter.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.CheckBox;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class CheckItemClickListener implements View.OnClickListener {
   final ToggleOptionListClickListener parent;
   private final CheckBox checkBox;
   private final CheckBox allCheckBox;
   private final SearchFilter2 option;
   private final int index;
   
   CheckItemClickListener(ToggleOptionListClickListener parent, CheckBox checkBox, CheckBox allCheckBox, SearchFilter2 option, int index) {
      this.parent = parent;
      this.checkBox = checkBox;
      this.allCheckBox = allCheckBox;
      this.option = option;
      this.index = index;
   }

   public void onClick(View v) {
      // Only a newly checked item clears "all"; unchecking an item leaves "all" as it is.
      if (checkBox.isChecked()) {
         if (allCheckBox.isChecked()) {
            allCheckBox.setChecked(false);
         }
      }
      // The row index is one ahead of the filter index, so row 3 sets filter item 2.
      this.option.setSelected(index - 1, checkBox.isChecked());

   }
}
