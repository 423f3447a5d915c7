/*
 * Swaps the favorite button's background between its clicked and normal drawables as touches
 * arrive. The button is taken from the ButtonHolder, not from the touched view.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

/**
 * 收藏按钮TouchListener
 */
class FavoriteTouchListener implements View.OnTouchListener
{
    final CatalogExpandableListAdapter adapter;
    private final ButtonHolder holder;
    
    /**
     * FavoriteTouchListener Constructor
     */
    FavoriteTouchListener(final CatalogExpandableListAdapter adapter, final ButtonHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }
    
    /**
     * onTouchEvent
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        if (motionEvent.getAction() == 0) {
            this.holder.firstButton.setBackgroundResource(R.drawable.catalog_favorite_click);
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.holder.firstButton.setBackgroundResource(R.drawable.catalog_favorite);
        }
        return false;
    }
}
