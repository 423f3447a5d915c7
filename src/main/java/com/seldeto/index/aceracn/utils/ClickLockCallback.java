/*
 * One half of a pair that blocks taps while work runs.
 */
package com.seldeto.index.aceracn.utils;

/**
 * Called to block taps while something is in progress; ClickUnlockCallback lifts it again.
 */
public interface ClickLockCallback {
	void lockClick();
}
