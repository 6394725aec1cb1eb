package app.mad.libs.mageclient.framework.ui.recycler.staticitem

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds vertical padding to items in the first row and horizontal padding depending on the item's column.
 */
class AdditionalPaddingGridDecorator(
    private val verticalPadding: Int? = null,
    private val horizontalPadding: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * With no GridLayoutManager both span values fall back to 1, so the full-span check below
     * returns early and no padding is added.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        val totalSpanCount = parent.getTotalSpanCount()
        val itemSpanSize = parent.getItemSpanSize(childAdapterPosition)

        // ignore if the view is full span
        if (totalSpanCount == itemSpanSize) return

        if (verticalPadding != null) {
            // Only adapter positions below the span count get vertical padding, at top and bottom;
            // every other item has it reset to 0.
            outRect.top = if (isInTheFirstRow(childAdapterPosition, totalSpanCount)) verticalPadding else 0
            outRect.bottom = if (isInTheFirstRow(childAdapterPosition, totalSpanCount)) verticalPadding else 0
        }

        if (horizontalPadding != null) {
            // Left padding goes to items starting in the first column, right padding to items
            // ending in the last column; e.g. with 2 spans, span index 0 gives left and 1 gives right.
            outRect.left = if (parent.leftMostColumn(childAdapterPosition, itemSpanSize, totalSpanCount)) horizontalPadding else 0
            outRect.right = if (parent.rightMostColumn(childAdapterPosition, itemSpanSize, totalSpanCount)) horizontalPadding else 0
        }
    }

    private fun isInTheFirstRow(position: Int, spanCount: Int): Boolean = position < spanCount

    private fun isFirstInRow(position: Int, spanCount: Int): Boolean = position % spanCount == 0

    private fun isLastInRow(position: Int, spanCount: Int): Boolean = isFirstInRow(position + 1, spanCount)

    private fun RecyclerView.getTotalSpanCount(): Int = (layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun RecyclerView.getItemSpanSize(position: Int): Int =
        (layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) ?: 1

    /**
     * True when the item's span index plus its span size reaches the last column, or when no grid
     * lookup is available.
     */
    private fun RecyclerView.rightMostColumn(position: Int, spanSize: Int, totalSpanCount: Int): Boolean {
        val lookup = (layoutManager as? GridLayoutManager)?.spanSizeLookup
        val rowIndex: Int = (layoutManager as? GridLayoutManager)
            ?.let {
                lookup?.getSpanIndex(position, totalSpanCount)?.plus(spanSize)?.rem(totalSpanCount)
            }
            ?: 0

        return rowIndex == 0
    }

    /**
     * True only when the item's span index is 0 (the first column), so without a grid lookup
     * this is false.
     */
    private fun RecyclerView.leftMostColumn(position: Int, spanSize: Int, totalSpanCount: Int): Boolean {
        val lookup = (layoutManager as? GridLayoutManager)?.spanSizeLookup
        val rowIndex: Int = (layoutManager as? GridLayoutManager)
            ?.let {
                (lookup?.getSpanIndex(position, totalSpanCount)?.plus(1))
            }
            ?: 0

        return rowIndex == 1
    }
}
