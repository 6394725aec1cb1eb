/*
 * Gives an Animator a single callback that runs when the animation finishes, whether it ends
 * normally or is cancelled.
 */
package app.mad.libs.uicomponents.animations

import android.animation.Animator

fun Animator.onComplete(onComplete: (anim: Animator) -> Unit) {
    this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) = onComplete(animation)

        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animator runs
        // onComplete twice.
        override fun onAnimationCancel(animation: Animator) = onComplete(animation)

        override fun onAnimationRepeat(animation: Animator) {}
    })
}
