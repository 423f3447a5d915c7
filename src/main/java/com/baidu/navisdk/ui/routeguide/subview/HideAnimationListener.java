/*
 * Animation end handler that hides the road name by reusing ShowAnimationListener with View.GONE
 * as the end state.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * The road name goes once the hide animation has run.
 */
class HideAnimationListener extends ShowAnimationListener {

	HideAnimationListener(NextRoadView view) {
		super(view, View.GONE);
	}
}
