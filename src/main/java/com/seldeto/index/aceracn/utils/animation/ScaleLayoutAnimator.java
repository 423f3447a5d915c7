/*
 * Plays a two-stage cover over views found under rootView. onLoaded slides the slogan panel down
 * and the shortcut panel up while the slogan text fades in, and the fade's listener starts the
 * loading spinner. A later update call stops the spinner and takes one of four paths chosen by
 * animationMode, which initViews derives from showPhone and showLocation. In three paths a divider
 * fade runs first, and its listener starts a shared fade-and-scale set on the buttons; the
 * search-only path starts that set at once. Listener classes in this package read the
 * package-private view fields directly, so those names must stay in step with them.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.IndexMainActivity;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CoverController;

/**
 * Cover controller: the slogan panel drops from above and the shortcut panel rises from below, the
 * slogan text fades in, a spinner runs until update, and then dividers fade in before the
 * buttons through a chain of listeners.
 */
public class ScaleLayoutAnimator implements CoverController {

    private RelativeLayout sloganLayout;
    private RelativeLayout shortcutLayout;
    /**
     * Package-private because ScaleFadeListener makes it visible once the slogan fade ends.
     */
    RelativeLayout sloganTextLayout;
    private ImageView loadingImage;
    /* Shortcut buttons. */
    RelativeLayout phoneLayout;
    RelativeLayout locationLayout;
    RelativeLayout searchLayout;

    /**
     * initViews hides divider1 with the phone button and divider2 with the location button;
     * listeners make them visible after their fade.
     */
    View divider1;
    View divider2;

    private IndexMainActivity activity;
    private View rootView;
    /**
     * Read by ScaleFadeListener to call onIntroFinished; the colors in initViews come from
     * AppUtils.getInstance() instead.
     */
    AppUtils themeConfig;

    /**
     * Set in initViews to a value from 1 to 4; update plays nothing for any other value.
     */
    private int animationMode = -1;
    /**
     * Fixed at construction; together they decide which views start GONE and which update path
     * runs.
     */
    private boolean showPhone;
    private boolean showLocation;

    /**
     * Views are looked up and tinted right away, so rootView must already hold every id that
     * initViews reads; a missing id gives null and fails on its first call.
     */
    public ScaleLayoutAnimator(IndexMainActivity activity, View rootView, AppUtils themeConfig, boolean showPhone, boolean showLocation) {
        this.activity = activity;
        this.rootView = rootView;
        this.themeConfig = themeConfig;
        this.showPhone = showPhone;
        this.showLocation = showLocation;
        initViews();
    }

