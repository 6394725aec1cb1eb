/*
 * Works like the frame variant but with a ScrollView: it inflates its own layout holding a toolbar
 * and a scroll view, then redirects each addView overload into that scroll view once
 * containerInflated is true. Before that, during init, the container's own views attach directly
 * to this FrameLayout. A ScrollView accepts only one direct child and throws on a second, so
 * content added after inflation should be wrapped in a single view. The companion inflate builds
 * from a template, can hide the toolbar's left icon, and inflates the caller's layout inside.
 */
package app.mad.libs.uicomponents.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.annotation.LayoutRes

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.util.bindView

class AppBarScrollContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val appBar: AppToolBar by bindView(R.id.scroll_container_app_bar)

    private val scrollContainerScrollview: ScrollView by bindView(R.id.scroll_container_scrollview)

    // Once the own layout is inflated, added children go into the inner scroll view
    private var containerInflated = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.app_bar_scroll_container, this, true)

        // The flag is flipped only after the container's own layout is in place, so those views
        // are not rerouted.
        containerInflated = true

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AppBarScrollContainer, 0, 0)

        // A missing app_bar_title attribute gives null, which becomes an empty title.
        appBar.setTitle(attributes.getText(R.styleable.AppBarScrollContainer_app_bar_title) ?: "")

        attributes.recycle()
    }

    override fun addView(child: View) {
        // Views added after init go into the scroll view; a second such child makes ScrollView
        // throw IllegalStateException.
        if (containerInflated) scrollContainerScrollview.addView(child)
        else super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (containerInflated) scrollContainerScrollview.addView(child, index)
        else super.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (containerInflated) scrollContainerScrollview.addView(child, width, height)
        else super.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (containerInflated) scrollContainerScrollview.addView(child, params)
        else super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (containerInflated) scrollContainerScrollview.addView(child, index, params)
        else super.addView(child, index, params)
    }

    fun setTitle(title: String) {
        appBar.setTitle(title)
    }

    companion object {
        fun inflate(
            @LayoutRes layoutId: Int,
            container: ViewGroup,
            attachToParent: Boolean = false,
            inflater: LayoutInflater = LayoutInflater.from(container.context),
            hideLeftIcon: Boolean = false
        ): AppBarScrollContainer {
            // The template root must be an AppBarScrollContainer, or this cast fails.
            val frameLayout = inflater.inflate(
                R.layout.app_bar_scroll_container_template,
                container,
                attachToParent
            ) as AppBarScrollContainer

            if (hideLeftIcon) {
                frameLayout.appBar.hideLeftIcon()
            }

            // The caller's content reaches the scroll view through the overridden addView.
            inflater.inflate(layoutId, frameLayout, true)

            return frameLayout
        }
    }
}
