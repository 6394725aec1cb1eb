/*
 * Wraps a ScrollView in a FrameLayout so a screen can be declared with a scrolling body in one
 * element. Init inflates the container's own layout, then sets containerInflated. From then on,
 * each addView overload forwards to the inner scroll view, while the inflation itself attaches
 * directly. ScrollView takes only one direct child, so content should be a single root view. The
 * companion inflate creates the container from a template and inflates the given layout into it.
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
import app.mad.libs.uicomponents.util.bindView

class ScrollContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val scrollContainer: ScrollView by bindView(R.id.scroll_container)

    // Once the own layout is inflated, added children go into the inner scroll view
    private var containerInflated = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.scroll_container, this, true)

        // The flag is set after inflation, so the scroll view itself becomes a direct child rather
        // than being added into itself.
        containerInflated = true
    }

    override fun addView(child: View) {
        if (containerInflated) scrollContainer.addView(child)
        else super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (containerInflated) scrollContainer.addView(child, index)
        else super.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (containerInflated) scrollContainer.addView(child, width, height)
        else super.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (containerInflated) scrollContainer.addView(child, params)
        else super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (containerInflated) scrollContainer.addView(child, index, params)
        else super.addView(child, index, params)
    }

    companion object {
        fun inflate(
            @LayoutRes layoutId: Int,
            container: ViewGroup,
            attachToParent: Boolean = false,
            inflater: LayoutInflater = LayoutInflater.from(container.context)
        ): ScrollContainer {
            // The template root must be a ScrollContainer; otherwise this cast throws
            // ClassCastException.
            val scrollContainer = inflater.inflate(
                R.layout.scroll_container_template,
                container,
                attachToParent
            ) as ScrollContainer

            // The inflater attaches the content through addView, which places it inside the scroll
            // view.
            inflater.inflate(layoutId, scrollContainer, true)

            return scrollContainer
        }
    }

}
