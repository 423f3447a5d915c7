/*
 * Runs through the activity's handler after the account-data worker finishes, and reveals the
 * member screen's content.
 */
package com.seldeto.index.aceracn.view;

class AccountInfoLoadDoneRunnable implements Runnable {
    final AccountInfoLoadThread thread;

    AccountInfoLoadDoneRunnable(AccountInfoLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.showContent();
    }
}
