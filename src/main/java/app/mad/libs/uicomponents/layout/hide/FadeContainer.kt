/*
 * Fades itself in and out by animating its alpha, making itself VISIBLE before a fade-in and GONE
 * after a fade-out. The is_visible attribute, true by default, sets the starting state. shown
 * records the settled state and busy blocks new fades while one runs. A forced call during a fade
 * jumps straight to the target alpha and raises animationCancelled, so the running fade's
 * completion applies the forced state instead of its own.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete

class FadeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    private val fadeInDuration = 200L
    private val fadeOutDuration = 300L

    var busy = false
    /**
     * Set by a forced call so the completion of the fade it interrupted does not set busy or
     * shown.
     */
    private var animationCancelled = false

    /**
     * The settled state; it changes only when a fade completes or a forced call is made.
     */
    var shown = true

    init {
        LayoutInflater.from(context).inflate(R.layout.hide_container, this, true)
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.FadeContainer, 0,0)
        val isVisible = attributesArray.getBoolean(R.styleable.FadeContainer_is_visible, true)
        attributesArray.recycle()
        if (isVisible) {
            visibility = View.VISIBLE
            alpha = 1F
            shown = true
        } else {
            visibility = View.GONE
            alpha = 0F
            shown = false
        }
    }

    fun show(force: Boolean = false) {
        // Forcing only takes effect while a fade is running; with none running, show(true) behaves
        // like show(). Visibility is left alone here: if a fade-out was running, its completion
        // sees shown true and makes the view VISIBLE again.
        if (force && busy) {
            //force an animation callback to quit here
            animationCancelled = true
            alpha = 1F
            shown = true
            busy = false
        } else if (!shown && !busy) {
            animationCancelled = false
            busy = true
            val animation = fadeAnimator(0F, 1F, fadeInDuration)
            val animSet = AnimatorSet()
            animSet.play(animation)
            // Made visible before starting so the fade is seen from alpha 0.
            visibility = VISIBLE
            animSet.start()
            animSet.onComplete {
                // A forced hide during this fade-in leaves shown false, so the view ends GONE;
                // after a forced show nothing more is needed. busy was already cleared by the
                // forced call.
                if (animationCancelled) {
                    if (!shown) {
                        visibility = View.GONE
                        alpha = 0F
                    }
                } else {
                    busy = false
                    shown = true
                }
            }
        }
    }

    fun hide(force: Boolean = false) {
        // Same rules as show: forcing works only mid-fade, and otherwise the call is ignored
        // unless the view is shown and idle.
        if (force && busy) {
            //force an animation callback to quit here
            animationCancelled = true
            alpha = 0F
            shown = false
            busy = false
        } else if (shown && !busy) {
            animationCancelled = false
            busy = true
            val animation = fadeAnimator(1F, 0F, fadeOutDuration)
            val animSet = AnimatorSet()
            animSet.play(animation)
            animSet.start()
            animSet.onComplete {
                if (animationCancelled) {
                    // After a forced show the view is restored to VISIBLE at full alpha; after a
                    // forced hide it is only made GONE, the forced call having set alpha 0.
                    if (shown) {
                        visibility = View.VISIBLE
                        alpha = 1F
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                    busy = false
                    shown = false
                }
            }
        }
    }

    /**
     * Builds a float animator that writes each frame's value into this view's alpha; the caller
     * starts it.
     */
    private fun fadeAnimator(fromValue: Float, toValue: Float, animationDuration: Long): ValueAnimator {
        val  animator = ValueAnimator.ofFloat(fromValue, toValue)
        animator.addUpdateListener { valueAnimator ->
            alpha = valueAnimator.animatedValue as Float
        }
        animator.duration = animationDuration
        return animator
    }
}
