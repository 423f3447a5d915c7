/*
 * Posted by VipStringLoadThread once the strings are ready; it starts IndexMemberActivity as a
 * stack child keyed "IndexMemberActivity", carrying the stack's extras bundle.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;

class ReturnToMemberRunnable implements Runnable {
    final VipStringLoadThread thread;

    ReturnToMemberRunnable(VipStringLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(IndexMemberActivityStack.instance, IndexMemberActivity.class);
        intent.putExtras(thread.stack.extras);

        thread.stack.startChildActivity("IndexMemberActivity", intent);
    }
}
