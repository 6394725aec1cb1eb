/*
 * Extensions on Android View that toggle or set its visibility, check whether it is on screen, and
 * fade it out before hiding it.
 */
package za.callelix.mrp.util

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.util.getScreenHeight
import app.mad.libs.uicomponents.util.getScreenWidth

fun View.toggleVisbility(standardOffState: Int = View.GONE) {
    this.visibility = when (this.visibility) {
        // INVISIBLE and GONE both turn into VISIBLE.
        View.VISIBLE -> standardOffState
        else -> View.VISIBLE
    }
}

fun View.isVisible(): Boolean {
    // isShown is false if this view or any ancestor is not VISIBLE.
    if (!isShown) return false

    val rect = Rect()
    this.getGlobalVisibleRect(rect)

    val screenWidth = getScreenWidth(context)
    val screenHeight = getScreenHeight(context)

    val globalRect = Rect(0, 0, screenWidth, screenHeight)
    // This is true only when the view's visible area overlaps the screen bounds.
    return rect.intersect(globalRect)
}

fun View.fadeAndHide(period: Long = 500L, delay: Long = 0) {
    // Alpha animates from its current value to 0 and stays there, so a view shown again later
    // still needs its alpha reset.
    ObjectAnimator.ofFloat(this, View.ALPHA, 0f).apply {
        duration = period
        startDelay = delay
        onComplete {
            this@fadeAndHide.visibility = View.GONE
        }
        start()
    }
}

fun View.setVisibilityFromBoolean(isVisible: Boolean, invisibleSetting: Int = View.GONE) {
    this.visibility = when (isVisible) {
        true -> View.VISIBLE
        else -> invisibleSetting
    }
}

/**
 * Hidden views are always set to GONE.
 */
fun setVisibilityOnViewsFromBoolean(isVisible: Boolean, vararg views: View) =
        views.forEach { it.setVisibilityFromBoolean(isVisible) }
