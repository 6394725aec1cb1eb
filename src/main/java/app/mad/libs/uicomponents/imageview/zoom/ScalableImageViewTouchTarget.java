package app.mad.libs.uicomponents.imageview.zoom;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A {@link com.bumptech.glide.request.target.CustomViewTarget} that sets loaded drawables into a
 * {@link ScalableImageViewTouch}, keeping its current matrix.
 */
public class ScalableImageViewTouchTarget extends
        CustomViewTarget<ScalableImageViewTouch, Drawable> {
    /**
     * Constructor.
     *
     * @param view A view to set images into.
     */
    public ScalableImageViewTouchTarget(final ScalableImageViewTouch view) {
        super(view);
    }

    @Override
    public void onResourceReady(final Drawable resource,
                                final Transition<? super Drawable> transition) {
        // The transition is ignored, so the drawable is applied at once rather than animated.
        this.view.setImageDrawableWithCurrentMatrix(resource);
    }

    /**
     * Replaces the last drawable with the placeholder when the request is cleared.
     */
    @Override
    protected void onResourceCleared(final Drawable placeholder) {
        this.view.setImageDrawableWithCurrentMatrix(placeholder);
    }

    /**
     * Left empty, so the error drawable is never shown and the view keeps its current image.
     */
    @Override
    public void onLoadFailed(final Drawable errorDrawable) {

    }
}
