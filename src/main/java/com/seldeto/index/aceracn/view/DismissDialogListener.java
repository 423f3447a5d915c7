/*
 * Dialog button listener that only dismisses the dialog, leaving every filter selection as it was
 * before the dialog opened.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
   DismissDialogListener(IndexAdvancedSearchActivity activity) {
      this.activity = activity;
   }
   final IndexAdvancedSearchActivity activity;
   
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
