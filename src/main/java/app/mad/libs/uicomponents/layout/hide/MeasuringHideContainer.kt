/*
 * Collapsible container that animates its own height between zero and the measured height of its
 * content, fading its alpha at the same time. It inflates its layout into itself. After the first
 * global layout it collapses at once without notifying, so it starts hidden. show and hide each
 * set busy and run a height animator and an alpha animator together. When the animation completes
 * they clear busy, update shown and call openCloseListener unless told to skip it. Calls made
 * while busy is set are dropped rather than queued.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete

class MeasuringHideContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val stretchInDuration = 200L
    private val stretchOutDuration = 300L
    private val fadeInDuration = 200L
    private val fadeOutDuration = 300L

    /**
     * True from the start of show or hide until its animation completes; both methods return early
     * while it is set.
     */
    var busy = false
    /**
     * Only show checks this; hide runs even when already hidden, shrinking from the current height
     * and still calling the listener.
     */
    var shown = false

    /**
     * Receives true after a show and false after a hide, once the change has finished.
     */
    var openCloseListener:(Boolean) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.measuring_hide_container, this, true)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        busy = false
        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before hiding, because hide replaces layoutParams and so causes another
                // layout pass that would otherwise run this again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                hide(false, true)
            }
        })
    }

    fun show(animate: Boolean = true, skipListener:Boolean = false) {
        if (shown || busy) return
        busy = true
        // Always grows from zero, not from the current height.
        val start = 0
        // Measured anew on each show, so content that changed while hidden gets its new height.
        // Example: visible children measuring 120 and 80 give 120, animated from 0 over 200 ms
        // while alpha goes from 0 to 1.
        val end = getFullHeight(this)
        isClickable = true
        if (animate) {
            val stretchOut = stretchAnimator(start, end, stretchInDuration)
            val fadeIn = fadeAnimator(0f, 1f, fadeInDuration)
            val set = AnimatorSet()
            set.play(stretchOut).with(fadeIn)
            set.start()
            set.onComplete {
                busy = false
                shown = true
                if (!skipListener) {
                    openCloseListener(true)
                }
            }
        } else {
            // Jumps straight to the end state and notifies at once, with no animation.
            layoutParams = layoutParams.apply { height = end }
            alpha = 1f
            busy = false
            shown = true
            if (!skipListener) {
                openCloseListener(true)
            }
        }
    }

    fun hide(animate:Boolean = true, skipListener:Boolean = false) {
        if (busy) return
        busy = true
        val start = height
        val end = 0
        isClickable = false
        if (animate) {
            val stretchIn = stretchAnimator(start, end, stretchOutDuration)
            val fadeOut = fadeAnimator(1f, 0f, fadeOutDuration)
            val set = AnimatorSet()
            set.play(fadeOut).with(stretchIn)
            set.start()
            set.onComplete {
                busy = false
                shown = false
                if (!skipListener) {
                    openCloseListener(false)
                }
            }
        } else {
            layoutParams = layoutParams.apply { height = end }
            alpha = 0f
            busy = false
            shown = false
            if (!skipListener) {
                openCloseListener(false)
            }
        }
    }

    // Measures each shown child whole and keeps the tallest, as this FrameLayout lays its children
    // over each other
    private fun getFullHeight(group:ViewGroup):Int {
        group.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        var fullHeight = 0
        val visibility = group.visibility
        // Made visible only for the measurement and restored before returning, so callers see no
        // change in visibility.
        group.visibility = View.VISIBLE
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child.visibility != View.GONE) {
                // A height spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
                // height, its own layout placing side-by-side and hidden views. Example: a vertical
                // LinearLayout holding a row of a 40 and a 30 high view, then a 20 high view, gives 60.
                child.measure(View.MeasureSpec.makeMeasureSpec(group.width, View.MeasureSpec.AT_MOST), 0)
                // Children are stacked, so the tallest child is the content height, not the sum;
                // with no visible children the result is 0.
                fullHeight = maxOf(fullHeight, child.measuredHeight)
            }
        }
        group.visibility = visibility
        return fullHeight
    }

    private fun stretchAnimator(fromValue: Int, toValue: Int, animationDuration: Long): ValueAnimator {
        return ValueAnimator.ofInt(fromValue, toValue).apply {
            addUpdateListener {
                // Setting layoutParams on each frame requests a new layout, which is what makes
                // the height change show on screen.
                layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            }
            duration = animationDuration
        }
    }

    private fun fadeAnimator(fromValue: Float, toValue: Float, animationDuration: Long): ValueAnimator {
        return ValueAnimator.ofFloat(fromValue, toValue).apply {
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            duration = animationDuration
        }
    }
}
