/*
 * Shows a panel over the screen that starts opened and can be shut or reopened either at once or
 * with a vertical slide. The animated paths call open or close as their end action, so listeners
 * and visibility change in one place. The animating flag blocks a second slide and all touch
 * handling until the first one ends. Dragging works only while opened, unlocked and idle:
 * onInterceptTouchEvent takes the gesture once the finger has moved up past the touch slop, and
 * onTouchEvent then moves the content and decides at release whether to close.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A drawer over the screen: its content (the first child) covers what lies behind it while
 * opened and slides away upwards when closed. When unlocked, the content can also be dragged up
 * to close it.
 */
public class LBMultiDirectionSlidingDrawer extends FrameLayout {

	public interface OnDrawerOpenListener {
		public void onDrawerOpened();
	}

	public interface OnDrawerCloseListener {
		public void onDrawerClosed();
	}

	/**
	 * Length of a full slide in milliseconds; the spring-back after a short drag uses half of it.
	 */
	private static final int ANIMATION_DURATION = 400;

	private boolean opened = true;
	private boolean locked = false;
	private boolean animating = false;
	/**
	 * Y of the finger at ACTION_DOWN, set in onInterceptTouchEvent and read again in onTouchEvent,
	 * which does not see that DOWN when a child took it first.
	 */
	private float downY;
	private boolean dragging = false;
	private OnDrawerOpenListener openListener;
	private OnDrawerCloseListener closeListener;

	public LBMultiDirectionSlidingDrawer(Context context) {
		super(context);
	}

	public LBMultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only the first child moves; with no child, the slide methods fall back to the instant ones.
	 */
	private View getContent() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
		this.openListener = listener;
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
		this.closeListener = listener;
	}

	public boolean isOpened() {
		return opened;
	}

	/** Locked: dragging does nothing (open, close and toggle still work). */
	public void lock() {
		locked = true;
	}

	public void unlock() {
		locked = false;
	}

	/** Opens at once, without animation. */
	public void open() {
		View content = getContent();
		if (content != null) {
			content.animate().cancel();
			// Clears any offset left by a drag or by a finished close slide, which leaves the
			// content at minus the full height.
			content.setTranslationY(0);
			content.setVisibility(View.VISIBLE);
		}
		setVisibility(View.VISIBLE);
		boolean wasOpened = opened;
		opened = true;
		// Listeners hear only a real change, so opening an already opened drawer calls nobody.
		if (!wasOpened && openListener != null)
			openListener.onDrawerOpened();
	}

	/** Closes at once, without animation. */
	public void close() {
		View content = getContent();
		if (content != null) {
			content.animate().cancel();
			content.setVisibility(View.GONE);
		}
		setVisibility(View.GONE);
		boolean wasOpened = opened;
		opened = false;
		if (wasOpened && closeListener != null)
			closeListener.onDrawerClosed();
	}

	public void toggle() {
		if (opened)
			animateClose();
		else
			animateOpen();
	}

	public void animateClose() {
		View content = getContent();
		if (!opened || animating)
			return;
		// With no child or a zero height there is nothing to slide, so the state still changes,
		// only at once.
		if (content == null || getHeight() == 0) {
			close();
			return;
		}
		startSlide();
		// Starts from the current offset, so after a partial drag only the rest of the height is
		// covered; close then hides everything.
		content.animate().translationY(-getHeight()).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
			public void run() {
				endSlide();
				close();
			}
		});
	}

	public void animateOpen() {
		View content = getContent();
		if (opened || animating)
			return;
		setVisibility(View.VISIBLE);
		if (content == null || getHeight() == 0) {
			open();
			return;
		}
		content.setVisibility(View.VISIBLE);
		// Puts the content a full height above its place before sliding it down to zero.
		content.setTranslationY(-getHeight());
		startSlide();
		content.animate().translationY(0).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
			public void run() {
				endSlide();
				open();
			}
		});
	}

	private void startSlide() {
		animating = true;
	}

	private void endSlide() {
		animating = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While closed, locked or sliding, the children get every touch.
		if (locked || !opened || animating)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only an upward move counts, because downY minus the current Y is positive when the
			// finger goes up. Example: with a slop of 16 px, down at 500 and a move to 480 give
			// 20, so the gesture is taken.
			if (downY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop())
				dragging = true;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked || !opened || animating)
			return super.onTouchEvent(event);
		View content = getContent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Follows the finger upward only; the min with 0 keeps the content from being pulled
			// below its place.
			if (content != null)
				content.setTranslationY(Math.min(0, event.getY() - downY));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Cleared so the next gesture must pass the slop again. Example for the test below:
			// with a height of 800, the drawer closes after more than 200 px upward.
			dragging = false;
			// Dragged up over a quarter of the height: close; else spring back.
			if (content != null && downY - event.getY() > getHeight() / 4)
				animateClose();
			else if (content != null)
				content.animate().translationY(0).setDuration(ANIMATION_DURATION / 2);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
