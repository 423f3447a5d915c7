/*
 * The other half of the tap lock, called once the work ends.
 */
package com.seldeto.index.aceracn.utils;

/**
 * Called to let taps through again after a ClickLockCallback blocked them.
 */
public interface ClickUnlockCallback {
	void unlockClick();
}
