/*
 * Shows a row of dot views, one per ViewPager2 page, and enlarges the dots around the current
 * scroll position. setPagerItems rebuilds the dot children together with a list of per-dot scale
 * values whenever the page count changes. The callback registered by setViewPager rewrites those
 * scales on every scroll and requests a redraw. onDraw then applies each scale to its dot image
 * and sets the layout width to the sum of the children's measured widths, while update hides the
 * row when there is at most one page.
 */
package app.mad.libs.uicomponents.pager

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import app.mad.libs.uicomponents.R

class PagerIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var callback: ViewPager2.OnPageChangeCallback? = null
    private var oldCount = 0
    /**
     * One scale per dot, index-aligned with the child views, so it must be rebuilt whenever the
     * children are.
     */
    private val items = mutableListOf<Float>()
    /**
     * Extra scale a fully selected dot gets on top of 1, so 0.5 draws it at 1.5 times size.
     */
    var scaleFactor = 0.5f
    private var scaleChange = false

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun update(viewPager: ViewPager2) {
        viewPager.adapter?.itemCount?.also { count ->
            if (count > 1) {
                setPagerItems(count)
                visibility = View.VISIBLE
            } else
                visibility = View.INVISIBLE
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        setPagerItems(viewPager.adapter?.itemCount ?: 0)

        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                items.forEachIndexed { index, item ->
                    items[index] = when (index) {
                        // Worked example: position 2, offset 0.25 and scaleFactor 0.5 give dot 2 a
                        // scale of 1.375, dot 3 a scale of 1.125 and every other dot 1.
                        position -> 1 + (1 - positionOffset) * scaleFactor
                        position + 1 -> 1 + positionOffset * scaleFactor
                        else -> 1f

                    }
                }

                scaleChange = true
                postInvalidate()
            }
        }.also {
            viewPager.registerOnPageChangeCallback(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
         // Scales and width are reapplied only after the child count changes or a scroll sets
         // scaleChange, so unrelated redraws skip the loop.
         if (childCount != oldCount || scaleChange) {
            oldCount = childCount
            val params = layoutParams

            val width = (0 until childCount).sumBy { index ->
                getChildAt(index).run {
                    measuredWidth
                }.also {
                    val scale = items.getOrNull(index) ?: 1f

                    getChildAt(index).findViewById<AppCompatImageView>(R.id.pager_dot).apply {
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }

            params.width = width
            layoutParams = params
            scaleChange = false
        }

        super.onDraw(canvas)
    }

    fun setPagerItems(itemCount: Int) {
        // An unchanged count keeps the existing dots and their current scales.
        if (itemCount == items.size) {
            // do nothing
        } else {
            (0 until itemCount).map { 1f }.apply {
                removeAllViews()
                items.clear()
                items.addAll(this)

                addItems(itemCount)
            }
        }
    }

    fun addItems(count: Int) {

        (0 until count).forEach { i ->
            addView(LayoutInflater.from(context)
                    .inflate(R.layout.pager_list_dot, this, false))
        }

        invalidate()
    }

}
