/*
 * Wires three image buttons and two toggle views in a map-control layout, turning clicks into
 * named actions for a SubviewListener and repainting everything from one of two drawable sets
 * chosen by dayMode. The left and middle buttons each keep a toggled flag. updateZoomButton sets
 * those flags from the MapScaleHelper zoom level, and onClick picks the action name from them, so
 * the same button sends a different name at the zoom limits. applyTheme stores dayMode and
 * repaints all backgrounds and images, and the touch listener calls it on release to undo the
 * pressed background. MapControlViewListener turns two of the action names into zoom callbacks.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.navisdk.ui.routeguide.control.MapScaleHelper;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.seldeto.index.aceracn.R;

public class MapControlView {

	ImageView middleButton = null;
	private RelativeLayout rootLayout = null;

	ImageView leftButton = null;
	ImageView rightButton = null;
	private View toggleOne = null;
	private View toggleTwo = null;

	SubviewListener listener;
	Context context = null;

	/**
	 * Picks the drawable set for every setter and for the touch listener, which reads it from this
	 * field rather than taking it as a parameter.
	 */
	private boolean dayMode = true;

	// Last state applied to the left button's image (false once the zoom level reaches 19).
	private boolean leftToggled = true;
	// Last state applied to the middle button's image (false while the zoom level is at most 3).
	private boolean middleToggled = true;

	/**
	 * Sends a different action name depending on the toggled flag, so the receiver can tell an
	 * enabled press from a disabled one. The listener is used without a null check, so setListener
	 * must run before the first click.
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == leftButton) {
				if (leftToggled) {
					listener.onAction(-1, "ListScale", null);
				} else {
					listener.onAction(-1, "LbsDiscount", null);
				}
			} else if (v == middleButton) {
				if (middleToggled) {
					listener.onAction(-1, "rtFav", null);
				} else {
					listener.onAction(-1, "ahfav", null);
				}
			} else if (v == rightButton) {
				listener.onAction(-1, "zw", null);
			}
		}

	};

	/**
	 * Shows a pressed background on ACTION_DOWN, choosing the selected drawable for the current
	 * mode.
	 */
	private OnTouchListener touchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent ev) {
			if (dayMode) {
				if(ev.getAction() == MotionEvent.ACTION_DOWN){
					switch (view.getId()) {
					case R.id.rg_view_mapcontrol_left:
						leftButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel));
						break;
					case R.id.rg_view_mapcontrol_center:
						middleButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel));
						break;
					case R.id.rg_view_mapcontrol_right:
						rightButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel));
						break;

					default:
						break;
					}
				} else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
					// On release or cancel, the whole theme is reapplied to the current mode,
					// which restores the pressed button's normal background.
					applyTheme(dayMode);
				}
			} else {
				if(ev.getAction() == MotionEvent.ACTION_DOWN){
					switch (view.getId()) {
					case R.id.rg_view_mapcontrol_left:
						leftButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel_night));
						break;
					case R.id.rg_view_mapcontrol_center:
						middleButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel_night));
						break;
					case R.id.rg_view_mapcontrol_right:
						rightButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.button_bg_sel_night));
						break;
	
					default:
						break;
					}
				} else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
					applyTheme(dayMode);
				}
			}
			// Returning false leaves the event unconsumed, so the view's own handling still runs
			// and the click listener still fires.
			return false;
		}

	};

	/**
	 * Looks up each view under root by id and casts it, so the layout must contain all six ids
	 * with the buttons as ImageViews. No theme is applied here, so the buttons keep their layout
	 * drawables until applyTheme is called.
	 */
	public MapControlView(Context context, View root) {
		this.context = context;
		rootLayout = (RelativeLayout) root.findViewById(R.id.rg_mapcontrol_root);
		leftButton = (ImageView) root.findViewById(R.id.rg_view_mapcontrol_left);
		middleButton = (ImageView) root.findViewById(R.id.rg_view_mapcontrol_center);
		rightButton = (ImageView) root.findViewById(R.id.rg_view_mapcontrol_right);
		toggleOne = root
				.findViewById(R.id.rg_mapcontrol_toggle_one);
		toggleTwo = root
				.findViewById(R.id.rg_mapcontrol_toggle_two);

		leftButton.setOnClickListener(clickListener);
		middleButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);

		leftButton.setOnTouchListener(touchListener);
		middleButton.setOnTouchListener(touchListener);
		rightButton.setOnTouchListener(touchListener);

	}

	/**
	 * Stores the flag that onClick reads, then shows one of two images for the current dayMode. In
	 * day mode, true gives list_news01 and false gives list_coupon01.
	 */
	private void setLeftImage(boolean leftToggled) {
		this.leftToggled = leftToggled;
		if (leftToggled) {
			leftButton
					.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.list_news01)
							: JarUtils.getResources()
									.getDrawable(R.drawable.list_tag));
		} else {
			leftButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.list_coupon01)
					: JarUtils.getResources().getDrawable(R.drawable.list_email01));
		}
	}

	/**
	 * Mirrors setLeftImage for the middle button, with its own pair of images for each mode.
	 */
	private void setMiddleImage(boolean middleToggled) {
		this.middleToggled = middleToggled;
		if (middleToggled) {
			middleButton.setImageDrawable(dayMode ? JarUtils
					.getResources().getDrawable(R.drawable.list_tag03) : JarUtils
					.getResources().getDrawable(R.drawable.logo_acera));
		} else {
			middleButton.setImageDrawable(dayMode ? JarUtils
					.getResources().getDrawable(R.drawable.list_tag01) : JarUtils
					.getResources().getDrawable(R.drawable.list_tag02));
		}
	}

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	public void setListener(SubviewListener listener) {
		this.listener = listener;
	}

	/**
	 * Zoom callbacks: the left button zooms in and the middle one out while they are enabled.
	 */
	public interface MapControlViewListener extends SubviewListener {
		void onZoomIn();

		void onZoomOut();

		/**
		 * Only "ListScale" and "rtFav" reach a callback. These are the names the buttons send
		 * while their flags are true. At a zoom limit, the disabled button sends "LbsDiscount" or
		 * "ahfav" instead, and those names are dropped.
		 */
		@Override
		default void onAction(int id, String name, Object arg) {
			if ("ListScale".equals(name)) {
				onZoomIn();
			} else if ("rtFav".equals(name)) {
				onZoomOut();
			}
		}
	}

	public void applyTheme(boolean dayMode) {
		// Must be assigned first because setLeftImage and setMiddleImage read this field rather
		// than the parameter.
		this.dayMode = dayMode;

		// bg
		leftButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.icon_add_favorite01) : JarUtils.getResources().getDrawable(
				R.drawable.icon_add_order01));
		middleButton.setBackgroundDrawable(dayMode ? JarUtils
				.getResources().getDrawable(R.drawable.list_catalog01) : JarUtils
				.getResources().getDrawable(R.drawable.list_check01));

		// image
		setMiddleImage(middleToggled);
		// Re-running the setters with the stored flags swaps each image to the new drawable set
		// while keeping the zoom state it shows.
		setLeftImage(leftToggled);

		rightButton.setBackgroundDrawable(dayMode ? JarUtils.getResources()
				.getDrawable(R.drawable.map_title_icon)
				: JarUtils.getResources().getDrawable(
						R.drawable.member_address_background));
		// Picks the same images as setRightImage(true) when the route-guide state machine reports
		// "Fullview", so a theme change keeps the right button in step with that state.
		if ("Fullview".equals(RouteGuideFSM.getInstance().getCurrentState())) {
			rightButton.setImageDrawable(this.dayMode ? JarUtils.getResources()
					.getDrawable(R.drawable.member_modify_data_small02)
					: JarUtils.getResources().getDrawable(
							R.drawable.member_modify_password_small01));
		} else {
			rightButton
					.setImageDrawable(dayMode ? JarUtils.getResources()
							.getDrawable(
									R.drawable.member_modify_darkred_roundcorner_item)
							: JarUtils
									.getResources()
									.getDrawable(
											R.drawable.member_modify_data_small01));
		}

		toggleOne.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.setup_toggle_button_off) : JarUtils
				.getResources().getDrawable(R.drawable.setup_toggle_button_on));
		toggleTwo.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.setup_toggle_button_off) : JarUtils
				.getResources().getDrawable(R.drawable.setup_toggle_button_on));

	}

	/**
	 * Example: level 3 gives left true and middle false, so a middle click sends "ahfav" and does
	 * not zoom out. Level 19 gives left false, so a left click sends "LbsDiscount". Level 10
	 * enables both buttons.
	 */
	public void updateZoomButton() {
		int level = MapScaleHelper.getInstance().getZoomLevel();
		LogUtil.e("Map", "updateZoomButton. level = " + level);
		if (level <= 3) {
			setLeftImage(true);
			setMiddleImage(false);
		} else if (level >= 19) {
			setLeftImage(false);
			setMiddleImage(true);
		} else {
			setLeftImage(true);
			setMiddleImage(true);
		}
	}
	/**
	 * 设置naviGuide下的zoombtn右侧状态
	 * @param isFullView
	 */
	public void setRightImage(boolean isFullView) {
		// Changes only the image and keeps the current background, reading dayMode as last stored
		// by applyTheme.
		if (rightButton != null) {
			if (isFullView) {
				rightButton.setImageDrawable(dayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.member_modify_data_small02)
						: JarUtils.getResources().getDrawable(
								R.drawable.member_modify_password_small01));
			}else{
				rightButton
				.setImageDrawable(dayMode ? JarUtils.getResources()
						.getDrawable(
								R.drawable.member_modify_darkred_roundcorner_item)
						: JarUtils.getResources().getDrawable(
								R.drawable.member_modify_data_small01));
			}
		}
	}

	public void show() {
		rootLayout.setVisibility(View.VISIBLE);
		// Asks the buttons' parent to recompute its transparent region now that the layout is
		// visible.
		leftButton.getParent().requestTransparentRegion(leftButton);
	}

	public void hide() {
		// GONE also removes the layout from measurement, so it takes no space while hidden.
		rootLayout.setVisibility(View.GONE);
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
		};
	};

}
