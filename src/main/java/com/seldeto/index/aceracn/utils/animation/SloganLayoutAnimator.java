/*
 * Plays a cover in which no panel moves. onLoaded fades in the slogan text over one second, and
 * SloganFadeListener then signals that the intro is over and calls startLoadingSpin, which reveals
 * the shortcut panel and spins the loading image. update stops the spinner and fades in the shown
 * buttons and their dividers with a single alpha animation, picking the views by animationMode
 * from showPhone and showLocation. That animation carries SloganFinishListener, whose end calls
 * onAnimationsFinished and so the activity's onInitComplete.
 */
package com.seldeto.index.aceracn.utils.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.LightingColorFilter;

import com.seldeto.index.aceracn.IndexMainActivity;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CoverController;

/**
 * Cover controller: the slogan text fades in, then a loading image spins in the shortcut panel,
 * and update fades in the enabled buttons with their dividers.
 */
public class SloganLayoutAnimator implements CoverController{

    private RelativeLayout sloganLayout;
    private RelativeLayout shortcutLayout;
    /**
     * Package-private for SloganFadeListener, which keeps it visible after the fade.
     */
    RelativeLayout sloganTextLayout;
    /**
     * leftLayout and rightLayout are only given the background color; no animation here starts on
     * them.
     */
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView loadingImage;
    /**
     * Hidden in initViews together with their buttons: divider1 with phone and divider2 with
     * location.
     */
    private View shortcutDivider1;
    private View shortcutDivider2;
    private RelativeLayout phoneLayout;
    private RelativeLayout locationLayout;
    private RelativeLayout searchLayout;

    private IndexMainActivity activity;
    private View rootView;
    /**
     * Read by SloganFadeListener for onIntroFinished; initViews takes its colors from
     * AppUtils.getInstance().
     */
    AppUtils themeConfig;

    /**
     * Set in initViews to a value from 1 to 4; update plays nothing for any other value.
     */
    private int animationMode = -1;
    private boolean showPhone;
    private boolean showLocation;

    /**
     * Views are found and tinted right away, so rootView must already hold every id that initViews
     * reads.
     */
    public SloganLayoutAnimator(IndexMainActivity activity, View rootView, AppUtils themeConfig, boolean showPhone, boolean showLocation) {
        this.activity = activity;
        this.rootView = rootView;
        this.themeConfig = themeConfig;
        this.showPhone = showPhone;
        this.showLocation = showLocation;
        initViews();
    }

