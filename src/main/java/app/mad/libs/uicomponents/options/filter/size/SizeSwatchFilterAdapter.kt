/*
 * Shows size swatches as tappable chips in a RecyclerView and reports the current selection to a
 * listener after each tap. Three lists share the state: allSwatches holds the last accepted input,
 * visibleSwatches is what the adapter actually lists (empty while hidden), and selectedSwatches
 * tracks toggles. updateSwatches supplies data and resets selection; hide and show only swap the
 * visible list. The view holder draws a circle or rectangle, black when selected and white
 * otherwise.
 */
package app.mad.libs.uicomponents.options.filter.size

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.dpToPx
import app.mad.libs.uicomponents.util.getColorResource

class SizeSwatchFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept so that show() can restore the rows and updateSwatches can compare ids against the
     * previous input.
     */
    private val allSwatches = mutableListOf<SizeSwatch>()
    /**
     * Seeded from each swatch's isSelected flag in updateSwatches, then changed only by taps.
     */
    private val selectedSwatches = mutableListOf<SizeSwatch>()
    private val visibleSwatches = mutableListOf<SizeSwatch>()

    private var isCircle: Boolean = false
    private var clickedListener: SwatchListUpdatedListener? = null

    /**
     * Counts only visible rows, so after hide() the list has zero items.
     */
    override fun getItemCount(): Int = visibleSwatches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_swatch_item_size, parent, false)

        return ProductSizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductSizeViewHolder) {

            val selectedItem = visibleSwatches[position]

            // The click lambda captures the item bound here, so a recycled holder toggles its new
            // item and not the old one.
            holder.itemView.setOnClickListener { selectSwatch(holder, selectedItem) }

            holder.update(
                    visibleSwatches[position],
                    isCircle,
                    selectedSwatches.contains(visibleSwatches[position])
            )

            // The fade runs on every bind, including every rebind caused by notifyDataSetChanged.
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in))
        }
    }

    private fun selectSwatch(holder: ProductSizeViewHolder, selectedItem: SizeSwatch) {
        // Toggles from the holder's flag rather than list membership; the flag was set from that
        // membership in update.
        if (holder.isActivated) {
            holder.setActive(false)
            selectedSwatches.remove(selectedItem)
        } else {
            holder.setActive(true)
            selectedSwatches.add(selectedItem)
        }
        // The listener receives the adapter's own list, not a snapshot.
        clickedListener?.swatchesUpdated(selectedSwatches)
    }

    /**
     * Leaves allSwatches and the selection intact, so show() restores both.
     */
    fun hide() {
        visibleSwatches.clear()
        notifyDataSetChanged()
    }

    fun show() {
        visibleSwatches.clear()
        visibleSwatches.addAll(allSwatches)
        notifyDataSetChanged()
    }

    fun updateSwatches(swatches: List<SizeSwatch>, hidden: Boolean) {
        // State is replaced only when the id sequence differs: [S, M] after [S, M] is ignored,
        // even with new isSelected flags, keeping the user's taps. [M, S] after [S, M] resets
        // everything.
        if (swatches.size != allSwatches.size || swatches.filterIndexed { index, item ->
                    item.id != allSwatches[index].id
                }.isNotEmpty()) {

            // Use circles only when every size name has at most two characters, otherwise rectangles
            isCircle = !swatches.any { it.sizeName.length > 2 }

            selectedSwatches.clear()
            swatches.forEach { if (it.isSelected) selectedSwatches.add(it) }

            allSwatches.clear()
            allSwatches.addAll(swatches)

            visibleSwatches.clear()
            // With hidden true the data is stored but nothing is listed until show().
            if (!hidden) {
                visibleSwatches.addAll(swatches)
            }

            notifyDataSetChanged()
        }
    }

    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener) {
        this.clickedListener = listener
    }

    private class ProductSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val sizeText: TextView by bindView(R.id.swatch_size_text)
        private val swatchBackground: FrameLayout by bindView(R.id.swatch_size_background)

        /**
         * Mirrors the drawn state and is read by selectSwatch to decide the toggle direction.
         */
        var isActivated: Boolean = false

        private var isCircle: Boolean = false

        fun update(swatch: SizeSwatch, isCircle: Boolean, isActive: Boolean) {
            sizeText.text = swatch.sizeName
            this.isCircle = isCircle
            // Sets shape padding first; setActive then swaps in the drawable matching the
            // selection.
            setInitialBackground()
            setActive(isActive)
        }

        fun setActive(isActive: Boolean) {
            isActivated = isActive

            val foregroundColor = if (isActive) R.color.white else R.color.black

            // The four guarded branches cover every combination of the two flags.
            val backgroundResource = when {
                isActive && isCircle -> R.drawable.circle_black
                isActive && !isCircle -> R.drawable.rectangle_black
                !isActive && isCircle -> R.drawable.circle_white
                !isActive && !isCircle -> R.drawable.rectangle_white
                else -> R.drawable.circle_white
            }

            sizeText.apply {
                setTextColor(context.getColorResource(foregroundColor))
            }

            swatchBackground.apply {
                background = ResourcesCompat.getDrawable(
                        context.resources,
                        backgroundResource,
                        null)
            }
        }

        private fun setInitialBackground() {
            // Rectangles get 16dp of horizontal padding around longer names; circles get none.
            val padding = swatchBackground.context.dpToPx(16)
            swatchBackground.apply {
                background = if (isCircle) {
                    setPadding(0, 0, 0, 0)
                    ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.circle_white,
                            null)
                } else {
                    setPadding(padding, 0, padding, 0)
                    ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.rectangle_white,
                            null)
                }
            }
        }
    }

    /**
     * Called after each tap with the full current selection.
     */
    interface SwatchListUpdatedListener {
        fun swatchesUpdated(swatches: List<SizeSwatch>)
    }
}
