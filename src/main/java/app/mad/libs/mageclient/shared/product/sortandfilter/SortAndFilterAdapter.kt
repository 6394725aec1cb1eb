/*
 * Turns sort options and filter groups into a flat list of rows: section headers, a sort radio
 * group, and filter groups shown as checkboxes, colour swatches, size swatches or a price slider.
 * update() rebuilds the row models and notifies the list, and binding wires each holder's
 * callbacks to two PublishSubjects. Sort clicks go straight out through sortSelection(). Filter
 * changes arrive as a group key paired with that group's chosen items, and
 * filterSelectionListener() folds them into a per-group map. Open or closed state lives on the row
 * models, carries across rebuilds by key, and is written back by holders through OpenState.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.CategoryConditionType
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterGroup
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductPriceData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.mageclient.shared.product.sortandfilter.view.PLPSortRadioGroup
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.context.ContextualPixelSize
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.ColourListingSwatch
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter
import app.mad.libs.uicomponents.options.filter.listingcolour.ColourListingSwatchFilter
import app.mad.libs.uicomponents.options.filter.size.SizeSwatchFilter
import app.mad.libs.uicomponents.options.filter.slider.PriceSliderFilter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * When displayColoursAsCheckboxes is true, colour groups are shown as checkbox rows. A group whose
 * name also contains "size" still becomes a size row.
 */
