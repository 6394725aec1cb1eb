/*
 * Builds a FrameLayout that inflates its own layout, holding an app toolbar and an inner frame,
 * then sends each overridden addView overload into that inner frame. Children declared in XML or
 * added in code therefore end up in the inner frame, not beside the toolbar. The containerInflated
 * flag controls this. It is false while init inflates the container's own layout, so those views
 * attach here directly, and true from then on. The companion inflate builds the container from a
 * template, optionally hides the toolbar's left icon, and then inflates the caller's content into
 * it.
 */
package app.mad.libs.uicomponents.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.util.bindView

class AppBarFrameContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val appBar: AppToolBar by bindView(R.id.app_bar)

    private val frameContainerFrame: FrameLayout by bindView(R.id.frame_container_frame)

    // Once the own layout is inflated, added children go into the inner frame
    private var containerInflated = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.app_bar_frame_container, this, true)

        // The flag is set only after the inflate above returns; set earlier, the container's own
        // views would be routed into an inner frame that does not exist yet.
        containerInflated = true

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AppBarFrameContainer, 0, 0)

        // getText returns null when the attribute is absent, so the title falls back to an empty
        // string.
        appBar.setTitle(attributes.getText(R.styleable.AppBarFrameContainer_app_bar_title) ?: "")

        // The TypedArray is returned to the system here and must not be read afterwards.
        attributes.recycle()
    }

    override fun addView(child: View) {
        if (containerInflated) frameContainerFrame.addView(child)
        else super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (containerInflated) frameContainerFrame.addView(child, index)
        else super.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (containerInflated) frameContainerFrame.addView(child, width, height)
        else super.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (containerInflated) frameContainerFrame.addView(child, params)
        else super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (containerInflated) frameContainerFrame.addView(child, index, params)
        else super.addView(child, index, params)
    }

    fun setTitle(title: String) {
        appBar.setTitle(title)
    }

    fun setOnFilterClicked(onClick: () -> Unit) {
        appBar.setOnFilterClicked(onClick)
    }

    fun showFilterIcon(show: Boolean) {
        appBar.showFilterIcon(show)
    }

    companion object {
        fun inflate(
            @LayoutRes layoutId: Int,
            container: ViewGroup,
            attachToParent: Boolean = false,
            inflater: LayoutInflater = LayoutInflater.from(container.context),
            hideLeftIcon: Boolean = false
        ): AppBarFrameContainer {
            // The template's root must be an AppBarFrameContainer; any other root makes this cast
            // throw ClassCastException.
            val frameLayout = inflater.inflate(
                R.layout.app_bar_frame_container_template,
                container,
                attachToParent
            ) as AppBarFrameContainer

            if (hideLeftIcon) {
                frameLayout.appBar.hideLeftIcon()
            }

            // With attachToParent true, the inflater calls addView on the container, and the
            // overrides redirect the content into the inner frame.
            inflater.inflate(layoutId, frameLayout, true)

            return frameLayout
        }
    }
}
