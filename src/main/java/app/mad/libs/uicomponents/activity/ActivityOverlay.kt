/*
 * A full-screen overlay that takes touches and fades a looping loader spinner in and out to show
 * that work is in progress. The constructor reads styled attributes for the background, spinner
 * colour, optional label and whether the overlay starts visible. show and hide each run a 300 ms
 * alpha animator, keep it in pendingAnimation, and set animatingToShow or animatingToHide. When
 * one of them is called during the opposite fade, it cancels that fade and jumps straight to its
 * own end state.
 */
package app.mad.libs.uicomponents.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.LoaderAnimationView
import app.mad.libs.uicomponents.util.addProgressListener
import app.mad.libs.uicomponents.util.bindView

class ActivityOverlay : FrameLayout {

    private val loaderLabel: TextView by bindView(R.id.activity_overlay_text)
    private val loaderButtonBackground: LinearLayout by bindView(R.id.loader_button_background)
    private val loaderImage: LoaderAnimationView by bindView(R.id.activity_loader_image)
    /**
     * Holds the latest fade animator so the next show or hide can cancel it before it starts its
     * own.
     */
    var pendingAnimation: ObjectAnimator? = null
    /**
     * Start delay for the fade-in: 0 when shown by default, otherwise 400 ms. A hide that comes
     * within the delay finds animatingToShow set and cancels before the overlay ever becomes
     * visible.
     */
    var delay = 400L
    /**
     * Set right after start() and cleared in the listener or in the opposite call's cancel branch;
     * show, hide and isActive branch on these flags.
     */
    var animatingToShow = false
    var animatingToHide = false

    var shown = false
    var spinnerSize: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Being clickable makes the overlay consume taps, so views under it get none while it
        // covers them.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.activity_loader_view, this, true)
        // Grey is the default; style 3 below switches the spinner to white. The spinner starts
        // playing even while the overlay is still GONE.
        loaderImage.setLoaderColor(LoaderAnimationView.COLOR.GREY)
        loaderImage.show()
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ActivityOverlay)

        // Overlay style: 1 = button background, 2 = white, 3 = half-opaque black
        when (typedArray.getInt(R.styleable.ActivityOverlay_loading_overlay_style, 0)) {
            1 -> {
                loaderButtonBackground.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.loading_overlay_button_background,
                        null
                    )
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.dark_grey,
                        null
                    )
                )
            }
            2 -> {
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
            }
            3 -> {
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.black_half_opacity,
                        null
                    )
                )
                loaderImage.setLoaderColor(LoaderAnimationView.COLOR.WHITE)
            }
        }

        shown = typedArray.getBoolean(R.styleable.ActivityOverlay_shownByDefault, false)

        // Applied after the style block, so an explicit backgroundColor overrides the colour a
        // style set.
        if (typedArray.hasValue(R.styleable.ActivityOverlay_backgroundColor)) {
            setBackgroundColor(
                typedArray.getColor(
                    R.styleable.ActivityOverlay_backgroundColor,
                    Color.TRANSPARENT
                )
            )
        }

        typedArray.getString(R.styleable.ActivityOverlay_activityLabel)?.let { showLabel(it) }

        // For example, shownByDefault=true gives alpha 1, VISIBLE and delay 0, so a later show()
        // only takes its last branch.
        if (shown) {
            delay = 0
            visibility = View.VISIBLE
            alpha = 1f
        } else {
            delay = 400L
            visibility = View.GONE
            alpha = 0f
        }

        typedArray.recycle()
    }

    /**
     * true calls show only when not already shown; false always calls hide, which starts a
     * fade-out even if the overlay is already hidden.
     */
    fun toggle(isBusy: Boolean) {
        if (isBusy) {
            if (!shown) {
                show()
            }
        } else {
            hide()
        }
    }

    fun show() {

        when {
            // Reversing a fade-out: cancel it and snap fully visible instead of animating back up.
            animatingToHide -> {
                pendingAnimation?.cancel()
                animatingToShow = false
                animatingToHide = false
                visibility = View.VISIBLE
                alpha = 1f
                shown = true
            }
            // Animates alpha from its current value to 1 after the delay. Visibility turns VISIBLE
            // only in onStart, so the view stays GONE during the delay.
            !shown -> {
                pendingAnimation?.cancel()
                val valueAnimator = ObjectAnimator.ofFloat(
                    this,
                    View.ALPHA,
                    1f
                )

                pendingAnimation = valueAnimator

                with(valueAnimator) {
                    startDelay = delay
                    duration = 300L
                    addProgressListener(
                        {
                            animatingToShow = false
                            shown = true
                        },
                        onStart = {
                            visibility = View.VISIBLE
                            loaderImage.show()
                        }
                    )

                    start()

                    // Set after start(), so isActive() already reports true during the start
                    // delay.
                    animatingToShow = true
                }
            }
            else -> visibility = View.VISIBLE
        }
    }

    fun playLoader() {
        loaderImage.show()
    }

    fun hide() {
        hide(null)
    }

    fun hide(completeCallback: (() -> Unit)?) {
        when {
            // A hide during a pending or running fade-in cancels it, snaps hidden and calls the
            // callback at once instead of waiting for a fade.
            animatingToShow -> {
                pendingAnimation?.cancel()
                animatingToShow = false
                animatingToHide = false
                alpha = 0f
                visibility = GONE
                shown = false
                completeCallback?.invoke()
            }
            else -> {
                pendingAnimation?.cancel()
                clearAnimation()
                val valueAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0f)
                pendingAnimation = valueAnimator

                with(valueAnimator) {
                    duration = 300L

                    // completeCallback runs before shown is cleared, so the callback still sees
                    // shown == true. The spinner stops only after the fade ends.
                    addProgressListener(onEnd = {
                        visibility = GONE
                        animatingToHide = false
                        completeCallback?.invoke()
                        shown = false
                        loaderImage.hide()
                    })

                    start()
                    animatingToHide = true
                }
            }
        }
    }

    fun showLabel(labelText: String) {
        loaderLabel.text = labelText
        loaderLabel.visibility = VISIBLE
    }

    fun hideLabel() {
        loaderLabel.visibility = GONE
    }

    /**
     * True from a show() call until a fade-out ends, because shown stays true while the overlay
     * fades out.
     */
    fun isActive() = animatingToShow || shown
}