class SortAndFilterAdapter(
    private val displayColoursAsCheckboxes: Boolean = false
) : RecyclerView.Adapter<SortAndFilterAdapter.SortOrFilterViewHolder>() {

    /**
     * Each view type id pairs one row subclass in getItemViewType with one holder in
     * onCreateViewHolder, so the two when blocks must stay in step.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SORT = 1
        private const val VIEW_TYPE_FILTER = 2
        private const val VIEW_TYPE_COLOUR = 3
        private const val VIEW_TYPE_SIZE = 4
        private const val VIEW_TYPE_PRICE = 5
    }

    /**
     * Set by update() and reset(). The next filter emission clears it and rebuilds the running
     * selection from currentFilterOptions instead of the earlier accumulated map.
     */
    private var isReset: Boolean = false

    /**
     * Extra bottom margin for the last row only. It is resolved against the item view in
     * padIfBottomItem.
     */
    private val bottomHeight = ContextualPixelSize(80)

    /**
     * Group key to that group's full item list from the last update(). After a reset it is the
     * base for the running selection, so groups the user has not touched keep the isSelected
     * values of their own items.
     */
    private var currentFilterOptions = mapOf<String, List<ProductFilterItem>>()

    private var currentSortOptions = listOf<ProductSortItem>()

    /**
     * Lets a holder read and write a row's isClosed flag without knowing the row type. Writes land
     * on the model, so rebinding and update() restore them.
     */
    private class OpenState(private val item: SortOrFilterItem) {

        fun update(isClosed: Boolean) {
            item.isClosed = isClosed
        }

        fun isClosed() = item.isClosed
    }

    /**
     * Rows in display order. getItemViewType and every setup method index it by adapter position.
     */
    private val sortOrFilterItems: MutableList<SortOrFilterItem> = mutableListOf()

    /**
     * Emits each sort option the user clicks. It has no replay, so a subscriber sees only clicks
     * made after it subscribes.
     */
    private val sortSubject: PublishSubject<ProductSortItem> = PublishSubject.create()

    /**
     * Emits a group key paired with the items now chosen in that group, each copied with
     * isSelected = true.
     */
    private val filterSubject: PublishSubject<Pair<String, List<ProductFilterItem>>> = PublishSubject.create()

    /**
     * Holders are recycled, so padIfBottomItem runs after every bind to reset margins and the
     * divider for the new position.
     */
    override fun onBindViewHolder(holder: SortOrFilterViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> setupHeaderViewHolder(holder, position)
            is SortViewHolder -> setupSortViewHolder(holder, position)
            is FilterViewHolder -> setupFilterViewHolder(holder, position)
            is SizeViewHolder -> setupSizeViewHolder(holder, position)
            is ColourFilterViewHolder -> setupColourViewHolder(holder, position)
            is PriceFilterViewHolder -> setupPriceViewHolder(holder, position)
        }
        padIfBottomItem(holder, position)
    }

    private fun setupColourViewHolder(holder: ColourFilterViewHolder, position: Int) {
        // The type is checked again here; if the row at this position is not a Colour, the holder
        // is left unbound. The same pattern repeats in the other setup methods.
        if (sortOrFilterItems[position] is SortOrFilterItem.Colour){
            val options = (sortOrFilterItems[position] as SortOrFilterItem.Colour).filterOptions
            // Each emission replaces the whole entry for this group key in the running selection
            // kept by filterSelectionListener.
            holder.filterOptions(options, OpenState(sortOrFilterItems[position])) { list ->
                filterSubject.onNext(options.groupKey to list)
            }
        }
    }

    private fun setupSizeViewHolder(holder: SizeViewHolder, position: Int) {
        if (sortOrFilterItems[position] is SortOrFilterItem.Size) {
            val options = (sortOrFilterItems[position] as SortOrFilterItem.Size).filterOptions
            holder.sizeOptions(options, OpenState(sortOrFilterItems[position])) { list ->
                filterSubject.onNext(options.groupKey to list)
            }
        }
    }

    private fun setupFilterViewHolder(holder: FilterViewHolder, position: Int) {
        if (sortOrFilterItems[position] is SortOrFilterItem.Checkbox){
            val options = (sortOrFilterItems[position] as SortOrFilterItem.Checkbox).filterOptions
            holder.filterOptions(options, OpenState(sortOrFilterItems[position])){ list ->
                filterSubject.onNext(options.groupKey to list)
            }
        }
    }

    private fun setupSortViewHolder(holder: SortViewHolder, position: Int) {
        if (sortOrFilterItems[position] is SortOrFilterItem.Sort) {
            val options = (sortOrFilterItems[position] as SortOrFilterItem.Sort).sortOptions
            holder.sortOptions(options) {
                sortSubject.onNext(it)
            }
        }
    }

    private fun setupHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        if (sortOrFilterItems[position] is SortOrFilterItem.Header) {
            val title = (sortOrFilterItems[position] as SortOrFilterItem.Header).title
            holder.title(title)
        }
    }

    /**
     * The price row's group key was lowercased in update(). Only non-empty lists are emitted;
     * buildPriceFilter returns two entries.
     */
    private fun setupPriceViewHolder(holder: PriceFilterViewHolder, position: Int) {
        if (sortOrFilterItems[position] is SortOrFilterItem.Price) {
            val price = (sortOrFilterItems[position] as SortOrFilterItem.Price)
            holder.filterOptions(price, OpenState(sortOrFilterItems[position])) { list ->
                if (list.isNotEmpty()) filterSubject.onNext(price.groupKey to list)
            }
        }
    }


    /**
     * Hides the divider on the last row and gives it a bottom margin; every other row is reset to
     * no margin and a visible divider. For example, with 5 rows only position 4 is padded. The
     * cast throws if the item view's layout params are not MarginLayoutParams. A layout without
     * bottom_divider is skipped by the null-safe calls.
     */
    private fun padIfBottomItem(holder: SortOrFilterViewHolder, position: Int) {
        val bottomBuffer = bottomHeight.get(holder.itemView)
        val lp: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val divider = holder.itemView.findViewById<View>(R.id.bottom_divider)
        if (position == itemCount - 1) {
            lp.bottomMargin = bottomBuffer.toInt()
            divider?.visibility = View.GONE
        } else {
            lp.bottomMargin = 0
            divider?.visibility = View.VISIBLE
        }
        // The params are assigned back so the view requests a new layout with the changed margin.
        holder.itemView.layoutParams = lp
    }

    /**
     * Only the six constants returned by getItemViewType reach here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOrFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(inflater.inflate(HeaderViewHolder.Layout, parent, false))
            VIEW_TYPE_SORT -> SortViewHolder(inflater.inflate(SortViewHolder.Layout, parent, false))
            VIEW_TYPE_FILTER -> FilterViewHolder(inflater.inflate(FilterViewHolder.Layout, parent, false))
            VIEW_TYPE_COLOUR -> ColourFilterViewHolder(inflater.inflate(ColourFilterViewHolder.Layout, parent, false))
            VIEW_TYPE_SIZE -> SizeViewHolder(inflater.inflate(SizeViewHolder.Layout, parent, false))
            VIEW_TYPE_PRICE -> PriceFilterViewHolder(inflater.inflate(PriceFilterViewHolder.Layout, parent, false))
            else -> throw Exception("Invalid View Type")
        }
    }

    /**
     * Rebuilds the sort and filter items from the given options, keeping the open state of items with the same key.
     */
    fun update(sortOptions: List<ProductSortItem>, filterOptions: List<ProductFilterGroup>, productPriceData: ProductPriceData? = null) {
        currentSortOptions = sortOptions
        currentFilterOptions = filterOptions.map { it.groupKey to it.filters }.toMap()

        // The next filter emission after a rebuild re-bases on the new currentFilterOptions.
        isReset = true

        // Open states are captured by key before the rows are cleared. Both headers use the key
        // "header", so toMap keeps the later header's state, and both headers are then given it.
        val openStates = sortOrFilterItems.map { it.key to it.isClosed }.toMap()

        sortOrFilterItems.clear()

        // The sort section, header included, is added only when there are sort options.
        if (sortOptions.isNotEmpty()) {
            with(sortOrFilterItems) {
                add(SortOrFilterItem.Header("header", "Sort By"))
                add(SortOrFilterItem.Sort("sort", sortOptions))
            }
        }
        if (filterOptions.isNotEmpty()) {
            sortOrFilterItems.add(SortOrFilterItem.Header("header", "Filter By"))
            sortOrFilterItems.addAll(filterOptions.map {
                // Branches are tested in order and names are lowercased first. A group named
                // "Colour Size" becomes a size row, and price comes after colour.
                when {
                    it.group.toLowerCase().contains("size") -> {
                        SortOrFilterItem.Size(it.groupKey, it.groupKey, it.group, it)
                    }
                    it.group.toLowerCase().contains("colour") && !displayColoursAsCheckboxes -> {
                        SortOrFilterItem.Colour(it.groupKey, it.groupKey, it.group, it)
                    }
                    it.group.toLowerCase().contains("price") -> {
                        // With no productPriceData this branch yields null, and filterNotNull
                        // drops it, so the price group gets no row. Both its key and its group key
                        // are lowercased.
                        productPriceData?.let { priceData ->
                            SortOrFilterItem.Price(it.groupKey.toLowerCase(), it.groupKey.toLowerCase(), it.group, priceData, it)
                        }
                    }
                    else -> SortOrFilterItem.Checkbox(it.groupKey, it.groupKey, it.group, it)
                }
            }.filterNotNull())
        }

        // Rows whose key existed before take their old state back; new rows keep the default,
        // isClosed = true.
        sortOrFilterItems.forEach { it.isClosed = openStates[it.key] ?: it.isClosed }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = sortOrFilterItems.size

    /**
     * The when is exhaustive over the sealed class, so adding a row subclass forces a new branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (sortOrFilterItems[position]) {
            is SortOrFilterItem.Header -> VIEW_TYPE_HEADER
            is SortOrFilterItem.Sort -> VIEW_TYPE_SORT
            is SortOrFilterItem.Checkbox -> VIEW_TYPE_FILTER
            is SortOrFilterItem.Colour -> VIEW_TYPE_COLOUR
            is SortOrFilterItem.Size -> VIEW_TYPE_SIZE
            is SortOrFilterItem.Price -> VIEW_TYPE_PRICE
        }
    }

    fun sortSelection(): Observable<ProductSortItem> {
        return sortSubject
    }

    /**
     * The scan starts from an empty map, which it emits first, so subscribers get an empty list at
     * once. Each emission (key, list) replaces that key's entry; after a reset,
     * currentFilterOptions is the base instead. Example: after update(), A=[a1 selected] and
     * B=[b1, b2]. Picking b2 emits (B, [b2]), giving [a1, b2]. Clearing A then emits (A, []),
     * giving [b2]. Each call builds a new chain, but all chains share isReset, and the first to
     * see an emission clears it.
     */
    fun filterSelectionListener(): Observable<List<ProductFilterItem>> {
        return filterSubject.scan(emptyMap<String, List<ProductFilterItem>>()) { t1, t2 ->
            if (isReset) {
                isReset = false
                return@scan currentFilterOptions + t2
            }
            t1 + t2
        }.map { it.values.flatten().filter { it.isSelected } }
    }

    /**
     * Keys both lists by id, lets new entries override existing ones, then keeps only the selected
     * ones. Example: existing [x selected, y selected] and new [y unselected, z selected] give [x,
     * z].
     */
    fun createFilterList(newFilter: List<ProductFilterItem>, existingFilter: List<ProductFilterItem>): List<ProductFilterItem> {
        val newFilters = newFilter.associateBy { it.id }
        val existingFilters = existingFilter.associateBy { it.id }
        return existingFilters.plus(newFilters).values.toList().filter { it.isSelected }.distinctBy { it.id }
    }

    /**
     * Only sets the flag; the rows are not rebuilt and the list is not notified. The effect shows
     * on the next filter emission.
     */
    fun reset() {
        isReset = true
    }

    private class HeaderViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.filter_by_header
        }

        private val filterTitle: TextView by bindView(R.id.filter_title)

        fun title(title: String) {
            filterTitle.text = title
        }
    }

    private class SortViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.plp_sort_radio_group
        }

        private val plpSortGroup: PLPSortRadioGroup by bindView(R.id.plp_sort_group)

        /**
         * Each option is passed with its own isSelected state. The click position is ignored, and
         * only the option is forwarded.
         */
        fun sortOptions(productSortItems: List<ProductSortItem>, optionSelected: (ProductSortItem) -> Unit) {
            plpSortGroup.setOptionsWithSelectionState(productSortItems.map { it to it.isSelected })
            plpSortGroup.setOnOptionClicked { option: ProductSortItem, position: Int ->
                optionSelected(option)
            }
        }

    }

    private class FilterViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.filter_checkbox_group
        }

        private val filters: CheckboxFilter by bindView(R.id.filters)

        /**
         * Each item becomes a CheckboxData that includes its item count, and the group's stored
         * closed state sets the initial visibility. Entries in the updated list are matched back
         * to the group's items by id and copied as selected; ids with no match are dropped. Hiding
         * or showing the group is written back through OpenState.
         */
        fun filterOptions(filterGroup: ProductFilterGroup, openState: OpenState, filtersSelect: (List<ProductFilterItem>) -> Unit) {
            val swatches = filterGroup.filters.map {
                CheckboxData(it.id, it.label, it.isSelected, it.itemCount)
            }
            filters.updateWithSwatches(swatches, openState.isClosed())
            filters.setTitle(filterGroup.group)
            filters.setSwatchListUpdatedListener { dataList: List<CheckboxData> ->
                filtersSelect(dataList.mapNotNull { data ->
                    filterGroup.filters.find { it.id == data.id }?.copy(isSelected = true)
                })
            }
            filters.setOnHiddenOrShown { openState.update(it) }
        }
    }

    private class ColourFilterViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.filter_colour_group
        }

        private val colourFilters: ColourListingSwatchFilter by bindView(R.id.colour_filters)

        /**
         * Works like the checkbox holder, but matches by colourId and always uses the title
         * "Colour" rather than the group name.
         */
        fun filterOptions(filterGroup: ProductFilterGroup, openState: OpenState, filtersSelect: (List<ProductFilterItem>) -> Unit) {
            val swatches = filterGroup.filters.map {
                ColourListingSwatch(it.swatchUrl, it.displayColour, it.label, it.id, it.isSelected)
            }
            colourFilters.updateWithSwatches(swatches, openState.isClosed())
            colourFilters.setTitle("Colour")
            colourFilters.setSwatchListUpdatedListener { dataList: List<ColourListingSwatch> ->
                filtersSelect(dataList.mapNotNull { data ->
                    filterGroup.filters.find { it.id == data.colourId }?.copy(isSelected = true)
                })
            }
            colourFilters.setOnHiddenOrShown { openState.update(it) }
        }

    }

    private class SizeViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.filter_swatch_size_item
        }

        private val filterSizeSwatchFilter: SizeSwatchFilter by bindView(R.id.filter_size_swatch_filter)


        /**
         * Works like the checkbox holder, using size swatches built from id, label and selection.
         * The title is set before the swatches.
         */
        fun sizeOptions(filterGroup: ProductFilterGroup, openState: OpenState, filtersSelect: (List<ProductFilterItem>) -> Unit) {
            filterSizeSwatchFilter.setTitle(filterGroup.group)
            val swatches = filterGroup.filters.map {
                SizeSwatch(it.id, it.label, it.isSelected)
            }
            filterSizeSwatchFilter.updateWithSwatches(swatches, openState.isClosed())
            filterSizeSwatchFilter.setSwatchListUpdatedListener { dataList: List<SizeSwatch> ->
                filtersSelect(dataList.mapNotNull { data ->
                    filterGroup.filters.find { it.id == data.id }?.copy(isSelected = true)
                })
            }
            filterSizeSwatchFilter.setOnHiddenOrShown { openState.update(it) }

        }
    }

    private class PriceFilterViewHolder(itemView: View) : SortOrFilterViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.filter_price_group
        }

        private val priceFilter: PriceSliderFilter by bindView(R.id.price_slider)

        /**
         * The slider gets the full range and the current range from the row's price data. Every
         * price update is turned into a two-item filter by buildPriceFilter.
         */
        fun filterOptions(price: SortOrFilterItem.Price, openState: OpenState, filtersSelect: (List<ProductFilterItem>) -> Unit) {
            priceFilter.updateWithPrices(
                price.priceData.minPrice,
                price.priceData.maxPrice,
                price.priceData.currentMinPrice,
                price.priceData.currentMaxPrice
            )
            priceFilter.setTitle("Prices")
            priceFilter.setOnHiddenOrShown { openState.update(it) }
            priceFilter.setOnPricesUpdated { minMaxPrice: Pair<Float, Float> ->
                filtersSelect(buildPriceFilter(price, minMaxPrice))
            }
        }

        /**
         * Builds the from and to bounds as two filter items under the lowercased price group key.
         * Each bound's value is turned into text and used as both of the first two arguments. For
         * example, (10.0f, 250.5f) gives "10.0" with conditionType from and "250.5" with
         * conditionType to.
         */
        fun buildPriceFilter(price: SortOrFilterItem.Price, minMaxPrice: Pair<Float, Float>): List<ProductFilterItem> {
            return listOf(
                ProductFilterItem(
                    minMaxPrice.first.toString(),
                    minMaxPrice.first.toString(),
                    price.groupKey,
                    true,
                    null,
                    null,
                    conditionType = CategoryConditionType.from
                ),
                ProductFilterItem(
                    minMaxPrice.second.toString(),
                    minMaxPrice.second.toString(),
                    price.groupKey,
                    true,
                    null,
                    null,
                    conditionType = CategoryConditionType.to
                )
            )
        }
    }

    /**
     * The internal constructor limits subclassing to this module; every holder here extends it.
     */
    abstract class SortOrFilterViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row models. key carries isClosed across update(), and isClosed defaults to true, so new rows
     * start closed. Header and Sort rows use the fixed keys "header" and "sort".
     */
    private sealed class SortOrFilterItem(
        val key: String,
        var isClosed: Boolean = true) {

        class Header constructor(key: String, val title: String) : SortOrFilterItem(key = key)
        class Sort constructor(key: String, val sortOptions: List<ProductSortItem>) : SortOrFilterItem(key = key)

        class Checkbox constructor(key: String, val groupKey: String, val title: String, val filterOptions: ProductFilterGroup) : SortOrFilterItem(key = key)

        class Colour constructor(key: String, val groupKey: String, val title: String, val filterOptions: ProductFilterGroup) : SortOrFilterItem(key = key)

        class Size constructor(key: String, val groupKey: String, val title: String, val filterOptions: ProductFilterGroup) : SortOrFilterItem(key = key)

        class Price constructor(key: String, val groupKey: String, val title: String, val priceData: ProductPriceData, val filterOptions: ProductFilterGroup) : SortOrFilterItem(key = key)
    }

}
