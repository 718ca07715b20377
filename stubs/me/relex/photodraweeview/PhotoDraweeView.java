// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served): Fresco's SimpleDraweeView that zooms
// with a pinch or a double tap (between the minimum scale and 3x), pans when zoomed, and reports single taps.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MAXIMUM_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private float minimumScale = 1f;
    private float scale = 1f;
    private OnViewTapListener tapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap jumps straight between the minimum scale and 3x here, while the
                // library steps through a medium scale (1.75 by default) on the way.
                zoomTo(scale < MAXIMUM_SCALE ? MAXIMUM_SCALE : minimumScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= minimumScale) {
                    return false;
                }
                matrix.postTranslate(-dx, -dy);
                invalidate();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    /**
     * No check that the minimum stays below the medium and maximum scales, which the library
     * enforces by throwing IllegalArgumentException.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        if (scale < minimumScale) {
            zoomTo(minimumScale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    /** the loaded image's size: zoom starts over for it */
    public void update(int imageWidth, int imageHeight) {
        // Both sizes are ignored in this stub; the library uses them to fit the image to the view.
        matrix.reset();
        scale = 1f;
        invalidate();
    }

    private void zoomTo(float target, float focusX, float focusY) {
        float clamped = Math.max(minimumScale, Math.min(MAXIMUM_SCALE, target));
        matrix.postScale(clamped / scale, clamped / scale, focusX, focusY);
        scale = clamped;
        if (scale <= 1f) {
            matrix.reset();
            scale = 1f;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > minimumScale && scale > 1f);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
