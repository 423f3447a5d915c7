package com.seldeto.index.aceracn.utils.animation;

import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.IndexMainActivity;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CoverController;

/**
 * Cover that fades in the slogan, shows a loading spinner and then fades in
 * the available shortcut icons.
 * 
 */
public class SloganPanel implements CoverController {

	AppUtils theme;
	
	// The slogan layout
	private RelativeLayout sloganLayout;

	// The shortcut layout
	private RelativeLayout shortcutLayout;
	
	// Contains the slogan text
	RelativeLayout sloganTextLayout;
	
	// Rotating image
	private ImageView loadingImage;

	// The layouts
	private RelativeLayout phoneLayout;
	private RelativeLayout locationLayout;
	private RelativeLayout searchLayout;

	// Activity for context
	private IndexMainActivity activity;
	private View rootView;

	// The four panes
	private View topPane;
	private View rightPane;
	private View bottomPane;
	private View leftPane;

	// Determines what icons to show
	private boolean hasPhone;
	private boolean hasLocation;
	/**
	 * Stays -1 only until initViews() sets 1 to 4. update() has no default case, so any
	 * other value reveals nothing and never notifies the activity.
	 */
	private int state = -1;

	/**
	 * Constructor initializes the views.
	 */
	public SloganPanel(IndexMainActivity activity, View rootView,
			AppUtils theme, boolean hasPhone, boolean hasLocation) {

		this.activity = activity;
		this.rootView = rootView;
		this.theme = theme;
		this.hasPhone = hasPhone;
		this.hasLocation = hasLocation;
		initViews();

	}

	/**
	 * Initializes the views.
	 */
	private void initViews() {

		// Layouts
		sloganLayout = (RelativeLayout) rootView
				.findViewById(R.id.slogan_layout);
		sloganLayout.setBackgroundColor(AppUtils.getInstance().getThemeColor());
		shortcutLayout = (RelativeLayout) rootView
				.findViewById(R.id.shortcut_layout);
		shortcutLayout.setBackgroundColor(AppUtils.getInstance().getThemeColor());

		sloganTextLayout = (RelativeLayout) rootView
				.findViewById(R.id.slogan_text_layout);

		// Rotating image
		loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);
		
		// Inner layouts
		phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
		locationLayout = (RelativeLayout) rootView
				.findViewById(R.id.location_layout);
		searchLayout = (RelativeLayout) rootView
				.findViewById(R.id.search_layout);
		this.topPane = rootView.findViewById(R.id.paneTop);
		this.leftPane = rootView.findViewById(R.id.paneLeft);
		this.rightPane = rootView.findViewById(R.id.paneRight);
		this.bottomPane = rootView.findViewById(R.id.paneBottom);

		// All four panes and both layouts share the theme colour.
		topPane.setBackgroundColor(AppUtils.getInstance().getThemeColor());
		leftPane.setBackgroundColor(AppUtils.getInstance().getThemeColor());
		rightPane.setBackgroundColor(AppUtils.getInstance().getThemeColor());
		bottomPane.setBackgroundColor(AppUtils.getInstance().getThemeColor());

		// Hidden layouts stay GONE, because each reveal method only touches the layouts that
		// belong to its state.
		if (!hasPhone) {
			phoneLayout.setVisibility(View.GONE);
		}

		if (!hasLocation) {
			locationLayout.setVisibility(View.GONE);
		}

		int textColor = AppUtils.getInstance().getTextColor();
		LightingColorFilter colorFilter = new LightingColorFilter(textColor, 1);

		((TextView) rootView.findViewById(R.id.slogan_title))
				.setTextColor(textColor);
		((TextView) rootView.findViewById(R.id.slogan_subtitle))
				.setTextColor(textColor);
		rootView.findViewById(R.id.divider).setBackgroundColor(textColor);
		((ImageView) rootView.findViewById(R.id.image_phone))
				.setColorFilter(textColor);
		((ImageView) rootView.findViewById(R.id.image_location))
				.setColorFilter(textColor);
		((ImageView) rootView.findViewById(R.id.image_search))
				.setColorFilter(textColor);
		((TextView) rootView.findViewById(R.id.text_phone))
				.setTextColor(textColor);
		((TextView) rootView.findViewById(R.id.text_location))
				.setTextColor(textColor);
		((TextView) rootView.findViewById(R.id.text_search))
				.setTextColor(textColor);
		loadingImage.setColorFilter(textColor);

		// Set state
		if (hasPhone && hasLocation) {
			this.state = 1;
		} else if (hasPhone && !hasLocation) {
			this.state = 2;
		} else if (!hasPhone && hasLocation) {
			this.state = 3;
		} else {
			this.state = 4;
		}

	}

	@Override
	/**
	 * Fades in the slogan text.
	 */
	public void onLoaded() {

		// Create a fading animation
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(0);
		animation.setDuration(1000);
		// When the 1000 ms slogan fade ends, the listener shows the shortcut layout and starts the
		// spinner.
		animation.setAnimationListener(new SloganRevealListener(this));
		sloganTextLayout.startAnimation(animation);

	}

	/**
	 * Reveals all the icons.
	 */
	public void showAllOptions(Animation animation) {

		phoneLayout.startAnimation(animation);
		locationLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		phoneLayout.setVisibility(View.VISIBLE);
		locationLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	@Override
	/**
	 * Stops the loading image and fades in the available icons.
	 */
	public void update() {

		// The spinner is cleared before it is hidden, so no animation stays attached to the gone
		// image.
		loadingImage.clearAnimation();
		loadingImage.setVisibility(ImageView.GONE);

		// Create a fading animation
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(0);
		animation.setDuration(1000);
		// The activity is notified only when this fade ends, through finishLoadingPanel().
		animation.setAnimationListener(new PanelFinishListener(this));

		// One shared fade animation is passed to every layout that is revealed, so its listener
		// drives the finish.
		switch (state) {
		case 1: {
			showAllOptions(animation);
			break;
		}
		case 2: {
			showPhoneAndSearchOnly(animation);
			break;
		}
		case 3: {
			showLocationAndSearchOnly(animation);
			break;
		}
		case 4: {
			showSearchOnlyPanel(animation);
			break;
		}
		}

	}

	/**
	 * Shows the phone and search only
	 * 
	 * @param animation
	 */
	public void showPhoneAndSearchOnly(Animation animation) {

		phoneLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		phoneLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Starts the spinning animation
	 */
	public void spinLoading() {

		// With false, the fade and the rotation each keep their own interpolator. The 200 ms
		// fade-in overlaps the first 800 ms turn.
		AnimationSet set = new AnimationSet(false);
		AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
		RotateAnimation rotate = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		fade.setDuration(200);
		rotate.setDuration(800);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setFillAfter(false);
		set.addAnimation(fade);
		set.addAnimation(rotate);

		// The shortcut layout becomes visible only here, after the slogan has faded in.
		shortcutLayout.setVisibility(View.VISIBLE);
		loadingImage.startAnimation(set);

	}

	/**
	 * Shows location and search icons
	 * 
	 * @param animation
	 */
	public void showLocationAndSearchOnly(Animation animation) {

		locationLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		locationLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Notifies the activity that the cover animations are finished.
	 */
	public void finishLoadingPanel() {

		// Reached only through the fade listener set up in update().
		activity.onInitComplete();

	}

	/**
	 * Shows the search icon only
	 * 
	 * @param animation
	 */
	public void showSearchOnlyPanel(Animation animation) {

		searchLayout.startAnimation(animation);
		searchLayout.setVisibility(View.VISIBLE);

	}

}
