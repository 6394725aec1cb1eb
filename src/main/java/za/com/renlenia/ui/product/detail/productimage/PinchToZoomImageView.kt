/*
 * Shows a thumbnail ImageView growing into a full-screen, pinch-zoomable image, and shrinks it
 * back into place on hide. showImageWithTransition records the source view's screen position and
 * size. It puts a transition copy and a white placeholder over the thumbnail, then grows and
 * centres the copy while the background fades in, and finally hands off to the zoom view, which
 * Glide loads from a URL. hide runs this in reverse: it snaps the copy to the zoom view's current
 * scale and pan, shrinks it back to the recorded thumbnail frame, then fades the whole view out
 * and clears the Glide load. hide reads the position and size fields that show writes, so a show
 * must come before any hide.
 */
package za.com.renlenia.ui.product.detail.productimage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.config.StatusBarUIConfig
import app.mad.libs.uicomponents.config.UIConfig
import app.mad.libs.uicomponents.imageview.zoom.ScalableImageViewTouch
import app.mad.libs.uicomponents.imageview.zoom.ScalableImageViewTouchTarget
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getScreenHeight
import app.mad.libs.uicomponents.util.getScreenWidth

import com.bumptech.glide.Glide

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * Needs a non-null AttributeSet, so it is meant to be inflated from XML; the hasStatusBar
 * attribute is read from it.
 */
class PinchToZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Multiplier applied to each duration below; at 1f the reveal, reverse and clean-up
         * durations are each 350 ms.
         */
        private const val ANIMATION_DURATION_SCALE = 1f
        private val REVERSE_ANIMATION_DURATION = (ANIMATION_DURATION_SCALE * 350).toLong()
        private val REVEAL_ANIMATION_DURATION = (ANIMATION_DURATION_SCALE * 350).toLong()
        private val CLEAN_UP_DURATION = (ANIMATION_DURATION_SCALE * 350).toLong()
    }

    /**
     * Read from the hasStatusBar styleable attribute, which defaults to true. When set, Y targets
     * are shifted up by statusBarHeight so screen coordinates line up with this view's
     * coordinates.
     */
    private var hasStatusBar: Boolean = false
    private var statusBarHeight: Int = 0
    /**
     * Added to the screen height to get the full-screen destination height of the transition copy.
     */
    private var cutoutHeight: Int = 0

    init {
        // Starts hidden. showImageWithTransition makes it visible, and cleanup sets it back to
        // GONE.
        visibility = View.GONE

        context.obtainStyledAttributes(attrs, R.styleable.PinchToZoomImageView).apply {
            hasStatusBar = getBoolean(R.styleable.PinchToZoomImageView_hasStatusBar, true)
            // An absent entry gives null here, which falls back to the system status_bar_height
            // dimen and a cutout height of 0.
            val config = UIConfig.config().configs["StatusBarUIConfig"] as StatusBarUIConfig?

            statusBarHeight = config?.titleBarHeightPixels ?: getStatusBarHeight()
            cutoutHeight = config?.displayCutoutHeight() ?: 0

            // The typed array must be recycled after its values are read.
            recycle()
        }

        // The bound views below come from this layout, so they are usable only after this
        // inflation has run.
        LayoutInflater.from(context)
            .inflate(R.layout.zoomable_image, this, true)

        // Consume all touches so they don't reach the views underneath
        setOnTouchListener { v: View?, event: MotionEvent? -> true }
    }

    private val placeholderWhite: FrameLayout by bindView(R.id.product_detail_placeholder_white_image)

    private val backgroundGroup: FrameLayout by bindView(
        R.id.product_detail_image_background
    )

    /**
     * Screen coordinates [x, y] of the source view, set by show and reused by hide to return to
     * the same spot; its !! reads assume show has run.
     */
    private var referenceLocation: IntArray? = null

    private lateinit var imageUrl: String

    private var hiResImageUrl: String? = null

    private val productTransitionImage: AppCompatImageView by bindView(R.id.product_transition_image)
    private val productImage: ScalableImageViewTouch by bindView(R.id.product_detail_image)
    /**
     * initialHeight and initialWidth are the source view's size; the destination fields are the
     * full-screen size, used as the end and start points of the resize animators.
     */
    private var initialHeight: Int = 0
    private var initialWidth: Int = 0
    private var destinationHeight: Int = 0
    private var destinationWidth: Int = 0

    var onHideStartedListener: ((durationMillis: Long) -> Unit)? = null

    var onShowStartedListener: ((durationMillis: Long) -> Unit)? = null

    var onHideComplete: (() -> Unit)? = null
    var isVisible: Boolean = false
        private set

    /**
     * Returns the X coordinate unchanged; unlike Y, it gets no status bar correction.
     */
    private fun getReferenceXPosition(location: Int): Int {
        return location
    }

    /**
     * Bundles what a zoom needs: the normal URL, the thumbnail to animate from, and an optional
     * higher-resolution URL that is loaded instead when present.
     */
    class ZoomRequest(
        val imageUrl: String,
        val fromView: ImageView,
        val highResolutionUrl: String? = null
    )

    /**
     * Uses the thumbnail's current drawable as the transition image, so the animation shows
     * exactly what was on screen.
     */
    fun showImageWithTransition(zoomRequest: ZoomRequest) = showImageWithTransition(
        imageUrl = zoomRequest.imageUrl,
        hisResImage = zoomRequest.highResolutionUrl,
        initialView = zoomRequest.fromView,
        drawable = zoomRequest.fromView.drawable
    )

    /**
     * Kept so cleanup can cancel or clear the Glide load into the zoom view.
     */
    private var target: ScalableImageViewTouchTarget? = null

    fun showImageWithTransition(
        imageUrl: String,
        hisResImage: String?,
        initialView: ImageView,
        drawable: Drawable?
    ) {
        // Reset because cleanup leaves this view at alpha 0.
        alpha = 1f
        visibility = View.VISIBLE

        hiResImageUrl = hisResImage
        this.imageUrl = imageUrl
        referenceLocation = IntArray(2)
        initialView.getLocationOnScreen(referenceLocation)
        initialHeight = initialView.height
        initialWidth = initialView.width
        // Example: a screen height of 1920 px and a cutout of 80 px give a destination height of
        // 2000 px.
        destinationHeight = getScreenHeight(context) + cutoutHeight
        destinationWidth = getScreenWidth(context)
        val layoutParams = productTransitionImage.layoutParams
        layoutParams.height = initialView.height
        layoutParams.width = initialView.width
        productTransitionImage.layoutParams = layoutParams
        productTransitionImage.scaleType = initialView.scaleType
        // The placeholder gets the same LayoutParams instance, so it starts at the thumbnail's
        // size.
        placeholderWhite.layoutParams = layoutParams
        productTransitionImage.setImageDrawable(drawable)

        val set =  animationToRepositionInitialImage()

        // The grow-and-center step always runs. With a null drawable the thumbnail's size stands in
        // for the image's, so the zoom view is still shown and the image is loaded.
        set.onComplete {
            scaleToFinalPosition(drawable)
        }
        set.interpolator = FastOutSlowInInterpolator()
        set.start()
        // Set at once, before any animation has finished.
        isVisible = true
    }

    /**
     * Each animator lasts 1 ms, so the copy and the placeholder jump onto the thumbnail's
     * on-screen position. Example: a thumbnail at y=400 with a 72 px status bar gets translationY
     * 328.
     */
    private fun animationToRepositionInitialImage() = AnimatorSet().apply {
        this.play(
            ObjectAnimator.ofFloat(
                productTransitionImage,
                View.TRANSLATION_Y,
                getReferenceYPosition(referenceLocation!!.get(1)).toFloat()
            ).setDuration(1L)
        )
        this.play(
            ObjectAnimator.ofFloat(
                placeholderWhite,
                View.TRANSLATION_Y, getReferenceYPosition(referenceLocation!!.get(1)).toFloat()
            ).setDuration(1L)
        )
        this.play(
            ObjectAnimator.ofFloat(
                productTransitionImage,
                View.TRANSLATION_X,
                getReferenceXPosition(referenceLocation!!.get(0)).toFloat()
            ).setDuration(1L)
        )
        this.play(
            ObjectAnimator.ofFloat(
                placeholderWhite,
                View.TRANSLATION_X,
                getReferenceXPosition(referenceLocation!!.get(0)).toFloat()
            ).setDuration(1L)
        )
    }

    private fun getReferenceYPosition(location: Int): Int {
        // Converts a screen Y into this view's coordinates when the view sits below the status
        // bar.
        return if (hasStatusBar) location - statusBarHeight else location
    }

    /**
     * The width and height ValueAnimators rewrite the copy's LayoutParams on each frame, from
     * thumbnail size to full-screen size. Alongside them, an AnimatorSet moves the copy's X to 0,
     * animates its Y and fades the background in. All three run for REVEAL_ANIMATION_DURATION with
     * the same interpolator, so they finish together.
     */
    private fun scaleToFinalPosition(drawable: Drawable?) {

        val heightAnimator = ValueAnimator.ofInt(initialHeight, destinationHeight)
        heightAnimator.addUpdateListener({ valueAnimator ->
            val layoutParams = productTransitionImage.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            productTransitionImage.layoutParams = layoutParams
        })
        heightAnimator.setDuration(REVEAL_ANIMATION_DURATION)
        heightAnimator.interpolator = FastOutSlowInInterpolator()

        val widthAnimator = ValueAnimator.ofInt(initialWidth, destinationWidth)
        widthAnimator.addUpdateListener({ valueAnimator ->
            val layoutParams = productTransitionImage.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            productTransitionImage.layoutParams = layoutParams
        })
        widthAnimator.duration = REVEAL_ANIMATION_DURATION
        widthAnimator.interpolator = FastOutSlowInInterpolator()

        val translationTargetX = ObjectAnimator
            .ofFloat(
                productTransitionImage,
                View.TRANSLATION_X,
                0f
            )
            .setDuration(REVEAL_ANIMATION_DURATION)
        // With a status bar the copy settles half the bar height above 0; for example, a 72 px bar
        // gives -36.
        val translationTargetY = if (hasStatusBar) {
            ObjectAnimator
                .ofFloat(
                    productTransitionImage,
                    View.TRANSLATION_Y,
                    (statusBarHeight * -1) / 2f
                )
                .setDuration(REVEAL_ANIMATION_DURATION)
        } else {
            ObjectAnimator
                .ofFloat(
                    productTransitionImage,
                    View.TRANSLATION_Y,
                    0f
                )
                .setDuration(REVEAL_ANIMATION_DURATION)
        }

        productTransitionImage.visibility = View.VISIBLE
        placeholderWhite.visibility = View.VISIBLE

        val alignToCenterAndZoomSet = AnimatorSet()
        val translationYAnimator1 = ObjectAnimator
            .ofFloat(
                productTransitionImage,
                View.TRANSLATION_Y,
                getDestinationY(drawable)
            )

        val backgroundFadeInAnimator = ObjectAnimator
            .ofFloat(
                backgroundGroup,
                View.ALPHA,
                1f
            )

        alignToCenterAndZoomSet.play(translationYAnimator1)
        alignToCenterAndZoomSet.play(backgroundFadeInAnimator)
        alignToCenterAndZoomSet.duration = REVEAL_ANIMATION_DURATION
        // The handoff to the zoom view waits until the centring and fade set ends.
        alignToCenterAndZoomSet.onComplete {
            showZoomImage(drawable)
        }

        alignToCenterAndZoomSet.play(translationTargetX)
        alignToCenterAndZoomSet.play(translationTargetY)
        alignToCenterAndZoomSet.interpolator = FastOutSlowInInterpolator()
        alignToCenterAndZoomSet.start()
        heightAnimator.start()
        widthAnimator.start()
    }

    /**
     * Finds the top offset that vertically centres the image once it is scaled to the screen
     * width, less the status bar. Example: a 1080x1920 screen, an 800x600 drawable and a 72 px bar
     * give a scaled height of 810 and a result of (1920 - 810 - 72) / 2 = 519. A null drawable
     * uses the thumbnail's size instead.
     */
    private fun getDestinationY(drawable: Drawable?): Float {
        val height: Int
        val width: Int
        if (drawable != null) {
            height = drawable.intrinsicHeight
            width = drawable.intrinsicWidth
        } else {
            width = initialWidth
            height = initialHeight
        }
        val screenWidth = getScreenWidth(context)
        return (getScreenHeight(context).toFloat() - (screenWidth.toFloat() / width) * height - statusBarHeight) / 2
    }

    /**
     * Gives the height the drawable would have when scaled to cover the view: the larger of the
     * two view/image ratios times the image height. Example: a 300x300 view with a 600x400 image
     * gives ratios 0.75 and 0.5, a scale of 0.75, and 300. With no drawable both ratios are 1, so
     * the result is the view height.
     */
    private fun getDestinationHeight(initialView: ImageView): Int {
        val initialHeightFloat = initialView.height.toFloat()
        val initialWidthFloat = initialView.width.toFloat()
        val height: Float
        val width: Float
        if (initialView.drawable != null) {
            height = initialView.drawable.intrinsicHeight.toFloat()
            width = initialView.drawable.intrinsicWidth.toFloat()
        } else {
            width = initialWidthFloat
            height = initialHeightFloat
        }
        val heightRatio = initialHeightFloat / height
        val widthRatio = initialWidthFloat / width

        val scale = Math.max(heightRatio, widthRatio)
        val destinationHeight = scale * height
        return destinationHeight.toInt()
    }

    /**
     * Puts the thumbnail drawable into the zoom view first, so something is visible at once. Glide
     * then replaces it from hiResImageUrl when that is set, and from imageUrl otherwise.
     */
    private fun showZoomImage(drawable: Drawable?) {
        productImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        productImage.setImageDrawable(drawable)
        if (hiResImageUrl != null) {
            target = Glide.with(context).load(hiResImageUrl)
                .into(ScalableImageViewTouchTarget(productImage))
        } else {
            target = Glide.with(context).load(imageUrl)
                .into(ScalableImageViewTouchTarget(productImage))
        }

        // The zoom view fades in over 50 ms, and the copy fades out over the next 50 ms after a 50
        // ms delay, so the two cross without a blank frame.
        val fadeInDuration = 50L

        val fadeInAnimation =  ObjectAnimator.ofFloat(productImage, View.ALPHA, 0f, 1f).setDuration(fadeInDuration)

        fadeInAnimation.start()

        val fadeOutAnimation = ObjectAnimator.ofFloat(productTransitionImage, View.ALPHA, 0f).setDuration(fadeInDuration).apply {
            startDelay = fadeInDuration
        }
        fadeOutAnimation.start()

        productImage.visibility = View.VISIBLE

        onShowStartedListener?.invoke(REVEAL_ANIMATION_DURATION)
    }

    fun hide() {
        reverseAnimation().onComplete {
            cleanup()
        }
    }

    /**
     * scaleSet has duration 0. It snaps the copy to the zoom view's current scale and pan, makes
     * the copy opaque and hides the zoom view, so the visual swap does not show. Only in its
     * completion is the returned set filled and started, together with the shrinking size
     * animators. That set moves the copy back to the thumbnail position at scale 1 and fades the
     * background out.
     */
    private fun reverseAnimation() : AnimatorSet {
        val scaleAlignreverseAnimationSet = AnimatorSet()
        val scaleSet = AnimatorSet()
        scaleSet.play(
            ObjectAnimator.ofFloat(
                productTransitionImage,
                SCALE_X,
                getCurrentScaleFactor()
            )
        )
        scaleSet.play(
            ObjectAnimator.ofFloat(
                productTransitionImage,
                SCALE_Y,
                getCurrentScaleFactor()
            )
        )
        scaleSet.play(
            ObjectAnimator.ofFloat(
                productTransitionImage,
                TRANSLATION_X,
                getXPositionForReverse()
            )
        )
        // With a status bar, Y is shifted up by 1.5 times the bar height; for example, a 72 px bar
        // gives 108 px.
        if (hasStatusBar) {
            scaleSet.play(
                ObjectAnimator.ofFloat(
                    productTransitionImage,
                    TRANSLATION_Y,
                    getYPositionForReverse() - (statusBarHeight * 1.5f)
                )
            )
        } else {
            scaleSet.play(
                ObjectAnimator.ofFloat(
                    productTransitionImage,
                    TRANSLATION_Y,
                    getYPositionForReverse()
                )
            )
        }
        scaleSet.play(ObjectAnimator.ofFloat(productTransitionImage, ALPHA, 1f))
        scaleSet.play(ObjectAnimator.ofFloat(productImage, ALPHA, 0f))

        val heightAnimator = ValueAnimator.ofInt(destinationHeight, initialHeight)
        heightAnimator.addUpdateListener({ valueAnimator ->
            val layoutParams = productTransitionImage.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            productTransitionImage.layoutParams = layoutParams
        })

        heightAnimator.duration = REVERSE_ANIMATION_DURATION
        heightAnimator.interpolator = FastOutSlowInInterpolator()

        val widthAnimator = ValueAnimator.ofInt(destinationWidth, initialWidth)
        widthAnimator.addUpdateListener({ valueAnimator ->
            val layoutParams = productTransitionImage.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            productTransitionImage.layoutParams = layoutParams
        })
        widthAnimator.setDuration(REVERSE_ANIMATION_DURATION)
        widthAnimator.interpolator = FastOutSlowInInterpolator()

        scaleSet.onComplete {
            productImage.alpha = 0f

            val backRevealReverseAnimator =
                scaleAlignreverseAnimationSet
            backRevealReverseAnimator.play(
                ObjectAnimator.ofFloat(
                    productTransitionImage,
                    TRANSLATION_Y,
                    getReferenceYPosition(referenceLocation!!.get(1)).toFloat()
                )
            )
            backRevealReverseAnimator.play(
                ObjectAnimator.ofFloat(
                    productTransitionImage,
                    TRANSLATION_X,
                    getReferenceXPosition(referenceLocation!!.get(0)).toFloat()
                )
            )
            backRevealReverseAnimator.play(ObjectAnimator.ofFloat(productTransitionImage, SCALE_X, 1f))
            backRevealReverseAnimator.play(ObjectAnimator.ofFloat(productTransitionImage, SCALE_Y, 1f))
            backRevealReverseAnimator.play(ObjectAnimator.ofFloat(backgroundGroup, ALPHA, 0f))
            // The placeholder is hidden only once the copy is back over the thumbnail.
            backRevealReverseAnimator.onComplete {
                placeholderWhite.visibility = View.INVISIBLE
            }

            backRevealReverseAnimator.interpolator = FastOutSlowInInterpolator()
            backRevealReverseAnimator.duration =
                REVERSE_ANIMATION_DURATION
            backRevealReverseAnimator.start()
            heightAnimator.start()
            widthAnimator.start()
            // The listener receives REVEAL_ANIMATION_DURATION; at the current scale it equals the
            // reverse duration of 350 ms.
            onHideStartedListener?.invoke(REVEAL_ANIMATION_DURATION)
        }


        scaleSet.duration = 0
        scaleSet.start()
        return scaleAlignreverseAnimationSet
    }

    /**
     * Combines the zoom view's own translation with its offsetY and topOffset to find where the
     * displayed image sits.
     */
    private fun getYPositionForReverse(): Float {
        return (productImage.translationY + productImage.offsetY) - productImage.topOffset
    }

    private fun getXPositionForReverse(): Float {
        return productImage.translationX + productImage.offsetX
    }

    private fun getCurrentScaleFactor(): Float {
        return productImage.scale
    }

    /**
     * Fades the whole view out. Only after the fade ends are the children reset, onHideComplete
     * called and the Glide target cleared. isVisible and the zoom reset take effect at once,
     * before the fade ends.
     */
    private fun cleanup() {
        val fadeOutAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f).setDuration(CLEAN_UP_DURATION)
        fadeOutAnimator.onComplete {
            visibility = View.GONE
            backgroundGroup.alpha = 0f
            placeholderWhite.visibility = View.INVISIBLE
            productTransitionImage.visibility = View.INVISIBLE
            productImage.visibility = View.INVISIBLE
            onHideComplete?.invoke()
            // Restored because showZoomImage faded the copy to 0, and the next show needs it
            // opaque.
            productTransitionImage.alpha = 1f
            target?.let {
                Glide.with(context).clear(it)
            }
        }
        fadeOutAnimator.start()
        isVisible = false
        productImage.nextImageResetScale()
    }

    /**
     * Looks up the platform dimen by name. An identifier of 0 means it was not found, and the
     * height stays 0.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) result = context.resources.getDimensionPixelSize(resourceId)
        return result
    }
}
