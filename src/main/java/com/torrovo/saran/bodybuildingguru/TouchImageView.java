/*
 * Keeps one Matrix as the image's placement on screen. fitImage resets it to fit and centre the
 * drawable. The pinch listener scales it around the fingers, and one-finger moves translate it.
 * After every scale or pan, keepInView corrects the translation so the image stays centred or
 * edge-to-edge. The zoom field tracks the scale relative to the fitted size, and panning is only
 * allowed while it is above 1.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView whose image is fitted to the view, zooms with a two-finger pinch (up to MAX_ZOOM
 * times) and pans with one finger while zoomed, always covering the view where it is large enough.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Scale relative to the fitted image, kept between 1 and MAX_ZOOM; fitImage resets it to 1.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom, then turns it back into a step factor. For example,
                // at zoom 3.5 a pinch of 1.5 would give 5.25. It is clamped to 4, and 4 / 3.5 ≈
                // 1.14 is applied, so the zoom lands exactly on 4.
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // A new image discards the old zoom and pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Refitting on a size change covers images set before layout, when the width was still 0
        // and fitImage returned early.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Pans only with a single finger while zoomed in. At zoom 1 the whole image already fits,
        // and during a pinch the detector handles the movement.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && zoom > 1f
                && !scaleDetector.isInProgress()) {
            // Moves by the distance since the previous event, which last always holds.
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            keepInView();
        }
        // After a finger lifts, pan from the one that stays.
        int pointer = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // last is updated on every event, including DOWN, so the first MOVE pans from where the
        // finger landed rather than from an old point.
        last.set(event.getX(pointer), event.getY(pointer));
        // Consumes every touch so the rest of the gesture keeps coming to this view.
        return true;
    }

    private void fitImage() {
        Drawable image = getDrawable();
        // With no drawable, or before layout, there is nothing to fit; onSizeChanged retries once
        // the view has a width.
        if (image == null || getWidth() == 0)
            return;
        zoom = 1f;
        // CENTER scales uniformly until one side fits and centres the result, so the whole image
        // shows with margins on the other axis.
        matrix.setRectToRect(new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    /** Centres the image along a side where it is smaller than the view, and leaves no gap where larger. */
    private void keepInView() {
        RectF image = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(image);
        // Maps the intrinsic rectangle to find the image's current bounds, then applies a
        // corrective shift on each axis.
        matrix.postTranslate(shift(image.left, image.right, getWidth()), shift(image.top, image.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float size) {
        // Worked example with a 1000 px view. An image spanning 100..600 fits, so it moves by
        // (1000-100-600)/2 = 150 to 250..750. An image spanning -200..900 is larger than the view
        // but stops short of the right edge, so it moves by 100 to -100..1000.
        if (end - start <= size)
            return (size - start - end) / 2;
        if (start > 0)
            return -start;
        return end < size ? size - end : 0;
    }
}
