/*
 * Callback for button actions, each given as an id, a name and an argument.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Receives the named actions of MapControlView's buttons.
 */
public interface SubviewListener {

	void onAction(int id, String name, Object arg);
}
