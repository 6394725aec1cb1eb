/*
 * Adds an AnimatorListener that forwards each animation event to an optional lambda. Callers name
 * only the callbacks they need, and events with a null callback are ignored.
 */
package app.mad.libs.uicomponents.util

import android.animation.Animator

fun Animator.addProgressListener(
    onEnd: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null,
    onStart: ((Animator) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null,
) {
    // Each call registers a separate listener, and earlier ones stay attached.
    addListener(object : Animator.AnimatorListener {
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
}
