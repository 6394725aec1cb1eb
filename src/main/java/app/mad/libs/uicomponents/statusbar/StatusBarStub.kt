/*
 * A FrameLayout that inflates a stub layout, paints its background from a styleable attribute that
 * defaults to white, and hides itself unless the shared StatusBarUIConfig turns on translucentBar.
 * Once attached, it sets its own height to the config's titleBarHeightPixels, or to the platform
 * status bar height when no config is registered. The config is read again on attach, so its
 * current entry decides the height even though visibility was fixed in init.
 */
package app.mad.libs.uicomponents.statusbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.config.StatusBarUIConfig
import app.mad.libs.uicomponents.config.UIConfig

class StatusBarStub(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {

        LayoutInflater.from(context).inflate(R.layout.status_bar_stub, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusBarStub, 0, 0)

        val defaultColor: Int = ResourcesCompat.getColor(context.resources, R.color.white, null)
        setBackgroundColor(typedArray.getColor(R.styleable.StatusBarStub_status_bar_background, defaultColor))

        // The config map is keyed by the class's simple name, and either a missing entry or
        // translucentBar set to false hides the view.
        val statusBarUIConfig = UIConfig.config().configs[StatusBarUIConfig::class.java.simpleName] as StatusBarUIConfig?
        if (statusBarUIConfig == null || !statusBarUIConfig.translucentBar) {
            visibility = View.GONE
        }
        // Recycling comes after the last read from the typed array, which must not be used
        // afterwards.
        typedArray.recycle()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarUIConfig = UIConfig.config().configs[StatusBarUIConfig::class.java.simpleName] as StatusBarUIConfig?
        val statusBarHeight = statusBarUIConfig?.titleBarHeightPixels ?: this.statusBarHeight
        // Assigning layoutParams back, rather than only changing height, makes the view request a
        // new layout.
        layoutParams = layoutParams.apply { height = statusBarHeight }
    }

    val statusBarHeight: Int
        get() {
            // The platform dimen is looked up by name, and if the resource is absent the id is 0
            // and the height falls back to 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

}
