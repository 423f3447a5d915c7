/*
 * Handles the "all" checkbox of a multi-option filter. When it is checked, "none" is cleared,
 * filter item 0 is deselected, and the item list is rebuilt from the labels with every item
 * unchecked and written back to the filter. Each new item checkbox gets a CheckItemClickListener
 * that clears "all" again once an item is checked.
 */
package com.seldeto.index.aceracn.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter2;

class ToggleOptionListClickListener implements View.OnClickListener {
   private final SearchFilter2 option;
   private final CheckBox allCheckBox;
   private final CheckBox noneCheckBox;
   private final LinearLayout container;
   private final int count;
   private final String[] labels;
   
   ToggleOptionListClickListener(IndexAdvancedSearchActivity activity, CheckBox allCheckBox, CheckBox noneCheckBox, SearchFilter2 option, LinearLayout container, int optionSize, String[] allOptions) {
      this.activity = activity;
      this.allCheckBox = allCheckBox;
      this.noneCheckBox = noneCheckBox;
      this.option = option;
      this.container = container;
      this.count = optionSize;
      this.labels = allOptions;
   }

   final IndexAdvancedSearchActivity activity;
   
   public void onClick(View v) {
      // Unchecking "all" does nothing here; the current rows and selections stay.
      if (allCheckBox.isChecked()) {
         noneCheckBox.setChecked(false);
         // "none" was just unchecked, so this always writes false to item 0.
         this.option.setSelected(0, noneCheckBox.isChecked());

         // Old rows are removed first so that a second click does not add a duplicate set.
         container.removeAllViews();

         // Labels start at position 2; with count 5, rows for labels 2 to 4 are built and filter
         // items 1 to 3 are cleared.
         for (int i = 2; i < count; i++) {
            View v2 = LayoutInflater.from(activity.stack).inflate(R.layout.advancedsearch_dialog_item, null);

            TextView textView1 = (TextView) v2.findViewById(R.id.textView1);
            CheckBox checkBox1 = (CheckBox) v2.findViewById(R.id.checkBox1);

            textView1.setText(labels[i]);

            checkBox1.setChecked(false);
            checkBox1.setOnClickListener(new CheckItemClickListener(this, checkBox1, allCheckBox, option, i));
            option.setSelected(i - 1, checkBox1.isChecked());

            container.addView(v2);
         }
      }
   }
}
