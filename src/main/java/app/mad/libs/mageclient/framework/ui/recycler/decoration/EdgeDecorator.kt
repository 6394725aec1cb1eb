/*
 * Adds extra space before the first item and after the last item along a horizontal or vertical
 * axis. Every other side and item gets offsets equal to its view's own padding. getItemOffsets
 * reads the item's view type from the adapter and caches a padding snapshot per view type in
 * basePaddingMap. It then picks the first-item, last-item or plain case.
 */
package app.mad.libs.mageclient.framework.ui.recycler.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EdgeDecorator constructor(private val leadingEdgePadding: Int, private val trailingEdgePadding: Int,
                                private val horizontal: Boolean = true, private val firstItem: Boolean = true,
                                private val lastItem: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * The first view seen for a view type fixes the padding for every later item of that type.
     * Padding changed on views afterwards is not picked up.
     */
    private val basePaddingMap = mutableMapOf<Int, ViewTypePadding>()

    /**
     * Uses one value for both the leading and trailing edges.
     */
    constructor (edgePadding: Int, horizontal: Boolean = true, firstItem: Boolean = true, lastItem: Boolean = true)
        : this(edgePadding, edgePadding, horizontal, firstItem, lastItem)

    private data class ViewTypePadding(val paddingLeft: Int?, val paddingRight: Int?, val paddingTop: Int?,
                                       val paddingBottom: Int?) {

        constructor(view: View) :
            this(
                view.paddingLeft,
                view.paddingRight,
                view.paddingTop,
                view.paddingBottom
            )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // Views with no adapter position, such as ones being removed, get no offsets beyond what
        // super set.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Null when the RecyclerView has no adapter. Padding is then read from the view each call
        // and never cached.
        val itemViewType = parent.adapter?.getItemViewType(childAdapterPosition)

        val padding = if (basePaddingMap.containsKey(itemViewType)) {
            basePaddingMap[itemViewType]
        } else {
            ViewTypePadding(view).apply {
                itemViewType?.let { basePaddingMap[itemViewType] = this }
            }
        }

        val paddingLeft = padding?.paddingLeft
        val paddingRight = padding?.paddingRight
        val paddingTop = padding?.paddingTop
        val paddingBottom = padding?.paddingBottom

        when {
            // The first-item case is checked first. With one item (itemCount 1, position 0) and
            // firstItem true, only the leading edge padding applies and the trailing edge padding
            // is skipped.
            firstItem && childAdapterPosition == 0 -> {
                when (horizontal) {
                    // Leading edge padding replaces left when horizontal and top when vertical.
                    // The other three sides keep the view's cached padding.
                    true -> outRect.set(leadingEdgePadding, paddingTop ?: 0, paddingRight ?: 0, paddingBottom ?: 0)
                    false -> outRect.set(paddingLeft ?: 0, leadingEdgePadding, paddingRight ?: 0, paddingBottom ?: 0)
                }
            }
            // The itemCount > 0 check keeps position 0 from matching itemCount - 1 = -1 logic on
            // an empty state.
            lastItem && itemCount > 0 && childAdapterPosition == itemCount - 1 -> {
                when (horizontal) {
                    true -> outRect.set(paddingLeft ?: 0, paddingTop ?: 0, trailingEdgePadding, paddingBottom ?: 0)
                    false -> outRect.set(paddingLeft ?: 0, paddingTop ?: 0, paddingRight ?: 0, trailingEdgePadding)
                }
            }
            else -> outRect.set(paddingLeft ?: 0, paddingTop ?: 0, paddingRight ?: 0, paddingBottom ?: 0)
        }
    }
}
