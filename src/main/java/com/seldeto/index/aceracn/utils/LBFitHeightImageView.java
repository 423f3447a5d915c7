/*
 * Takes the height it is given and derives its width from the drawable's aspect ratio.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LBFitHeightImageView extends ImageView {

	public LBFitHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int i = View.MeasureSpec.getSize(heightMeasureSpec);
			// Width is ceil(height × intrinsic width / intrinsic height): height 100 with a 300 by
			// 200 drawable gives 150.
			setMeasuredDimension((int) Math.ceil((float) i * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()), i);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
