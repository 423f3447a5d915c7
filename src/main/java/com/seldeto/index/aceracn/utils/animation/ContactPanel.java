package com.seldeto.index.aceracn.utils.animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
 * Cover that slides in the shortcut layout and triangle, then spins a loader. It then spreads the
 * dividers apart and fades in the icons. Search is always shown; phone and location appear only if
 * they are available.
 */
public class ContactPanel implements CoverController {

	ImageView topTriangle;
	
	AppUtils theme;

	// Rotating image
	private ImageView loadingImage;

	// The layouts
	LinearLayout shortcutLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout locationLayout;
	private RelativeLayout searchLayout;

	// Views related to dividers
	private View topDivider;
	private View bottomDivider;

	private IndexMainActivity activity;

	private View rootView;

	// States to keep track of what content needs to be shown
	private boolean hasPhone;
	private boolean hasLocation;
	/**
	 * Stays -1 only until initViews() sets 1 to 4. update() has no default case, so any
	 * other value would reveal nothing and never notify the activity.
	 */
	private int state = -1;

	/**
	 * Constructor that also initializes the views.
	 * 
	 * @param activity
	 * @param rootView
	 * @param theme
	 * @param hasPhone
	 * @param hasLocation
	 */
	public ContactPanel(IndexMainActivity activity, View rootView,
			AppUtils theme, boolean hasPhone, boolean hasLocation) {

		this.activity = activity;
		this.rootView = rootView;
		this.theme = theme;
		this.hasPhone = hasPhone;
		this.hasLocation = hasLocation;

		initViews();

	}

	/**
	 * Initializes the views
	 */
	private void initViews() {

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		
		// Size and tint the triangle
		topTriangle = (ImageView) rootView.findViewById(R.id.top_triangle);
		ViewGroup.LayoutParams params = topTriangle.getLayoutParams();
		// The triangle height scales with screen width at 190/1080 of it, truncated. For example,
		// 720 px wide gives 720*190/1080 = 126.67, which becomes 126 px.
		params.height = (int) ((float) (metrics.widthPixels * 190) / (float) 1080.0f);
		topTriangle.setLayoutParams(params);
		topTriangle.getDrawable().setColorFilter(
				new PorterDuffColorFilter(AppUtils.getInstance().getThemeColor(),
						PorterDuff.Mode.MULTIPLY));

		// Image loading view
		loadingImage = (ImageView) rootView.findViewById(R.id.image_loading);

		// Layouts
		phoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
		// Hidden layouts stay GONE, because update() only makes visible the layouts that
		// belong to its state.
		if (!hasPhone) {
			phoneLayout.setVisibility(View.GONE);
		}

		locationLayout = (RelativeLayout) rootView
				.findViewById(R.id.location_layout);
		if (!hasLocation) {
			locationLayout.setVisibility(View.GONE);
		}

		searchLayout = (RelativeLayout) rootView
				.findViewById(R.id.search_layout);

		shortcutLayout = (LinearLayout) rootView
				.findViewById(R.id.shortcut_layout);
		shortcutLayout.setBackgroundColor(AppUtils.getInstance().getThemeColor());

		// Views corresponding to dividers
		topDivider = rootView.findViewById(R.id.content_top_divider);
		bottomDivider = (View) rootView
				.findViewById(R.id.content_bottom_divider);

		// Theme
		int textColor = AppUtils.getInstance().getTextColor();

		// Find text views and set color
		((TextView) rootView.findViewById(R.id.slogan_title))
				.setTextColor(textColor);
		((TextView) rootView.findViewById(R.id.slogan_subtitle))
				.setTextColor(textColor);

		// Find other views and set color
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

		rootView.findViewById(R.id.content_top_divider).setBackgroundColor(
				textColor);
		rootView.findViewById(R.id.content_bottom_divider).setBackgroundColor(
				textColor);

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
	 * Slides the shortcut layout and the triangle onto the screen.
	 */
	public void onLoaded() {

		// Y runs from one full parent height below to the resting place, so the views slide up
		// from off the bottom of the screen.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		animation.setAnimationListener(new ShortcutRevealListener(this));
		// The same Animation object drives both views, so the layout and the triangle move in
		// step.
		shortcutLayout.startAnimation(animation);
		topTriangle.startAnimation(animation);

	}

	/**
	 * Reveals the contact icons.
	 * 
	 * @param animation
	 *            the fade in animation
	 */
	public void showContactViews(Animation animation) {

		// Starting the fade and then setting VISIBLE makes the layouts appear at alpha 0 and rise
		// to 1. Setting VISIBLE first could flash them fully opaque.
		phoneLayout.startAnimation(animation);
		locationLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		phoneLayout.setVisibility(View.VISIBLE);
		locationLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	@Override
	/**
	 * Reveals the dividers above and beneath the shortcut layout and fades in
	 * the available icons.
	 */
	public void update() {

		// The rotation repeats forever, so it is cleared here rather than left running on a hidden
		// view.
		loadingImage.clearAnimation();
		loadingImage.setVisibility(ImageView.GONE);

		// The top divider starts half a parent height below its place and moves up. The bottom
		// divider starts half above and moves down, so they open out from the middle.
		TranslateAnimation top = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		TranslateAnimation bottom = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_PARENT, -0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		top.setDuration(500);
		bottom.setDuration(500);

		// setAnimation() only attaches the animation. It runs when the view is next drawn, which
		// the VISIBLE change below brings about.
		topDivider.setAnimation(top);
		bottomDivider.setAnimation(bottom);

		topDivider.setVisibility(View.VISIBLE);
		bottomDivider.setVisibility(View.VISIBLE);

		// Create a fading animation
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(0);
		animation.setDuration(1000);
		// The 500 ms dividers have no listener. The activity is notified when this 1000 ms fade
		// ends, by which time the dividers have long settled.
		animation.setAnimationListener(new FinishAnimationListener(this));

		// One shared fade animation is passed to every layout that is revealed, so its listener
		// drives the finish.
		switch (state) {
		case 1: {
			showContactViews(animation);
			break;
		}
		case 2: {
			showPhoneAndSearch(animation);
			break;
		}
		case 3: {
			showLocationAndSearch(animation);
			break;
		}
		case 4: {
			showSearchOnly(animation);
			break;
		}
		}

	}

	/**
	 * Reveals phone and search icons
	 * 
	 * @param animation
	 */
	public void showPhoneAndSearch(Animation animation) {

		phoneLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		phoneLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Starts spinning the loading image.
	 */
	public void startLoadingSpin() {

		// One turn every 800 ms around the image centre, repeated until update() clears it.
		RotateAnimation rotate = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(800);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setFillAfter(true);

		loadingImage.startAnimation(rotate);

	}

	/**
	 * Shows location and search icons
	 * 
	 * @param animation
	 */
	public void showLocationAndSearch(Animation animation) {

		locationLayout.startAnimation(animation);
		searchLayout.startAnimation(animation);

		locationLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Notifies the activity that the cover animations are finished.
	 */
	public void finishLoading() {

		// Reached only through the fade listener set up in update().
		activity.onInitComplete();

	}

	/**
	 * Reveals the search button only
	 * 
	 * @param animation
	 */
	public void showSearchOnly(Animation animation) {

		searchLayout.startAnimation(animation);
		searchLayout.setVisibility(View.VISIBLE);

	}

}
