/*
 * Builds the rows of a composite recycler list for a bag screen and binds each row to its view.
 * updateItems splits bag entries into in-stock rows, then promo rows, then, when any entry is out
 * of stock, a header followed by the out-of-stock rows, and asks for a full redraw. The private
 * items list is the only source for position, count and view type. bindViewHolder wires each row's
 * callbacks into PublishSubjects, and callers subscribe to them through the Observable getters
 * near the end. Selection is kept both on each BagItemData and in selectedBagItems, keyed by id,
 * and updateItems and checkbox toggles keep the two in step.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.image.DrawableRefImage
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.detail.data.BagCheckboxUpdate
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagPromoItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter.BagItemsViewTypes.BagItemViewType
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter.BagItemsViewTypes.OutOfStockHeader
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter.BagItemsViewTypes.OutOfStockItem
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter.BagItemsViewTypes.PromoViewType

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BagItemsCompositeAdapter(
    recyclerAdapter: CompositeRecyclerAdapter
) : CompositeAdapter(recyclerAdapter) {

    override fun dataList(): List<*> = items

    private val items = mutableListOf<ListingItem>()
    /**
     * Copied into each row when the row is built, so a change only reaches existing rows through
     * setIsSelectable, which rebuilds them.
     */
    private var isSelectable = false
    private var removeAllHidden = false

    /**
     * Keyed by bag item id; an item whose id is null is never stored here, even when it is
     * checked.
     */
    internal val selectedBagItems = mutableMapOf<String, BagItemData>()
    private val onClickSubject: PublishSubject<BagItemData> = PublishSubject.create()
    private val onFindOutOfStockItemInStoreClicked: PublishSubject<BagItemData> = PublishSubject.create()
    private val selectedItemsSubject: PublishSubject<List<BagItemData>> = PublishSubject.create()
    private val removeAllPressedSubject: PublishSubject<Unit> = PublishSubject.create()
    private var quantityUpdateSubject: PublishSubject<BagQuantityUpdate> = PublishSubject.create()
    private var checkboxUpdateSubject: PublishSubject<BagCheckboxUpdate> = PublishSubject.create()

    /**
     * Counts from the isSelected flag on the rows, not from selectedBagItems, so a checked item
     * with a null id still counts. Promo and header rows are never counted; for example, 2 checked
     * in-stock rows and 1 checked out-of-stock row give 3.
     */
    fun selectedItemCount(): Int {
        val allSelectedBagItems = items.filterIsInstance(ListingItem.BagItem::class.java).filter { it.bagItem.isSelected == true }
        val allSelectedOutOfStockBagItems = items.filterIsInstance(ListingItem.OutOfStockBagItem::class.java).filter { it.bagItem.isSelected == true }
        return allSelectedBagItems.size + allSelectedOutOfStockBagItems.size
    }

    override fun getViewTypes(): List<ViewType> {
        return listOf(
            BagItemViewType,
            PromoViewType,
            OutOfStockHeader,
            OutOfStockItem,
        )
    }

    override fun viewType(position: Int): ViewType =
        when (items[position]) {
            is ListingItem.BagItem -> BagItemViewType
            is ListingItem.Promo -> PromoViewType
            is ListingItem.OutOfStockBagItem -> OutOfStockItem
            is ListingItem.OutOfStockHeader -> OutOfStockHeader
        }

    /**
     * In-stock and out-of-stock rows inflate the same layout into BagItemViewHolder; they differ
     * only in what bindViewHolder passes. Any ViewType not listed in getViewTypes throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            BagItemViewType -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.detail_bag_item, parent, false)
                BagItemViewHolder(view)
            }
            PromoViewType -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(PromoVirtualItemHolder.layout, parent, false)
                PromoVirtualItemHolder(view)
            }
            OutOfStockHeader -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(OutOfStockHeaderHolder.layout, parent, false)
                OutOfStockHeaderHolder(view)
            }
            OutOfStockItem -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.detail_bag_item, parent, false)
                BagItemViewHolder(view)
            }
            else -> throw Exception()
        }
    }


    /**
     * Each branch checks the holder's class before binding, so a holder of the wrong kind is left
     * unbound instead of failing a cast.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListingItem.BagItem -> {
                if (viewHolder is BagItemViewHolder) {
                    val bagItem = item.bagItem
                    updateBagItem(viewHolder, position, bagItem, item.isSelectable, item.isRegistry, item.isGuest, item.zeroAllowed)
                }
            }
            is ListingItem.OutOfStockBagItem -> {
                if (viewHolder is BagItemViewHolder) {
                    val bagItem = item.bagItem
                    // Out-of-stock rows always pass false for zero allowed, whatever was given to
                    // updateItems.
                    updateBagItem(viewHolder, position, bagItem, item.isSelectable, item.isRegistry, item.isGuest, false)
                }
            }
            is ListingItem.Promo -> {
                if (viewHolder is PromoVirtualItemHolder) {
                    val bagItem = item.bagItem
                    updatePromoItem(viewHolder, position, bagItem)
                }
            }
            is ListingItem.OutOfStockHeader -> {
                if (viewHolder is OutOfStockHeaderHolder) {
                    // Once hideRemoveAllButton has run, no method here sets this back to false, so
                    // the button stays hidden on every later bind.
                    if (removeAllHidden) {
                        viewHolder.hideRemoveAllButton()
                    } else {
                        // Each tap on the header's remove-all button emits Unit, which subscribers
                        // receive through removeAllPressed.
                        viewHolder.removeAllButton().clicks().drive {
                            removeAllPressedSubject.onNext(Unit)
                        }.disposedBy(DisposeBag())
                    }
                }
            }

        }
    }

    override fun itemCount(): Int {
        return items.size
    }

    /**
     * Binds only when the promo image is a DrawableRefImage; otherwise the holder keeps whatever
     * it showed before. The row is always passed false and a callback that does nothing.
     */
    private fun updatePromoItem(holder: PromoVirtualItemHolder, position: Int, promoItem: BagPromoItemData) {

        (promoItem.image as? DrawableRefImage)?.let {
            holder.update(promoItem.label, false, {}, it.ref)
        }

    }

    private fun updateBagItem(
        holder: BagItemViewHolder,
        position: Int,
        bagItem: BagItemData,
        isSelectable: Boolean,
        isRegistry: Boolean,
        isGuest: Boolean,
        isZeroAllowed: Boolean,
    ) {
        // On toggle, the item's isSelected flag is set, the map is updated, and the whole selected
        // list is emitted. For a registry guest, the toggled entry also gets a quantity written
        // into updatedQuantity if it has none. For everyone else, updatedQuantity is left as it
        // was, so the quantity computed below goes unused.
        holder.update(bagItem, isSelectable,
            onItemSelection = { isChecked ->
                bagItem.isSelected = isChecked
                // Registry guests may take at most what is still outstanding on the registry
                val quantity = if (isRegistry && isGuest) {
                    // A missing requested count is treated as 100. For example, requested 5 and
                    // fulfilled 2 allow 3: a bag quantity of 4 is capped to 3, while a bag
                    // quantity of 2 stays 2. An existing updatedQuantity always wins over both.
                    val quantityRequested = bagItem.quantityRequested ?: 100
                    val quantityAllowed = quantityRequested - (bagItem.quantityFulfilled ?: 0)
                    bagItem.updatedQuantity
                        ?: if (quantityAllowed > bagItem.quantity) bagItem.quantity else quantityAllowed
                } else bagItem.updatedQuantity ?: bagItem.quantity

                val bagItemId = bagItem.id
                if (isChecked && !selectedBagItems.containsKey(bagItemId)) {
                    // With a null id the item is checked on the row but stays out of the emitted
                    // selection.
                    bagItemId?.let {
                        selectedBagItems[it] = bagItem
                    }
                } else if (!isChecked && selectedBagItems.containsKey(bagItemId)) {
                    selectedBagItems.remove(bagItemId)
                }
                val selected = selectedBagItems.values.toList()

                selected.forEach { if (it.id == bagItem.id) it.updatedQuantity = it.updatedQuantity ?: if (isRegistry && isGuest) quantity else null }
                selectedItemsSubject.onNext(selected)
            },
            onQtyUpdated = { quantity -> quantityUpdateSubject.onNext(BagQuantityUpdate(bagItem, quantity)) },
            onCheckboxUpdated = { isChecked -> checkboxUpdateSubject.onNext(BagCheckboxUpdate(bagItem, isChecked)) },
            isRegistry = isRegistry,
            isGuest = isGuest,
            isZeroAllowed = isZeroAllowed,
        )
        // The image and the find-in-store button both emit the same item on onClickSubject, which
        // bagItemClicked exposes.
        holder.imageView.setOnClickListener { onClickSubject.onNext(bagItem) }
        holder.findInStoreButton.setOnClickListener { onClickSubject.onNext(bagItem) }
    }

    /**
     * Fully replaces the rows and does not diff them. For example, 2 in-stock entries, 1 promo and
     * 1 out-of-stock entry give rows 0–1 in stock, 2 promo, 3 header and 4 out of stock.
     */
    fun updateItems(
        items: List<BagItemData>,
        promoItems: List<BagPromoItemData>,
        couponState: CouponState = CouponState.Add,
        isRegistry: Boolean = false,
        isGuest: Boolean = false,
        zeroAllowed: Boolean = false,
    ) {
        val inStock = items.filter { it.isInStock }
        val outOfStock = items.filter { !it.isInStock }

        this.items.clear()

        // Uses the current isSelectable flag, which was set by the last setIsSelectable call.
        val inStockData = inStock.map { ListingItem.BagItem(it, isSelectable, isRegistry, isGuest, zeroAllowed) }
        // Brings selectedBagItems in line with the incoming isSelected flags, but only for
        // in-stock entries. Map entries for out-of-stock items are neither added nor removed here.
        inStockData.forEach { item ->
            if (item.bagItem.isSelected) {
                item.bagItem.id?.let { selectedBagItems[it] = item.bagItem }
            } else {
                selectedBagItems.remove(item.bagItem.id)
            }
        }
        this.items.addAll(inStockData)

        this.items.addAll(promoItems.map { ListingItem.Promo(it) })
        // The header is added only when at least one entry is out of stock, so the list never
        // shows an empty out-of-stock section.
        if (outOfStock.isNotEmpty()) {
            this.items.add(ListingItem.OutOfStockHeader)
            this.items.addAll(outOfStock.map { ListingItem.OutOfStockBagItem(it, isSelectable, isRegistry, isGuest) })
        }

        notifyDataSetChanged()
    }

    /**
     * Row fields are vals, so each bag row is rebuilt with the new flag while keeping its
     * registry, guest and zero flags. Promo and header rows are kept as they are.
     */
    fun setIsSelectable(isSelectable: Boolean) {
        this.isSelectable = isSelectable
        val newItems = items.map {
            when (it) {
                is ListingItem.BagItem -> ListingItem.BagItem(it.bagItem, isSelectable, it.isRegistry, it.isGuest, it.zeroAllowed)
                is ListingItem.OutOfStockBagItem -> ListingItem.OutOfStockBagItem(it.bagItem, isSelectable, it.isRegistry, it.isGuest)
                else -> it
            }
        }
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    fun hideRemoveAllButton() {
        removeAllHidden = true
        notifyDataSetChanged()
    }

    /**
     * Returns the subject itself, not a view narrowed to Observable like the other getters.
     */
    fun removeAllPressed() = removeAllPressedSubject

    fun bagItemClicked(): Observable<BagItemData> = onClickSubject

    fun selectedItems(): Observable<List<BagItemData>> = selectedItemsSubject

    fun quantityUpdated(): Observable<BagQuantityUpdate> = quantityUpdateSubject

    fun bagCheckboxUpdate(): Observable<BagCheckboxUpdate> = checkboxUpdateSubject

    /**
     * Singleton keys that viewType returns and viewHolderForType matches on; getViewTypes lists
     * all four.
     */
    sealed class BagItemsViewTypes : ViewType() {
        object BagItemViewType : BagItemsViewTypes()
        object PromoViewType : BagItemsViewTypes()
        object OutOfStockHeader : BagItemsViewTypes()
        object OutOfStockItem : BagItemsViewTypes()
    }

    /**
     * Row model behind items; OutOfStockBagItem has no zeroAllowed, because bindViewHolder always
     * passes false for those rows.
     */
    private sealed class ListingItem {
        class BagItem(val bagItem: BagItemData, val isSelectable: Boolean, val isRegistry: Boolean, val isGuest: Boolean, val zeroAllowed: Boolean) : ListingItem()
        class Promo(val bagItem: BagPromoItemData) : ListingItem()
        object OutOfStockHeader : ListingItem()
        class OutOfStockBagItem(val bagItem: BagItemData, val isSelectable: Boolean, val isRegistry: Boolean, val isGuest: Boolean) : ListingItem()
    }
}
