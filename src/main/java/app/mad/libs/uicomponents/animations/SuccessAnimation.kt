/*
 * Lottie view that loads success.json when it is constructed and forwards the end of playback to
 * one stored callback. The listener is attached once in init and reads finishListener only when an
 * event fires, so a callback set after playback has started still runs.
 */
package app.mad.libs.uicomponents.animations

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the success animation once; onFinishAnimation's callback runs each time it ends or is
 * cancelled.
 */
class SuccessAnimation(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {

    private var finishListener: (() -> Unit)? = null

    init {
        setAnimation("success.json")
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                finishListener?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                finishListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun onFinishAnimation(onFinish: () -> Unit) {
        // Replaces any earlier callback, so only the latest one is called.
        finishListener = onFinish
    }
}
