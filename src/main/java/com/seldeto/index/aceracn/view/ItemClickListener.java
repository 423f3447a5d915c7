package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Plays the click feedback, then opens the tapped item's link.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final IndexApplinkActivity activity;

    ItemClickListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        AppUtils.performClickFeedback(activity.activity);
        ShopInfo shop = (ShopInfo) activity.items.get(position);
        String url = shop.getLink();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            IndexApplinkActivity.openUrl(activity, url);
        } else {
            IndexApplinkActivity.openShop(activity, shop);
        }
    }
}
