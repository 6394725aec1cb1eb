/*
 * Adapts Animator's four-method listener to optional lambdas, so a caller passes only the events
 * it needs.
 */
package app.mad.libs.mageclient.framework.ui

import android.animation.Animator

fun Animator.addProgressListener(
    onEnd: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null,
    onStart: ((Animator) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null
) = addListener(object : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
})
