/*
 * Radio group that gives its children segmented-control backgrounds once inflated from XML: the
 * first child gets the left background, the last the right, and those in between the middle one.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.seldeto.index.aceracn.R;

public class SegmentedRadioGroup extends RadioGroup {
	public SegmentedRadioGroup(Context context)
	{
		super(context);
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Four children get left, middle, middle, right; two get left and right; one gets middle; none
	 * gets nothing. Children added after inflation are not restyled.
	 */
	private void applySegmentBackgrounds()
	{
		View childView = null;
		int i = super.getChildCount();
		if (i > 1)
		{
			childView = super.getChildAt(0);
			childView.setBackgroundResource(R.drawable.segment_radio_left);
			for (int j = 1; j < i - 1; j++)
				super.getChildAt(j).setBackgroundResource(R.drawable.segment_radio_middle);
			childView = super.getChildAt(i - 1);
			childView.setBackgroundResource(R.drawable.segment_radio_right);
		} else if (i == 1) {
			childView = super.getChildAt(0);
			childView.setBackgroundResource(R.drawable.segment_radio_middle);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		applySegmentBackgrounds();
	}
}
