package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.ResultItem;

/**
 * Displays a thumbnail: the position stored as text in the image's tag picks the coupon from
 * adapter.coupons. A reused holder therefore shows its current row's thumbnail, not necessarily
 * the one just loaded.
 */
class ThumbnailSetTask implements Runnable {

    final ThumbnailLoadThread loadThread;
    private final ItemViewHolder holder;

    ThumbnailSetTask(final ThumbnailLoadThread thread, final ItemViewHolder holder) {
        super();
        this.loadThread = thread;
        this.holder = holder;
    }

    public void run() {
        final int position = Integer.parseInt((String) holder.image.getTag());
        final ResultItem coupon = loadThread.adapter.coupons.get(position);
        holder.image.setImageBitmap(coupon.getThumbnail());
    }
    
}
