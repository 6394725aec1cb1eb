/*
 * View helpers that inflate a RecyclerView holder's layout, forward text edits as Strings, and
 * build animators that blend a background tint between two colors.
 */
package app.mad.libs.mageclient.framework.ui

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> ViewGroup.createViewHolder(
    createHolder: (View) -> T,
    @LayoutRes res: Int
): T {
    // The parent is passed so its layout params apply, and attachToRoot is false because
    // RecyclerView attaches the holder's view itself.
    val view = LayoutInflater.from(context).inflate(res, this, false)
    return createHolder(view)
}

fun AppCompatEditText.addOnTextUpdatedListener(onChange: (String) -> Unit) {
    addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        // Called for each edit with the full current text; a null text is skipped.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null) {
                onChange(text.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }

    })
}

/**
 * Returns the animator unstarted, with ValueAnimator's default duration unless the caller sets
 * one. On each frame, ArgbEvaluator blends the two colors, and the result tints the button's
 * background with SRC_ATOP, colouring only the drawable's painted pixels.
 */
fun AppCompatButton.transformToColor(startColor: Int, newColor: Int): Animator {
    val colorEvaluator = ArgbEvaluator()

    val animator = ValueAnimator()

    animator.setIntValues(startColor, newColor)
    animator.setEvaluator(colorEvaluator)
    animator.addUpdateListener {
        background.setColorFilter(PorterDuffColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP))
    }

    return animator
}

/**
 * Same as transformToColor but for any View. The view must have a background drawable while frames
 * run.
 */
fun View.transformBackgroundToColor(startColor: Int, newColor: Int): Animator {
    val colorEvaluator = ArgbEvaluator()

    val animator = ValueAnimator()

    animator.setIntValues(startColor, newColor)
    animator.setEvaluator(colorEvaluator)
    animator.addUpdateListener {
        background.setColorFilter(PorterDuffColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP))
    }

    return animator
}
