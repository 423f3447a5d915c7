/*
 * Starts navigation from the location screen's dialog: it packs start and end labels and
 * coordinates into a Bundle, opens BMapNaviActivity as a child of the map activity stack, and
 * closes the dialog.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMapActivityStack;

class MapLocationNaviClickListener implements View.OnClickListener {

    final IndexMapLocationBaiduActivity activity;

    private final TextView textView;

    private final AlertDialog dialog;

    MapLocationNaviClickListener(final IndexMapLocationBaiduActivity activity,
            final TextView textView, final AlertDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        Bundle bundle = new Bundle();
        // "Map" makes the navigation screen's back button return through IndexMapActivityStack.
        bundle.putString("functionCode", "Map");
        bundle.putString("start", activity.activity.getResources().getString(R.string.my_location));
        bundle.putString("end", activity.nameText.getText().toString());
        // sX and sY carry the device fix that MapLocationReceiveListener stored in selectedIndex
        // and pageSize, already scaled by 1e5.
        bundle.putInt("sX", activity.selectedIndex);
        bundle.putInt("sY", activity.pageSize);
        // The destination is scaled by 1e5 and truncated, so latitude 39.5 becomes 3950000.
        bundle.putInt("eX", (int) (activity.latitude * 1e5));
        bundle.putInt("eY", (int) (activity.longitude * 1e5));
        Intent intent = new Intent(activity, BMapNaviActivity.class);
        intent.putExtras(bundle); 
        IndexMapActivityStack.getInstance().startChildActivity(
                "BMapNaviActivity" + textView.getText(), intent);
        dialog.dismiss();
    }
}
