/*
 * ImageViewTouch subclass with a one-shot flag that decides whether the next drawable swap keeps
 * or resets the zoom. The offset getters read the library's base matrix, which fits the image, and
 * its supplementary matrix, which holds the user's zoom and pan.
 */
package app.mad.libs.uicomponents.imageview.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Pinch-to-zoom image view that can swap its drawable, such as a higher resolution copy, while
 * keeping the zoom and pan the user has set. nextImageResetScale makes the next swap start from
 * the fitted scale instead.
 */
public class ScalableImageViewTouch extends ImageViewTouch {

    /**
     * Set by nextImageResetScale and cleared by the swap that uses it, so it affects only one
     * swap.
     */
    private boolean resetScaleOnNextImage = false;

    public ScalableImageViewTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageDrawableWithCurrentMatrix(final Drawable drawable) {
        if (resetScaleOnNextImage) {
            resetScaleOnNextImage = false;
            setImageDrawable(drawable);
        } else {
            // Passing the current display matrix keeps zoom and pan; ZOOM_INVALID leaves the
            // minimum and maximum zoom for the library to choose.
            setImageDrawable(drawable, getDisplayMatrix(), ZOOM_INVALID, ZOOM_INVALID);
        }
    }

    public void nextImageResetScale() {
        resetScaleOnNextImage = true;
    }

    /**
     * Horizontal pan applied by the user on top of the fitted position, in pixels.
     */
    public float getOffsetX() {
        return getValue(mSuppMatrix, Matrix.MTRANS_X);
    }

    /**
     * Vertical pan applied by the user on top of the fitted position, in pixels.
     */
    public float getOffsetY() {
        return getValue(mSuppMatrix, Matrix.MTRANS_Y);
    }

    /**
     * Distance from the view's top to the image's top at the fitted scale.
     */
    public float getTopOffset() {
        // Maps the drawable's bounds through the base matrix alone, so user zoom doesn't change
        // the result; a wide image fitted into a tall view gives a positive top.
        return getBitmapRect(mBaseMatrix).top;
    }
}