    /**
     * Finds the views, gives both panels the background color, hides each absent button with its
     * divider, tints text, icons, dividers and spinner with the foreground color, then sets the
     * mode; for example showPhone false and showLocation true hide phoneLayout and divider1 and
     * give mode 3.
     */
    private void initViews() {
        sloganLayout = (RelativeLayout) rootView.findViewById(R.id.slogan_layout);
        sloganLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        sloganTextLayout = (RelativeLayout) rootView.findViewById(R.id.slogan_text_layout);

        loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);
        phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
        locationLayout = (RelativeLayout) rootView.findViewById(R.id.location_layout);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);

        shortcutLayout = (RelativeLayout) rootView.findViewById(R.id.shortcut_layout);
        shortcutLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        divider1 = rootView.findViewById(R.id.shortcut_layout_divider1);
        divider2 = rootView.findViewById(R.id.shortcut_layout_divider2);
        if (!showPhone) {
            phoneLayout.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);

        }
        if (!showLocation) {
            locationLayout.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);

        }

        final int initialFContColor = AppUtils.getInstance().getForegroundColor();

        ((TextView) rootView.findViewById(R.id.slogan_title)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.slogan_subtitle)).setTextColor(initialFContColor);
        rootView.findViewById(R.id.divider).setBackgroundColor(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_phone)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_location)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_search)).setColorFilter(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_phone)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_location)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_search)).setTextColor(initialFContColor);
        divider1.setBackgroundColor(initialFContColor);
        divider2.setBackgroundColor(initialFContColor);
        loadingImage.setColorFilter(initialFContColor);


        // Mode 1 is both buttons, 2 phone only, 3 location only and 4 neither; search is never
        // hidden here, so it is in every path.
        if (showPhone && showLocation) {
            animationMode = 1;
        } else if (showPhone && !showLocation) {
            animationMode = 2;
        } else if (!showPhone && showLocation) {
            animationMode = 3;
        } else {
            animationMode = 4;
        }
    }

    /**
     * Starts all three animations at once; only the text fade has a listener, so it alone
     * continues the chain.
     */
    @Override
    public void onLoaded() {
        // fromYDelta 1.0 relative to self starts the shortcut panel one full own height below its
        // place, and it slides up to 0 over 500 ms.
        Animation scanimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        scanimation1.setDuration(500);

        // -1.0 starts the slogan panel one own height above its place, so the two panels move
        // toward each other.
        Animation scanimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        scanimation2.setDuration(500);

        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The offset equals the slide length, so the text fades in from 500 ms to 1000 ms, after
        // both panels have settled.
        alphaAnimation.setStartOffset(500);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new ScaleFadeListener(this));

        sloganLayout.startAnimation(scanimation2);
        shortcutLayout.startAnimation(scanimation1);
        sloganTextLayout.startAnimation(alphaAnimation);
        // Set in the same pass as startAnimation, so the first frame drawn is already the animated
        // start position and the panels stay shown after the slides.
        sloganLayout.setVisibility(View.VISIBLE);
        shortcutLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Called by ScaleFadeListener; the set is built with false so each child keeps its own
     * interpolator.
     */
    public void startLoadingSpin() {
        // Create an animation set to contain the loading image animations
        AnimationSet spin = new AnimationSet(false);

        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation loadingAmation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);

        // The 200 ms fade-in overlaps the first 800 ms turn; the turn repeats until update
        // clears it.
        alpha.setDuration(200);
        loadingAmation.setDuration(800);

        loadingAmation.setRepeatCount(Animation.INFINITE);
        // No fill is needed because update clears this animation and hides the image.
        loadingAmation.setFillAfter(false);

        spin.addAnimation(alpha);
        spin.addAnimation(loadingAmation);
        loadingImage.startAnimation(spin);
    }

    /**
     * Divider fades last 400 ms, while the button set fades and scales over 600 ms; every
     * animation is created here, so each call builds fresh objects and listeners.
     */
    @Override
    public void update() {
        // clearAnimation ends the endless turn; GONE also takes the spinner out of the layout.
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);

        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(400);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation2.setInterpolator(new AccelerateInterpolator());
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setStartOffset(0);
        alphaAnimation2.setDuration(600);

        // Grows from 70% to full size about the view's center over 600 ms, the same length as
        // alphaAnimation2, so fade and scale finish together.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                .7f, 1.0f, .7f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        alphaAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(0);
        scaleAnimation.setDuration(600);

        // Create an animation set which contains alpha and scale animations
        AnimationSet alphaScaleAnimation = new AnimationSet(false);
        // With fill after, the buttons keep full opacity and full size after the set ends.
        alphaScaleAnimation.setFillAfter(true);

        alphaScaleAnimation.addAnimation(alphaAnimation2);
        alphaScaleAnimation.addAnimation(scaleAnimation);

        // Each path attaches its listeners before its first startAnimation, so the callbacks are
        // in place before anything runs.
        switch (animationMode) {
            case 1:
                animateBothDividers(alphaAnimation, scaleAnimation, alphaScaleAnimation);
                break;
            case 2:
                animateDivider1Scale(alphaAnimation, scaleAnimation, alphaScaleAnimation);
                break;
            case 3:
                animateDivider2Scale(alphaAnimation, scaleAnimation, alphaScaleAnimation);
                break;
            case 4:
                animateSearchScale(scaleAnimation, alphaScaleAnimation);
                break;
        }
    }

    /**
     * Mode 3, location without phone: divider2 fades in, and its listener starts the button set on
     * location and search; the scale part gets a DividerRevealListener.
     */
    public void animateDivider2Scale(Animation alphaAnimation, ScaleAnimation scaleAnimation, AnimationSet alphaScaleAnimation) {
        alphaAnimation.setAnimationListener(new ScaleGroupLastListener(this, alphaScaleAnimation));
        scaleAnimation.setAnimationListener(new DividerRevealListener(this));
        divider2.startAnimation(alphaAnimation);
    }

    /**
     * Mode 4, neither button: no divider is shown, so the set starts on search at once, and the
     * BottomDividerListener on its scale part follows it.
     */
    public void animateSearchScale(ScaleAnimation scaleAnimation, AnimationSet alphaScaleAnimation) {
        scaleAnimation.setAnimationListener(new BottomDividerListener(this));
        searchLayout.startAnimation(alphaScaleAnimation);
    }

    /**
     * Mode 2, phone without location: divider1 fades in, its listener starts the set on phone and
     * search, and ScalePartialFinishListener on the scale part ends the chain.
     */
    public void animateDivider1Scale(Animation alphaAnimation, ScaleAnimation scaleAnimation, AnimationSet alphaScaleAnimation) {
        alphaAnimation.setAnimationListener(new ScaleGroupPartialListener(this, alphaScaleAnimation));
        scaleAnimation.setAnimationListener(new ScalePartialFinishListener(this));
        divider1.startAnimation(alphaAnimation);
    }

    /**
     * Mode 1: one fade object runs on both dividers, so the ScaleGroupStartListener set on it
     * starts all three buttons, and ScaleFinishListener on the scale part ends the chain.
     */
    public void animateBothDividers(Animation alphaAnimation1, ScaleAnimation scaleAnimation, AnimationSet alphaScaleAnimation) {
        alphaAnimation1.setAnimationListener(new ScaleGroupStartListener(this, alphaScaleAnimation));
        scaleAnimation.setAnimationListener(new ScaleFinishListener(this));
        divider1.startAnimation(alphaAnimation1);
        divider2.startAnimation(alphaAnimation1);
    }

    /**
     * Public so listener classes can end the chain; it passes completion on to the activity.
     */
    public void onAnimationsFinished() {
        activity.onInitComplete();
    }
}
