/*
 * Lifecycle base for the guidance screen's panels: show() and hide() are the only calls that reach
 * the onShow/onHide hooks, and showPanel() and onPause() go through them.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Base of the guidance screen's panels. show() and hide() run the onShow/onHide hooks; the other
 * calls of RouteGuideManager do nothing unless a panel overrides them.
 */
public abstract class BaseSubView {

	/**
	 * Not assigned here, so a panel that reports through it needs it set first.
	 */
	protected RouteViewListener listener;

	public void show() {
		onShow();
	}

	public void hide() {
		onHide();
	}

	protected void onShow() {
	}

	protected void onHide() {
	}

	public void showPanel() {
		show();
	}

	// Collapses the panel.
	public void onPause() {
		hide();
	}

	public void refresh() {
	}

	public void pause() {
	}

	public void onPanelShow() {
	}

	public void onExitTimeout() {
	}

	public void init() {
	}

	public void release() {
	}

	// true selects the day look.
	public void applyTheme(boolean day) {
	}
}
