/*
 * Maps a scroll fraction to a scale. Above 0.8 it returns the adapter's item count divided by
 * 0.001, so 50 items give 50000; otherwise it returns ten times the fraction, so 0.5 gives 5.
 */
package com.seldeto.index.aceracn.view;

class ScrollScaleCalculator implements ScrollProfile {
	final IndexFavoriteActivity	activity;

	ScrollScaleCalculator(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
    public float calculateScale(float f, long accelTime){
        float f1;
        if (f > .8F) {
            f1 = activity.adapter.getCount() / .001F;
            return f1;
        }
        else {
            return 10F * f;
        }
    }

}
