/*
 * Shows colour swatches in a RecyclerView, tracking one selected position and which rows count as
 * in stock. Replacing the swatch list runs a DiffUtil pass keyed on swatch id, while stock and
 * selection changes redraw single rows by position. Taps go through selectSwatch, which updates
 * the selection, redraws the old and new rows and then tells the client listener. Each row's
 * holder loads the swatch image with Glide and picks one of three indicators from availability and
 * selection.
 */
package app.mad.libs.uicomponents.options.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.ColourItemBitmapTransform
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.properties.Delegates

class ColourSwatchDetailAdapter :  RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    interface SwatchClickedListener {
        fun swatchSelected(swatch: ColourSwatch)
    }

    /**
     * Every assignment diffs the previous list against the new one through autoNotify.
     */
    private var allSwatches: List<ColourSwatch> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.id == n.id}
    }
    private val inStockIds: MutableList<Int> = mutableListOf()
    /**
     * Null means nothing has been selected yet.
     */
    private var selectedSwatchPosition: Int? = null
    private var ignoreOutOfStockFlag = false
    //client
    private var clickedListener: SwatchClickedListener? = null

    override fun getItemCount(): Int = allSwatches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProductColourViewHolder(inflater.inflate(R.layout.pdp_swatch_item_colour, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductColourViewHolder -> {
                val swatch = allSwatches[position]
                // The listener is reset on each bind, so it captures this bind's position and
                // swatch.
                holder.itemView.setOnClickListener {
                    selectSwatch(position, swatch)
                }
                // The bound position is looked up in inStockIds; the ignore flag makes every row
                // count as in stock.
                val inStock = inStockIds.contains(position) || ignoreOutOfStockFlag
                holder.update(swatch, inStock, if (selectedSwatchPosition == position) true else false)
            }
        }
    }

    /**
     * The old row is redrawn so its indicator clears, then the new one, and only after that is the
     * listener called.
     */
    private fun selectSwatch(position: Int, swatch: ColourSwatch) {
        val oldValue = selectedSwatchPosition
        selectedSwatchPosition = position
        if (oldValue != null) {
            notifyItemChanged(oldValue)
        }
        (notifyItemChanged(position))
        clickedListener?.swatchSelected(swatch)
    }

    /**
     * Does nothing once a selection exists, so a later external call cannot replace a tap.
     */
    fun selectFirstSwatch(position: Int) {
        if (selectedSwatchPosition == null) {
            val oldValue = selectedSwatchPosition
            selectedSwatchPosition = position
            if (oldValue != null) {
                notifyItemChanged(oldValue)
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Assigning fires the diff first; then every non-null id is appended without clearing, so
     * repeated calls can leave repeated ids.
     */
    fun updateSwatches(swatches: List<ColourSwatch>) {
        allSwatches = swatches
        allSwatches.forEach { swatch ->
            swatch.id?.let {
                inStockIds.add(it)
            }
        }
    }

    fun updateInStockSwatches(idList: List<Int>) {
        // Example: inStockIds [1, 2] and idList [2, 3] give added [3] and removed [1], so
        // notifyItemChanged runs for 1 and 3, each used as a position.
        val addedIds = idList - inStockIds
        val removedIds = inStockIds - idList
        inStockIds.clear()
        inStockIds.addAll(idList)
        val listToUpdate = (removedIds + addedIds)
        listToUpdate.forEach {
            notifyItemChanged(it)
        }
    }

    fun ignoreOutOfStockFlag(ignore : Boolean) {
        ignoreOutOfStockFlag = ignore
        // Every row's availability may change, so all rows are rebound.
        notifyDataSetChanged()
    }

    fun setSwatchClickedListener(listener: SwatchClickedListener) {
        clickedListener = listener
    }

    /**
     * Out-of-range indices, including negatives, return null instead of throwing.
     */
    fun swatchForIndex(index: Int): ColourSwatch? {
        if (index < 0 || index >= allSwatches.size) {
            return null
        }
        return allSwatches[index]
    }

    private class ProductColourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val skuImage: AppCompatImageView by bindView(R.id.product_swatch_item_image_container_pdp)
        val activeIndicator: AppCompatImageView by bindView(R.id.product_swatch_active_indicator_pdp)
        val unavailableIndicator:AppCompatImageView by bindView(R.id.product_swatch_unavailable_indicator_pdp)
        val unavailableActiveIndicator: AppCompatImageView by bindView(R.id.product_swatch_unavailable_selected_indicator_pdp)

        /**
         * Kept so setActive can tell which indicator to show.
         */
        private var isAvailable = true

        fun update(swatch: ColourSwatch, isAvailable: Boolean, isActive: Boolean) {
            // Without a url nothing is loaded and skuImage keeps what it had.
            swatch.url?.also { url ->
                val transform = ColourItemBitmapTransform(itemView.context)
                val requestOptions = RequestOptions().transform(transform)
                Glide.with(itemView.context).load(url).apply(requestOptions).into(skuImage)
            }
            // setAvailable must run first because setActive reads isAvailable and hides all
            // indicators before picking one.
            setAvailable(isAvailable)
            setActive(isActive)
        }

        private fun setAvailable(available: Boolean) {
            isAvailable = available
            if (available) {
                skuImage.alpha = 1.0f
                unavailableIndicator.visibility = View.INVISIBLE
            } else {
                skuImage.alpha = 0.4f
                unavailableIndicator.visibility = View.VISIBLE
            }
        }

        /**
         * Active and available shows the active indicator, active and unavailable the
         * unavailable-selected one, inactive and unavailable the unavailable one, and inactive and
         * available none.
         */
        fun setActive(active: Boolean) {
            activeIndicator.visibility = View.INVISIBLE
            unavailableIndicator.visibility = View.INVISIBLE
            unavailableActiveIndicator.visibility = View.INVISIBLE

            if (active && isAvailable) {
                activeIndicator.visibility = View.VISIBLE
            } else if (active && !isAvailable) {
                unavailableActiveIndicator.visibility = View.VISIBLE
            } else if (!active && !isAvailable){
                unavailableIndicator.visibility = View.VISIBLE
            }
        }
    }
}
