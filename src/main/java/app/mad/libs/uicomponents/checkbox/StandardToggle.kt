/*
 * A switch view that animates a Lottie asset between unchecked, at progress 0, and checked, at
 * progress 1. Clicks pass a 500 ms debounce and then call toggle, which settles any running
 * animation before flipping the state. setChecked either snaps to the end frame or plays the
 * animation through showTick, and in both cases notifies the listener.
 */
package app.mad.libs.uicomponents.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.airbnb.lottie.LottieAnimationView

class StandardToggle(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var ticked: Boolean = false
    val animation: LottieAnimationView by bindView(R.id.animation_view)

    // external listener
    private var selectionListener: SelectionListener? = null

    interface SelectionListener {
        fun selectStateUpdated(selected: Boolean)
    }

    init {
        val infaler = LayoutInflater.from(context)
        infaler.inflate(R.layout.standard_toggle, this, true)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.StandardToggle, 0, 0)
        val selected = typedArray.getBoolean(R.styleable.StandardToggle_is_checked, false)
        typedArray.recycle()

        animation.setAnimation("toggle_switch.json")
        // initial state
        ticked = selected
        val startProgress = if (ticked) 1.0f else 0.0f
        animation.setProgress(startProgress)

        // ignore clicks within 500 ms of the last handled one
        var debounceTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            // debounceTime is a local captured by the lambda and starts at 0, so the first click
            // passes. After a click handled at 1000 ms, one at 1300 ms is ignored and one at 1600
            // ms is handled.
            if (System.currentTimeMillis() - debounceTime > 500) {
                toggle()
                debounceTime = now
            }
        }
    }

    fun toggle() {
        animation.cancelAnimation()
        // Snaps a half-played animation to the current state's frame so the next run starts from a
        // clean end.
        val progress = if (ticked) 1.0f else 0.0f
        animation.progress = progress
        ticked = !ticked
        setChecked(ticked)
    }

    fun setChecked(isChecked: Boolean, instant: Boolean = false) {
        ticked = isChecked
        if (instant) {
            val currentProgress = if (ticked) 1.0f else 0.0f
            animation.setProgress(currentProgress)
        } else {
            showTick(isChecked)
        }
        // The listener is notified on every call, including instant ones and ones that leave the
        // state unchanged.
        selectionListener?.selectStateUpdated(ticked)
    }

    private fun showTick(value: Boolean) {
        if (value) {
            // Checking plays forward from 0 to 1, while unchecking plays the same frames backwards
            // from 1 at speed -1.
            animation.progress = 0f
            animation.speed = 1f
        } else {
            animation.progress = 1f
            animation.speed = -1f
        }
        animation.playAnimation()
    }

    fun getSelectStatus(): Boolean {
        return ticked
    }

    fun setSelectionListener(f: (Boolean) -> Unit) {
        selectionListener = object : SelectionListener {
            override fun selectStateUpdated(selected: Boolean) {
                f.invoke(selected)
            }
        }
    }
}
