/*
 * Adapts a list of colour swatches to a RecyclerView, showing at most maxItems of them and, when
 * there are more, one extra text cell that counts the rest. updateSwatches stores the full list in
 * allList, and updateAdapter copies its first maxItems entries into activeList. Item count, view
 * types and binding all read these two lists, so both must be refilled before notifyDataSetChanged
 * runs.
 */
package app.mad.libs.uicomponents.options.preview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.ColourSwatch

import kotlin.math.min

class ColourSwatchPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activeList = ArrayList<ColourSwatch>()
    private val allList = ArrayList<ColourSwatch>()
    val activeSwatches: List<ColourSwatch>
        get() = activeList
    val allSwatches: List<ColourSwatch>
        get() = allList

    var maxItems: Int = 5

    /**
     * With maxItems 5 and 8 swatches, activeList holds 5 and the count is 6, with position 5 as
     * the text cell; with exactly 5 swatches there is no text cell.
     */
    override fun getItemCount(): Int {
        if (allList.size > maxItems) {
            return activeList.size + 1
        }

        return activeList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (allList.size > maxItems && position == itemCount - 1) {
            return VIEW_TYPE_TEXT
        }
        return VIEW_TYPE_SWATCH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SWATCH) {
            ProductColourViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_swatch_preview_item, parent, false)
        )
        } else {
            ProductColourMoreTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_swatch_more_text_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductColourViewHolder) {
            // Only the swatch at position 0 is bound as active.
            holder.update(activeList[position], (position == 0))
        } else if (holder is ProductColourMoreTextViewHolder) {
            holder.moreCount(allList.size - activeList.size)
        }
    }

    fun updateSwatches(swatches: List<ColourSwatch>) {
        allList.clear()
        allList.addAll(swatches)

        updateAdapter()
    }

    private fun updateAdapter() {
        if (!allList.isEmpty()) {
            activeList.clear()
            // min keeps subList in range when there are fewer swatches than maxItems. An empty
            // allList skips this block, leaving activeList and the shown rows unchanged.
            activeList.addAll(allList.subList(0, min(maxItems, allList.size)))
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val VIEW_TYPE_SWATCH = 0
        private const val VIEW_TYPE_TEXT = 1
    }

    fun updateMaxItems(maxColours: Int) {
        if (maxColours != maxItems) {
            maxItems = maxColours
            updateAdapter()
        }
    }
}
