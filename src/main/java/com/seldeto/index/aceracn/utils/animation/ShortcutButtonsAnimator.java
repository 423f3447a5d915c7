/*
 * Plays a cover in which only the shortcut bar moves. onLoaded slides the bar up from one own
 * height below, and ShortcutSlideListener then starts the spinner and signals that the intro is
 * over. update stops the spinner and fades in the shown buttons along a path picked by
 * animationMode, which initViews derives from hasPhone and hasLocation. Every path uses the same
 * alpha animation object, which carries ActivityFinishListener, so the end of that fade is what
 * reports completion through onAnimationsFinished.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.IndexMainActivity;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CoverController;

/**
 * Cover controller: the shortcut bar slides up, a loading image spins until update, then the
 * enabled shortcut buttons fade in and the activity is told the cover is done.
 */
public class ShortcutButtonsAnimator implements CoverController {

    private ImageView loadingImage;
    /**
     * Package-private so ShortcutSlideListener can keep it visible after the slide.
     */
    LinearLayout shortcutLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout searchLayout;
    private RelativeLayout locationLayout;

    private IndexMainActivity activity;
    private View rootView;
    /**
     * Used only by ShortcutSlideListener for onIntroFinished; initViews reads its colors through
     * AppUtils.getInstance().
     */
    AppUtils themeConfig;

    /**
     * Set once in initViews to a value from 1 to 4; update plays nothing for any other value.
     */
    private int animationMode = -1;
    private boolean hasPhone;
    private boolean hasLocation;


    /**
     * Views are found and tinted at once, so rootView must already hold every id that initViews
     * reads.
     */
    public ShortcutButtonsAnimator(IndexMainActivity activity, View rootView, AppUtils themeConfig, boolean hasPhone, boolean hasLocation) {
        this.activity = activity;
        this.rootView = rootView;
        this.themeConfig = themeConfig;
        this.hasPhone = hasPhone;
        this.hasLocation = hasLocation;

        initViews();
    }

    /**
     * Hides phone or location when absent, while search always stays; unlike the other animators
     * it touches no shortcut dividers, and it tints the buttons layout background with a filter.
     */
    private void initViews() {
        loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);
        phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
        if (!hasPhone) phoneLayout.setVisibility(View.GONE);
        locationLayout = (RelativeLayout) rootView.findViewById(R.id.location_layout);
        if (!hasLocation) locationLayout.setVisibility(View.GONE);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);
        shortcutLayout = (LinearLayout) rootView.findViewById(R.id.shortcut_layout);
        shortcutLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        final int initialFContColor = AppUtils.getInstance().getForegroundColor();
        // Multiplies the drawable's colors by the foreground color, so a white background takes on
        // that color, plus the small add value.
        final LightingColorFilter fContFilter = new LightingColorFilter(initialFContColor, 1);

        ((TextView) rootView.findViewById(R.id.slogan_title)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.slogan_subtitle)).setTextColor(initialFContColor);
        rootView.findViewById(R.id.divider).setBackgroundColor(initialFContColor);
        ((LinearLayout) rootView.findViewById(R.id.shortcut_buttons_layout)).getBackground().setColorFilter(fContFilter);
        ((ImageView) rootView.findViewById(R.id.image_phone)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_location)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_search)).setColorFilter(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_phone)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_location)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_search)).setTextColor(initialFContColor);

        loadingImage.setColorFilter(initialFContColor);


        // Example: hasPhone true and hasLocation false give mode 2, so update fades in phone and
        // search only.
        if (hasPhone && hasLocation) {
            animationMode = 1;
        } else if (hasPhone && !hasLocation) {
            animationMode = 2;
        } else if (!hasPhone && hasLocation) {
            animationMode = 3;
        } else {
            animationMode = 4;
        }
    }

    /**
     * fromYDelta 1.0 relative to self starts the bar one own height below its place and brings it
     * up over 500 ms; the spinner starts only when the slide ends.
     */
    @Override
    public void onLoaded() {
        Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(500);
        animation1.setAnimationListener(new ShortcutSlideListener(this));
        shortcutLayout.startAnimation(animation1);
    }


    /**
     * Stops the spinner, then builds a 1000 ms accelerating fade and two 1000 ms horizontal slides
     * before running the path for animationMode.
     */
    @Override
    public void update() {
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);

        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(1000);

        // Starts 35% of the parent's width to the right and slides left into place with no
        // vertical move; the location slide mirrors it from 35% to the left.
        Animation translatePhoneAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.35f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translatePhoneAnimation.setStartOffset(0);
        translatePhoneAnimation.setDuration(1000);

        Animation translateLocationAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.35f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateLocationAnimation.setStartOffset(0);
        translateLocationAnimation.setDuration(1000);

        // With false, each child keeps its own interpolator, so the fade accelerates while the
        // slides keep their default timing.
        AnimationSet phoneAnimationSet = new AnimationSet(false);
        AnimationSet locationAnimationSet = new AnimationSet(false);

        // The listener goes on the shared fade before the fade is added to either set; every path
        // runs this fade directly or inside a set.
        alphaAnimation.setAnimationListener(new ActivityFinishListener(this));
        phoneAnimationSet.addAnimation(alphaAnimation);
        phoneAnimationSet.addAnimation(translatePhoneAnimation);
        locationAnimationSet.addAnimation(alphaAnimation);
        locationAnimationSet.addAnimation(translateLocationAnimation);

        switch (animationMode) {
            case 1:
                animateAllLayouts(alphaAnimation, phoneAnimationSet, locationAnimationSet);
                break;
            case 2:
                animatePhoneAndSearch(alphaAnimation);
                break;
            case 3:
                animateLocationAndSearch(alphaAnimation);
                break;
            case 4:
                animateSearchOnly(alphaAnimation);
                break;
        }
    }

    /**
     * Called by ShortcutSlideListener once the bar is in place; the rotation runs without a
     * fade-in, unlike in the other animators.
     */
    public void startLoadingSpin() {
        // One full turn about the image's center every 800 ms, repeated until update clears
        // it.
        Animation loadingAmation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        loadingAmation.setDuration(800);
        loadingAmation.setRepeatCount(Animation.INFINITE);
        loadingAmation.setFillAfter(true);
        loadingImage.startAnimation(loadingAmation);
    }


    /**
     * Mode 4: only search fades in; it is made visible after the start, so it stays shown once the
     * fade, which has no fill, ends.
     */
    public void animateSearchOnly(Animation alphaAnimation) {
        searchLayout.startAnimation(alphaAnimation);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 3: location and search fade in place without sliding.
     */
    public void animateLocationAndSearch(Animation alphaAnimation) {
        locationLayout.startAnimation(alphaAnimation);
        searchLayout.startAnimation(alphaAnimation);
        locationLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 1: phone gets the fade and slides in from the right, location fades in place, and
     * search gets the set that slides in from the left.
     */
    public void animateAllLayouts(Animation animation, AnimationSet phoneAnimationSet, AnimationSet locationAnimationSet) {
        phoneLayout.startAnimation(phoneAnimationSet);
        locationLayout.startAnimation(animation);
        searchLayout.startAnimation(locationAnimationSet);
        phoneLayout.setVisibility(View.VISIBLE);
        locationLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 2: phone and search fade in place without sliding.
     */
    public void animatePhoneAndSearch(Animation alphaAnimation) {
        phoneLayout.startAnimation(alphaAnimation);
        searchLayout.startAnimation(alphaAnimation);
        phoneLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from ActivityFinishListener; hands completion to the activity.
     */
    public void onAnimationsFinished() {
        activity.onInitComplete();
    }
}
