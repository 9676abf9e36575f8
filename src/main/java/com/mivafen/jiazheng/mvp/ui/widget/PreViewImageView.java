package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image shown fitted to the view that pinch and double tap zoom; a zoomed image can be dragged,
 * and a double tap on it returns to the fitted view.
 */
public class PreViewImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PreViewImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScaleType() == ScaleType.MATRIX) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleType() != ScaleType.MATRIX) {
                    return false;
                }
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Scales about (x, y), starting from the fitted matrix when not yet zoomed. */
    private void zoom(float factor, float x, float y) {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        matrix.postScale(factor, factor, x, y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, drags move the image instead of turning the page.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScaleType() == ScaleType.MATRIX);
        }
        return true;
    }
}
