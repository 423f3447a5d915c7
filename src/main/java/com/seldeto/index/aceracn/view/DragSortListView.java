/*
 * Lets rows of a list be moved by touch. A drag begins on ACTION_DOWN over a data row, in
 * onInterceptTouchEvent or onTouchEvent. Every later event goes to onTouchEvent, which moves the
 * float view drawn by dispatchDraw and may scroll the list. ACTION_UP drops the row and reports
 * the move, while ACTION_CANCEL or disabling drag drops nothing. All positions passed in and out
 * leave out header views.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged to another place while dragging is enabled: a row picked up
 * by a touch follows the finger as a float view (SimpleFloatViewManager), the list scrolls when it
 * nears an edge (speed from the ScrollProfile) and the DropListener learns where it was put down.
 */
public class DragSortListView extends ListView {
	/** Part of the height, at top and bottom, in which a dragged row scrolls the list. */
	private static final float SCROLL_REGION = 0.25f;

	private DropListener dropListener;
	private ScrollProfile scrollProfile;
	private final FloatViewManager floatViewManager;
	private boolean dragEnabled = false;

	/**
	 * Adapter position of the dragged row, without headers; INVALID_POSITION when idle.
	 */
	private int dragFrom = INVALID_POSITION;
	private View floatView;
	private final Point floatPosition = new Point();
	private final Point touch = new Point();
	/**
	 * Distance from the row's top to the finger at the start, kept so the row does not jump under
	 * the finger.
	 */
	private int grabOffset;
	/**
	 * Time the current edge scroll began, or 0 while not scrolling; lastMove holds the time of the
	 * previous move.
	 */
	private long scrollStart;
	private long lastMove;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		floatViewManager = new SimpleFloatViewManager(this);
	}

	public void setDropListener(DropListener dropListener) {
		this.dropListener = dropListener;
	}

	public void setDragScrollProfile(ScrollProfile scrollProfile) {
		this.scrollProfile = scrollProfile;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
		if (!enabled)
			stopDrag(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true takes the whole gesture away from the touched row.
		if (dragEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev))
			return true;
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (floatView == null) {
			if (dragEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev))
				return true;
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			moveFloatView((int) ev.getX(), (int) ev.getY());
			scrollNearEdge((int) ev.getY());
			break;
		case MotionEvent.ACTION_UP:
			// The final position is taken before dropping, so the row lands where the finger let
			// go.
			moveFloatView((int) ev.getX(), (int) ev.getY());
			stopDrag(true);
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag(false);
			break;
		default:
			break;
		}
		return true;
	}

	private boolean startDrag(MotionEvent ev) {
		int position = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
		// Example with one header: a touch on list position 3 gives 2. Headers and footers are
		// refused.
		if (position < 0 || getAdapter() == null || position >= getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount())
			return false;
		View row = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
		View view = floatViewManager.onCreateFloatView(position);
		if (row == null || view == null)
			return false;
		floatView = view;
		dragFrom = position;
		grabOffset = (int) ev.getY() - row.getTop();
		// Measured and laid out at the row's size so it can be drawn by hand without being added
		// to the list.
		floatView.measure(MeasureSpec.makeMeasureSpec(row.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.EXACTLY));
		floatView.layout(0, 0, row.getWidth(), row.getHeight());
		scrollStart = 0;
		lastMove = SystemClock.uptimeMillis();
		moveFloatView((int) ev.getX(), (int) ev.getY());
		return true;
	}

	private void moveFloatView(int x, int y) {
		touch.set(x, y);
		// x stays 0 and y is clamped inside the list. Example: a height of 1000, a float view of
		// 100, y 50 and grabOffset 80 give -30, clamped to 0.
		floatPosition.set(0, Math.max(0, Math.min(getHeight() - floatView.getHeight(), y - grabOffset)));
		floatViewManager.onDragFloatView(floatView, floatPosition, touch);
		invalidate();
	}

	/** Scrolls by the profile's speed while the finger is in the top or bottom scroll region. */
	private void scrollNearEdge(int y) {
		long now = SystemClock.uptimeMillis();
		int region = (int) (getHeight() * SCROLL_REGION);
		float depth = 0;
		int direction = 0;
		if (y < region) {
			// Depth grows from 0 at the region's inner edge to 1 at the list's edge. Example: a
			// height of 800 gives a region of 200, and y 50 gives depth 0.75 upward.
			depth = (region - y) / (float) region;
			direction = -1;
		} else if (y > getHeight() - region) {
			depth = (y - (getHeight() - region)) / (float) region;
			direction = 1;
		}
		if (direction == 0 || scrollProfile == null) {
			scrollStart = 0;
		} else {
			if (scrollStart == 0)
				scrollStart = now;
			float speed = scrollProfile.calculateScale(Math.min(1f, depth), now - scrollStart);
			// The profile's speed is per millisecond since the last move, counted as at least 1
			// ms, and one step never exceeds the list height.
			int distance = (int) Math.min(getHeight(), speed * Math.max(1, now - lastMove));
			smoothScrollBy(direction * distance, 0);
		}
		lastMove = now;
	}

	private void stopDrag(boolean drop) {
		if (floatView == null)
			return;
		int from = dragFrom;
		int to = from;
		if (drop) {
			// The drop target is the row under the float view's centre; when that centre is above
			// or below all rows, the first or last visible row is used.
			int center = floatPosition.y + floatView.getHeight() / 2;
			int position = pointToPosition(getWidth() / 2, center);
			if (position == INVALID_POSITION)
				position = center < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
			int count = getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
			// Clamped to the data rows, so a drop over a header or footer lands on the nearest
			// end.
			to = Math.max(0, Math.min(count - 1, position - getHeaderViewsCount()));
		}
		floatViewManager.onDestroyFloatView(floatView);
		floatView = null;
		dragFrom = INVALID_POSITION;
		invalidate();
		// A drop back at the starting position reports nothing.
		if (drop && to != from && dropListener != null)
			dropListener.onItemMove(from, to);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the dragged row appears on top.
		super.dispatchDraw(canvas);
		if (floatView != null) {
			canvas.save();
			canvas.translate(floatPosition.x, floatPosition.y);
			floatView.draw(canvas);
			canvas.restore();
		}
	}
}
