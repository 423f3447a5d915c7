/*
 * When UseCouponThread produced a message, tells the activity the coupon was used and then shows
 * that message. A null useResult does nothing.
 */
package com.seldeto.index.aceracn.view;

class UseCouponResultTask implements Runnable {
    
    final UseCouponThread useThread;
    
    UseCouponResultTask(final UseCouponThread useThread) {
        super();
        this.useThread = useThread;
    }

    public void run() {
        if (useThread.adapter.useResult != null) {
            useThread.adapter.activity.onCouponUsed();
            useThread.adapter.showTextDialog(useThread.adapter.useResult);
        }
    }

}
