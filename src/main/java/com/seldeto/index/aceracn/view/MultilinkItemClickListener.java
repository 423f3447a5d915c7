/*
 * Opens the browser dialog for a tapped link row.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.KeyValue;
import com.seldeto.index.aceracn.utils.AppUtils;

class MultilinkItemClickListener implements AdapterView.OnItemClickListener {
    final IndexMultilinkActivity activity;

    MultilinkItemClickListener(IndexMultilinkActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The position indexes itemList directly, so list rows must follow itemList order. Each
     * KeyValue holds a title as its key and a link_url as its value; both go to the dialog, with
     * the inner activity's parent as context.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        AppUtils.performClickFeedback(this.activity.activity);

        // open url dialog
        this.activity.showBrowserDialog(
                this.activity.activity.getParent(),
                ((KeyValue) this.activity.itemList.get(position))
                        .getKey(),
                ((KeyValue) this.activity.itemList.get(position))
                        .getValue());
    }
}
