/*
 * Swaps a catalog list row's share button between its pressed and normal images on touch-down and
 * on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class ShareTouchListener2 implements View.OnTouchListener {
    /**
     * The holder's secondButton is changed rather than the touched view, so the image follows the
     * holder the listener was built with.
     */
    private final ButtonHolder shareHolder;
    final CatalogExpandableListAdapter listener;

    ShareTouchListener2(CatalogExpandableListAdapter listener, ButtonHolder shareHolder) {
        this.listener = listener;
        this.shareHolder = shareHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //設定按下按鈕顯示的圖片
            shareHolder.secondButton.setBackgroundResource(R.drawable.catalog_share_click);
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            //設定放開按鈕顯示的圖片
            shareHolder.secondButton.setBackgroundResource(R.drawable.catalog_share);
        }

        // False lets the button's click still be handled.
        return false;
    }
}
