/*
 * Confirms a range row. If either bound is blank after trimming, a toast is shown and the row's
 * checkbox is unchecked. Otherwise "none" is cleared and filter item 0 follows the checkbox.
 */
package com.seldeto.index.aceracn.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter2;

class RangeConfirmClickListener implements View.OnClickListener {
   private final EditText minInput;
   private final EditText maxInput;
   private final CheckBox checkBox;
   private final CheckBox noneCheckBox;
   private final SearchFilter2 option;
   
   RangeConfirmClickListener(IndexAdvancedSearchActivity activity, EditText minInput, EditText maxInput, CheckBox checkBox, CheckBox noneCheckBox, SearchFilter2 option) {
      this.activity = activity;
      this.minInput = minInput;
      this.maxInput = maxInput;
      this.checkBox = checkBox;
      this.noneCheckBox = noneCheckBox;
      this.option = option;
   }

   final IndexAdvancedSearchActivity activity;
   
   public void onClick(View v) {
      // The inflated view is never added to a layout; it is used only for its context when the
      // toast is made.
      View v2 = LayoutInflater.from(activity.stack).inflate(R.layout.advancedsearch_dialog_item, null);

      String min = minInput.getText().toString().trim();
      String max = maxInput.getText().toString().trim();

      // Both values are trimmed first, so a bound of "  " counts as missing, just like an empty
      // field.
      if (min.equals("") || max.equals("")) {
         Toast toast = Toast.makeText(v2.getContext(), R.string.advanced_search_error_range_null, Toast.LENGTH_SHORT);
         toast.show();

         checkBox.setChecked(false);
         // On a blank bound the filter is left untouched.
         return;
      }

      noneCheckBox.setChecked(false);
      // The bounds themselves are not stored here; only the checked state of item 0 is.
      this.option.setSelected(0, checkBox.isChecked());
   }
}
