/*
 * Draws the app under a transparent or white status bar and records the bar height and the display
 * cutout for layout. configure sets the layout-fullscreen and light-icon flags and, on Android P
 * and later, captures the cutout. The other two entry points only change the bar colour. Each
 * entry point clears FLAG_TRANSLUCENT_STATUS through setWindowFlag so that statusBarColor takes
 * effect, then recomputes titleBarHeightPixels.
 */
package app.mad.libs.uicomponents.config

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowManager

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.context.ContextualPixelDimension

class StatusBarUIConfig : ActivityUIConfig {

    /**
     * Only configure sets this, and only on API 28+. It stays null before configure runs or while
     * the decor view is not attached, since rootWindowInsets is then null.
     */
    var cutout: DisplayCutout? = null
        private set
    /**
     * Starts from the status_bar_height dimension and is replaced by the first cutout rectangle's
     * height when one exists.
     */
    var titleBarHeightPixels: Int = 0
        private set

    var translucentBar = false
        private set

    override fun configure(activity: Activity) {
        translucentBar = true
        activity.window.let {
            // This assignment replaces all earlier visibility flags, so the light-status-bar bit
            // must be OR'd in afterwards rather than before.
            it.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            it.statusBarColor = Color.TRANSPARENT
            // A light status bar gives dark icons, which stay readable over the transparent bar.
            it.decorView.systemUiVisibility =  it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cutout = it.decorView?.rootWindowInsets?.displayCutout
            }
            setStatusBarHeight(activity, it)
        }
    }

    override fun setBarToWhite(activity: Activity) {
        translucentBar = true
        activity.window.let {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            it.statusBarColor = Color.WHITE
            setStatusBarHeight(activity, it)
        }
    }

    override fun setBarToTranslucent(activity: Activity) {
        translucentBar = true
        activity.window.let {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            it.statusBarColor = Color.TRANSPARENT
            setStatusBarHeight(activity, it)
        }
    }

    private fun setStatusBarHeight(context: Context, window: Window) {
        // getDimension returns float pixels and toInt truncates, so 24.75 becomes 24.
        titleBarHeightPixels = ContextualPixelDimension(R.dimen.status_bar_height).get(context).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = window.decorView?.rootWindowInsets?.displayCutout

            // The Elvis operator makes missing insets or a missing cutout count as zero
            // rectangles, which keeps the default height.
            if (displayCutout?.boundingRects?.size ?: 0 > 0) {
                titleBarHeightPixels = displayCutout?.boundingRects?.get(0)?.height()
                    ?: titleBarHeightPixels
            }
        }
    }


    private fun setWindowFlag(
        activity: Activity,
        bits: Int,
        on: Boolean,
    ) {
        val win: Window = activity.window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // Clears only the given bits and leaves the other window flags as they were.
            winParams.flags = winParams.flags and bits.inv()
        }
        // The edited params must be assigned back for the window to apply them.
        win.attributes = winParams
    }

    fun displayCutoutHeight(): Int? {
        // Reads the cutout cached by configure, not the live insets. Returns null below API 28,
        // before configure, or when there are no rectangles.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cutout?.boundingRects?.getOrNull(0)?.height() else null
    }
}
