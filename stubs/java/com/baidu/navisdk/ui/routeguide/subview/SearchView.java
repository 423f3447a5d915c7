// Stand-in for the Baidu navigation SDK's along-route search panel (com.baidu.navisdk.ui.routeguide.subview.SearchView),
// which the app did not copy: shows nothing.
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

public class SearchView {

	public SearchView(Activity activity, ViewGroup container, RouteViewListener listener) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void onDestroy() {
	}

	public void updateConfiguration(Configuration config) {
	}

	public void updateData(Bundle data) {
	}

	/** A result is valid for the keyword it was searched with. */
	public boolean checkResult(String keyword, String word) {
		return keyword != null && keyword.equals(word);
	}
}
