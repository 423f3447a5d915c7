/*
 * Handles a choice in the engine picker dialog. Unless a load is running, it starts the reload
 * animation, loads the chosen engine, shows its name as the title and sets pendingLoad.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchEngineDialogClickListener implements DialogInterface.OnClickListener {
    final IndexSearchActivity activity;
    private final String engineNames[];

    SearchEngineDialogClickListener(IndexSearchActivity indexsearchactivity, String as[]) {
        activity = indexsearchactivity;
        engineNames = as;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (!activity.loading) {
            AppUtils.performClickFeedback(activity.self);
            activity.startReloadAnimation();
            activity.loading = true;
            // i is the dialog item index, so the names array must be in the same order as the
            // dialog items.
            activity.loadSearch(engineNames[i]);
            activity.titleText.setText(engineNames[i]);
            // SearchWebViewClient reads pendingLoad when the page finishes and clears the WebView
            // history, so back cannot return to the previous engine's pages.
            activity.pendingLoad = true;
        }
    }
}
