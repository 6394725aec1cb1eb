/*
 * Reveals and collapses its content by animating its own layout height and alpha in sequence. The
 * natural height is measured on the first global layout after inflation, and setInitialHeight then
 * applies the is_visible attribute, true by default, by setting the height to that measurement or
 * to 0. show grows from 0 to the stored height and then fades in; hide stores the current height,
 * fades out and then shrinks to 0. shown and busy make each call do nothing when the container is
 * already in that state or an animation is running.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete

class HideContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    private val stretchInDuration = 200L
    private val stretchOutDuration = 300L
    private val fadeInDuration = 200L
    private val fadeOutDuration = 300L
    var busy = false
    var shown = true
    /**
     * Target height for show(); set at first layout, after refreshHeight, and at the start of each
     * hide.
     */
    private var renderedHeight: Int = 0

    var isVisibleOnFirstLoad = true

    init {
        LayoutInflater.from(context).inflate(R.layout.hide_container, this, true)
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.HideContainer, 0,0)
        isVisibleOnFirstLoad = attributesArray.getBoolean(R.styleable.HideContainer_is_visible, true)
        attributesArray.recycle()
    }

    override fun onFinishInflate() {
        busy = false
        savePotentialHeight()
        super.onFinishInflate()
    }

    /**
     * Replaces any previous params with LinearLayout params wrapping the content, then remeasures
     * on the next layout. That pass also resets shown, alpha and height from is_visible, so a
     * hidden container with is_visible true comes back shown.
     */
    fun refreshHeight() {
        this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        savePotentialHeight()
    }

    fun show() {
        if (!shown && !busy) {
            busy = true
            // Taps are consumed by the container only while it is shown or being shown.
            isClickable = true
            // If no layout has run yet, renderedHeight is 0 and only the fade is visible.
            val animationStart = stretchAnimator(0, renderedHeight, stretchInDuration)
            val animationFinish = fadeAnimator(0F, 1F, fadeInDuration)
            val animSet = AnimatorSet()
            // before() runs the stretch to completion and then the fade, so the container settles
            // 400 ms after the call.
            animSet.play(animationStart).before(animationFinish)
            animSet.start()
            animSet.onComplete {
                busy = false
                shown = true
            }
        }
    }

    fun hide() {
        if (shown && !busy) {
            busy = true
            isClickable = false
            // Saving the current height lets the next show grow back to it, including content
            // changes since the first measurement.
            renderedHeight = height
            val animationReverse = stretchAnimator(renderedHeight, 0, stretchOutDuration)
            val animationOut = fadeAnimator(1F, 0F, fadeOutDuration)
            val animSet = AnimatorSet()
            // Reverse order of show: fade out first, then collapse, 300 ms each.
            animSet.play(animationOut).before(animationReverse)
            animSet.start()
            animSet.onComplete {
                busy = false
                shown = false
            }
        }
    }

    private fun savePotentialHeight() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                renderedHeight = height
                // Removed before setInitialHeight, whose params change triggers another layout
                // pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                setInitialHeight()
            }
        })
    }

    private fun setInitialHeight() {
        val params: ViewGroup.LayoutParams = layoutParams
        shown = isVisibleOnFirstLoad
        if (shown) {
            alpha = 1F
            params.height = renderedHeight
        } else {
            alpha = 0F
            params.height = 0
        }
        // Reassigning the params requests a new layout with the changed height.
        layoutParams = params
    }

    private fun stretchAnimator(fromValue: Int, toValue: Int, animationDuration: Long): ValueAnimator {
        val  animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.addUpdateListener { valueAnimator ->
            val currentParams = layoutParams
            currentParams.height = valueAnimator.animatedValue as Int
            layoutParams = currentParams
        }
        animator.duration = animationDuration
        return animator
    }

    private fun fadeAnimator(fromValue: Float, toValue: Float, animationDuration: Long): ValueAnimator {
        val  animator = ValueAnimator.ofFloat(fromValue, toValue)
        animator.addUpdateListener { valueAnimator ->
            alpha = valueAnimator.animatedValue as Float
        }
        animator.duration = animationDuration
        return animator
    }
}