    /**
     * Paints four panels with the background color, hides absent buttons with their dividers,
     * tints everything with the foreground color and sets the mode; for example showPhone true and
     * showLocation false hide locationLayout and shortcutDivider2 and give mode 2.
     */
    private void initViews() {
        sloganLayout = (RelativeLayout) rootView.findViewById(R.id.slogan_layout);
        sloganLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        leftLayout = (RelativeLayout) rootView.findViewById(R.id.left_layout);
        leftLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        rightLayout = (RelativeLayout) rootView.findViewById(R.id.right_layout);
        rightLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        shortcutLayout = (RelativeLayout) rootView.findViewById(R.id.shortcut_layout);
        shortcutLayout.setBackgroundColor(AppUtils.getInstance().getBackgroundColor());
        sloganTextLayout = (RelativeLayout) rootView.findViewById(R.id.slogan_text_layout);

        loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);
        phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
        locationLayout = (RelativeLayout) rootView.findViewById(R.id.location_layout);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);

        shortcutDivider1 = rootView.findViewById(R.id.shortcut_layout_divider1);
        shortcutDivider2 = rootView.findViewById(R.id.shortcut_layout_divider2);

        if (!showPhone) {
            phoneLayout.setVisibility(View.GONE);
            shortcutDivider1.setVisibility(View.GONE);

        }
        if (!showLocation) {
            locationLayout.setVisibility(View.GONE);
            shortcutDivider2.setVisibility(View.GONE);
        }

        final int initialFContColor = AppUtils.getInstance().getForegroundColor();
        // Multiplies each drawable's colors by the foreground color, so a white shape takes that
        // color, plus the small add value.
        final LightingColorFilter fContFilter = new LightingColorFilter(initialFContColor, 1);

        ((TextView) rootView.findViewById(R.id.slogan_title)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.slogan_subtitle)).setTextColor(initialFContColor);
        rootView.findViewById(R.id.divider).setBackgroundColor(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_phone)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_location)).setColorFilter(initialFContColor);
        ((ImageView) rootView.findViewById(R.id.image_search)).setColorFilter(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_phone)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_location)).setTextColor(initialFContColor);
        ((TextView) rootView.findViewById(R.id.text_search)).setTextColor(initialFContColor);
        // The dividers are recolored through a filter on their background drawable rather than
        // being replaced with a solid color, so the drawable itself is kept.
        shortcutDivider1.getBackground().setColorFilter(fContFilter);
        shortcutDivider2.getBackground().setColorFilter(fContFilter);
        loadingImage.setColorFilter(initialFContColor);


        // Search is never hidden, so every mode includes it.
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
     * Only the slogan text animates here; the listener on this one-second accelerating fade
     * continues the chain.
     */
    @Override
    public void onLoaded() {
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new SloganFadeListener(this));
        sloganTextLayout.startAnimation(alphaAnimation);
    }


    /**
     * Called from SloganFadeListener; this is where the shortcut panel first becomes visible.
     */
    public void startLoadingSpin() {
        // Create an animation set to contain the loading image animations
        AnimationSet spin = new AnimationSet(false);

        // The 200 ms fade-in overlaps the first 800 ms turn; the turn repeats until update
        // clears it.
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation loadingAmation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);

        alpha.setDuration(200);
        loadingAmation.setDuration(800);

        loadingAmation.setRepeatCount(Animation.INFINITE);
        // No fill needed: update clears the animation and hides the image.
        loadingAmation.setFillAfter(false);

        spin.addAnimation(alpha);
        spin.addAnimation(loadingAmation);

        // The panel is shown before the spin starts, because an animation on a view inside a
        // hidden panel would not be drawn.
        shortcutLayout.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(spin);
    }

    /**
     * All shown views share one 1000 ms accelerating fade, so they appear together.
     */
    @Override
    public void update() {
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);

        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(1000);

        // Because the listener is on the shared fade, its end reports completion whichever path
        // runs.
        alphaAnimation.setAnimationListener(new SloganFinishListener(this));

        // Mode 1 shows all items, 2 phone and search, 3 location and search, and 4 search alone,
        // matching the flags handled in initViews.
        switch (animationMode) {
            case 1:
                animateShortcutAll(alphaAnimation);
                break;
            case 2:
                animatePhoneAndSearchMode(alphaAnimation);
                break;
            case 3:
                animateLocationMode(alphaAnimation);
                break;
            case 4:
                animateSearchOnly(alphaAnimation);
                break;
        }
    }

    /**
     * Mode 1: both dividers and all three buttons; each view is started and then made visible, so
     * it stays shown after the fade, which has no fill.
     */
    public void animateShortcutAll(Animation alphaAnimation) {
        shortcutDivider1.startAnimation(alphaAnimation);
        shortcutDivider2.startAnimation(alphaAnimation);
        phoneLayout.startAnimation(alphaAnimation);
        locationLayout.startAnimation(alphaAnimation);
        searchLayout.startAnimation(alphaAnimation);

        shortcutDivider1.setVisibility(View.VISIBLE);
        shortcutDivider2.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.VISIBLE);
        locationLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 2: phone, search and divider1, the divider that initViews pairs with phone.
     */
    public void animatePhoneAndSearchMode(Animation alphaAnimation) {
        shortcutDivider1.startAnimation(alphaAnimation);
        phoneLayout.startAnimation(alphaAnimation);
        searchLayout.startAnimation(alphaAnimation);

        shortcutDivider1.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 3: location, search and shortcutDivider2, which initViews pairs with location.
     */
    public void animateLocationMode(Animation alphaAnimation) {
        shortcutDivider2.startAnimation(alphaAnimation);
        locationLayout.startAnimation(alphaAnimation);
        searchLayout.startAnimation(alphaAnimation);

        shortcutDivider2.setVisibility(View.VISIBLE);
        locationLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from SloganFinishListener; passes completion on to the activity.
     */
    public void onAnimationsFinished() {
        activity.onInitComplete();
    }

    /**
     * Mode 4: no divider is shown, only search fades in.
     */
    public void animateSearchOnly(Animation alphaAnimation) {
        searchLayout.startAnimation(alphaAnimation);
        searchLayout.setVisibility(View.VISIBLE);
    }
}
