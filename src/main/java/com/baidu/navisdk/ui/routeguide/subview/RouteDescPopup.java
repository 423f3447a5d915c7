/*
 * Shows a centered popup that summarizes a route: a distance value and unit, a time tip with its
 * numeric parts recolored, and a scrolling name. The constructor inflates the layout and sizes the
 * window to its content. Callers fill the text with setDistanceTime and setName, then call show,
 * which notifies the listener, re-measures, displays the window and schedules message 1 on
 * hideHandler two seconds later. dismiss cancels that message and closes the window only while its
 * Activity is alive. The context must be an Activity, since initView, show and dismiss all cast
 * it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.navisdk.ui.widget.AlwaysMarqueeTextView;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.seldeto.index.aceracn.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteDescPopup extends PopupWindow {

	protected RouteViewListener listener;
	final Context context;
	private View anchorView;
	private TextView distanceText;
	private TextView timeText;
	private TextView tipText;
	private AlwaysMarqueeTextView nameText;

	public RouteDescPopup(Context context, View anchorView,
			RouteViewListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.anchorView = anchorView;

		this.initView();
	}

	private void initView() {

		View contentView = JarUtils.inflate((Activity) context,
				R.layout.rg_route_desc, null);
		distanceText = (TextView) contentView
				.findViewById(R.id.route_desc_distance);
		timeText = (TextView) contentView
        .findViewById(R.id.route_desc_unit);
		tipText = (TextView) contentView
        .findViewById(R.id.route_desc_time);
		nameText = (AlwaysMarqueeTextView) contentView
        .findViewById(R.id.route_desc_name);

		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.RouteDescPopupAnimation);

		// Sizing comes after setContentView because measureContent reads getContentView; show
		// measures again so text set later resizes the window.
		measureContent();

		setOutsideTouchable(true);
		getContentView().setFocusableInTouchMode(true);
		setTouchable(true);

		getContentView().setOnKeyListener(new PopupKeyListener(this));
		setOnDismissListener(new PopupDismissListener(this));
		setTouchInterceptor(new PopupTouchInterceptor(this));

	}

	private void measureContent() {
		// The width is capped at the screen width through AT_MOST, and the window then takes the
		// content's measured width and height.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(
				ScreenUtil.getWidth(context), View.MeasureSpec.AT_MOST);
		int heightSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
		getContentView().measure(widthSpec, heightSpec);
		setWidth(getContentView().getMeasuredWidth());
		setHeight(getContentView().getMeasuredHeight());
	}

	private void setHighlightedText(String text) {
		final int color = 0xffb0f526;
		Spannable s = new SpannableString(text);
		// Every run of digits, dots or '<' gets its own span; for "1h20m" the spans cover "1" and
		// "20" and the letters keep the default color.
		Matcher m = Pattern.compile("[0-9.<]+").matcher(text);
		while (m.find()) {
			s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tipText.setText(s);
	}

	private Handler hideHandler = new HideHandlerCallback(this);

	public void show() {
		LogUtil.e("RouteGuide", "show");

		try {
			if (context == null
					|| ((Activity) context).isFinishing()) {
				return;
			}

			if (listener != null) {
				listener.onRouteDescWindowShow();
			}

			measureContent();

			showAtLocation(this.anchorView, Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL, 0, 0);

			getContentView().setFocusable(true);

			setFocusable(true);
			// Removing before sending leaves a single pending message, so repeated show calls
			// restart the two-second timer instead of stacking.
			hideHandler.removeMessages(1);
			hideHandler.sendEmptyMessageDelayed(1, 2000);

		} catch (Exception e) {
		}
	}

	public void setDistanceTime(int distance, int time) {
		// formatDistance returns a pair: element 0 goes to distanceText and element 1 to timeText,
		// while the formatted time goes to tipText with highlighting.
		String[] dis = RoutePlanUtil.formatDistance(distance,
				RoutePlanUtil.UnitLangEnum.ZH);
		String tip = RoutePlanUtil.formatTime2(time, 2);
		distanceText.setText(dis[0]);
		timeText.setText(dis[1]);
		setHighlightedText(tip);
	}

	public void setName(String name) {
		nameText.setText(name);
	}

	@Override
	public void dismiss() {
		// This runs first, so the delayed message is dropped even when the window is not closed
		// below.
		hideHandler.removeMessages(1);
		// When the Activity is finishing, neither the window nor the focus flags are touched;
		// exceptions from super.dismiss are swallowed.
		if (context != null && !((Activity) context).isFinishing()) {
			if (this.isShowing()) {
				if (this != null) {
					try {
						super.dismiss();
					} catch (Exception e) {
					}
				}
				setFocusable(false);
				getContentView().setFocusable(false);
			}
		}
	}
}
