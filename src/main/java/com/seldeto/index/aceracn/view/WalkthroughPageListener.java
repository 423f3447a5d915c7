/*
 * Updates the walkthrough indicator text whenever a page is selected; scroll callbacks are
 * ignored.
 */
package com.seldeto.index.aceracn.view;

import android.support.v4.view.ViewPager;

class WalkthroughPageListener
    implements ViewPager.OnPageChangeListener
{
	final IndexWalkthroughsActivity activity;
    private final String firstText;
    private final String secondText;
	
    WalkthroughPageListener(IndexWalkthroughsActivity indexwalkthroughsactivity, String s, String s1)
    {
    	super();
    	activity = indexwalkthroughsactivity;
        firstText = s;
        secondText = s1;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // Pages 0 and 1 show the first text, and any later page, such as 2, shows the second.
        if (i < 2)
            activity.indicatorText.setText(firstText);
        else
            activity.indicatorText.setText(secondText);
    }
}
