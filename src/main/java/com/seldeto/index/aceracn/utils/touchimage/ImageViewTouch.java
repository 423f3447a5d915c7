/*
 * Draws its picture through a matrix made of two parts. The base part fits and centres the picture
 * and is recomputed whenever the picture, the view size or the display type changes. The zoom part
 * is driven by pinch, drag, double tap and zoomTo. Every change goes through applyMatrix, which
 * combines the two and shifts the zoom part so the picture cannot drift out of the view. getZoom
 * reads the zoom part's X scale, which stays uniform because only uniform scales and translations
 * are ever applied to it.
 */
package com.seldeto.index.aceracn.utils.touchimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed with two fingers or a double tap and moved with one
 * finger. The zoom is relative to the fitted picture (1 = fitted, up to MAX_ZOOM); a pager asks
 * canScroll before it takes a horizontal drag away from the picture.
 */
public class ImageViewTouch extends ImageView {
	private static final float MAX_ZOOM = 4.0F;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Reused by every getBitmapRect call, so a caller must not keep the result across another
	 * call.
	 */
	private final RectF bitmapRect = new RectF();
	private DisplayType displayType;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private ValueAnimator zoomAnimator;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the gesture's new zoom and applies only its ratio to the current one.
				// Example: a zoom of 3.5 and a scale factor of 1.5 give 5.25, clamped to 4, so the
				// factor is 4 / 3.5, about 1.14.
				float scale = Math.max(1.0F, Math.min(MAX_ZOOM, getZoom() * detector.getScaleFactor()));
				float factor = scale / getZoom();
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The distances are the previous point minus the new one, so they are negated to
				// move the picture with the finger.
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A zoomed picture goes back to fitted; a fitted one zooms to 2 in 200 ms.
				zoomTo(getZoom() > 1.0F ? 1.0F : 2.0F, 200.0F);
				return true;
			}
		});
	}

	public void setDisplayType(DisplayType type) {
		displayType = type;
		fitPicture();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// A new picture starts at the fitted size with no zoom or offset.
		zoomMatrix.reset();
		fitPicture();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitPicture();
	}

	/**
	 * Zooms to scale (relative to the fitted picture) around the view's centre, animated over
	 * durationMs milliseconds.
	 */
	public void zoomTo(float scale, float durationMs) {
		if (zoomAnimator != null) {
			// Stops an earlier zoom, whose updates would otherwise fight this one.
			zoomAnimator.cancel();
		}
		final float target = Math.max(1.0F, Math.min(MAX_ZOOM, scale));
		zoomAnimator = ValueAnimator.ofFloat(getZoom(), target);
		zoomAnimator.setDuration((long) durationMs);
		zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Turns the animated absolute zoom into a step from the current one. Example: on
				// the way to 2, a value of 1.5 while the zoom is 1.2 gives a factor of 1.25.
				float factor = (Float) animation.getAnimatedValue() / getZoom();
				zoomMatrix.postScale(factor, factor, getWidth() / 2.0F, getHeight() / 2.0F);
				applyMatrix();
			}
		});
		zoomAnimator.start();
	}

	/**
	 * True when the picture still has a hidden part on the side a drag by dx pixels would bring
	 * into view (dx > 0 moves the picture right).
	 */
	public boolean canScroll(int dx) {
		if (getDrawable() == null) {
			return false;
		}
		RectF rect = getBitmapRect();
		if (dx > 0) {
			// A gap of up to 1 px still counts as no hidden part.
			return rect.left < -1.0F;
		}
		if (dx < 0) {
			return rect.right > getWidth() + 1.0F;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		// Scrolling and double tap are skipped while a pinch runs, so a pinch does not also pan
		// the picture.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	private float getZoom() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private RectF getBitmapRect() {
		Drawable d = getDrawable();
		bitmapRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(bitmapRect);
		return bitmapRect;
	}

	/**
	 * The base matrix centres the picture; FIT_TO_SCREEN scales it to the view, otherwise only a
	 * picture larger than the view is shrunk.
	 */
	private void fitPicture() {
		Drawable d = getDrawable();
		int w = getWidth();
		int h = getHeight();
		if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// Example: a 1080x1920 view and a 2160x1440 picture give min(0.5, 1.33) = 0.5, so the
		// picture shows as 1080x720 and is moved down by 600.
		float scale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
		if (displayType != DisplayType.FIT_TO_SCREEN) {
			// Without FIT_TO_SCREEN a small picture keeps its size: a 540x360 picture in that view
			// gives 2, which is cut to 1.
			scale = Math.min(scale, 1.0F);
		}
		baseMatrix.setScale(scale, scale);
		baseMatrix.postTranslate((w - d.getIntrinsicWidth() * scale) / 2.0F, (h - d.getIntrinsicHeight() * scale) / 2.0F);
		applyMatrix();
	}

	/**
	 * Keeps the zoomed picture on screen: a side smaller than the view is centred, a larger one may
	 * not leave a gap at its edges.
	 */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		if (getDrawable() != null) {
			RectF rect = getBitmapRect();
			float dx = shift(rect.left, rect.right, getWidth());
			float dy = shift(rect.top, rect.bottom, getHeight());
			// The correction also goes into the zoom part, so the next gesture starts from the
			// corrected place.
			zoomMatrix.postTranslate(dx, dy);
			drawMatrix.postTranslate(dx, dy);
		}
		setImageMatrix(drawMatrix);
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			// A side no larger than the view is centred. Example: a picture from 100 to 500 in a
			// 1080 view moves by (1080 - 400) / 2 - 100 = 240.
			return (size - (end - start)) / 2.0F - start;
		}
		// A larger side is moved back only enough to close a gap at one edge.
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
