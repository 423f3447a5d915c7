/*
 * Chooses the cover layout and its animating controller from a single type number in the
 * constructor. Both stay fixed afterwards and are read through getView() and getDelegate().
 */
package com.seldeto.index.aceracn.menu;

import android.view.LayoutInflater;
import android.view.View;

import com.seldeto.index.aceracn.IndexMainActivity;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CoverController;
import com.seldeto.index.aceracn.utils.animation.ContactPanel;
import com.seldeto.index.aceracn.utils.animation.ScaleLayoutAnimator;
import com.seldeto.index.aceracn.utils.animation.ShortcutButtonsAnimator;
import com.seldeto.index.aceracn.utils.animation.SloganLayoutAnimator;
import com.seldeto.index.aceracn.utils.animation.SloganPanel;

/**
 * Builds the cover of the PreSetting cover type: its view (layout cover_type1 to cover_type5)
 * and the controller that animates it. A type outside 1 to 5 gets type 1.
 */
public class CoverHolder {
	private View view;
	/**
	 * Always set together with view in the constructor, so neither is null once the object exists.
	 */
	private CoverController delegate;

	/**
	 * hasPhone and hasLocation are passed unchanged to whichever controller gets built.
	 */
	public CoverHolder(IndexMainActivity activity, AppUtils appUtils, int type, boolean hasPhone, boolean hasLocation) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Example: type 3 builds cover_type3 with SloganLayoutAnimator, while 0 or 7 fall to
		// default and build cover_type1 with ShortcutButtonsAnimator.
		switch (type) {
		case 2:
			// Inflating with a null root returns the view unattached and without layout params
			// from a parent.
			view = inflater.inflate(R.layout.cover_type2, null);
			delegate = new ScaleLayoutAnimator(activity, view, appUtils, hasPhone, hasLocation);
			break;
		case 3:
			view = inflater.inflate(R.layout.cover_type3, null);
			delegate = new SloganLayoutAnimator(activity, view, appUtils, hasPhone, hasLocation);
			break;
		case 4:
			view = inflater.inflate(R.layout.cover_type4, null);
			delegate = new ContactPanel(activity, view, appUtils, hasPhone, hasLocation);
			break;
		case 5:
			view = inflater.inflate(R.layout.cover_type5, null);
			delegate = new SloganPanel(activity, view, appUtils, hasPhone, hasLocation);
			break;
		default:
			view = inflater.inflate(R.layout.cover_type1, null);
			delegate = new ShortcutButtonsAnimator(activity, view, appUtils, hasPhone, hasLocation);
			break;
		}
	}

	public View getView() {
		return view;
	}

	public CoverController getDelegate() {
		return delegate;
	}
}
