/*
 * Keeps the introduction pager's page counter and finish button in step with the selected page.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class IntroPageChangeListener
	implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	final IndexVCardIntroductionActivity activity;

	IntroPageChangeListener(IndexVCardIntroductionActivity indexvcardintroductionactivity)
	{
		super();
		activity = indexvcardintroductionactivity;
	}

	public void onPageSelected(int i)
	{
		StringBuilder stringbuilder = new StringBuilder();
		// Pages are zero-based and fixed at three, so page 0 reads "1/3" and page 2 reads "3/3".
		stringbuilder.append(i + 1).append("/").append(3);
		activity.indicatorText.setText(stringbuilder.toString());
		// the button is only shown on the last page
		if(i == 2)
			activity.successButton.setVisibility(View.VISIBLE);
		else
			activity.successButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Scroll events need no handling, because only page selection updates the views.
	 */
	public void onPageScrollStateChanged(int i)
	{
	}

	public void onPageScrolled(int i, float f, int j)
	{
	}
}
