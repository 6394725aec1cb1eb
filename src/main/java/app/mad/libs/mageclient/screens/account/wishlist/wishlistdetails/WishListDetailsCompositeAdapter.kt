/*
 * Wraps a single bag item list adapter so the wish list details screen can show saved items with
 * the bag's row layout. Data goes in through updateItems, and user events come back as Observables
 * forwarded from that inner adapter, so this class keeps no item state of its own.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter

import io.reactivex.Observable

class WishListDetailsCompositeAdapter : CompositeRecyclerAdapter() {

    /**
     * Built with this outer adapter as its parent and registered in init, so it is in place before
     * any updateItems call.
     */
    private val itemsAdapter = BagItemsCompositeAdapter(this)

    init {
        start(itemsAdapter)
    }

    /**
     * Always passes no promo items and CouponState.None.
     */
    fun updateItems(bagItems: List<BagItemData>) {
        // Reuses the bag item list; the remaining display flags keep their defaults
        itemsAdapter.updateItems(
                items = bagItems,
                promoItems = listOf(),
                couponState = CouponState.None
        )
    }

    fun wishListItemClicked(): Observable<BagItemData> =
            itemsAdapter.bagItemClicked()

    fun wishListItemQuantitiesUpdated(): Observable<BagQuantityUpdate> =
            itemsAdapter.quantityUpdated()

    fun selectedItems(): Observable<List<BagItemData>> =
            itemsAdapter.selectedItems()

    /**
     * Only forwarded, so the inner bag item adapter decides how rows show selection.
     */
    fun setIsSelectable(isSelectable: Boolean) {
        itemsAdapter.setIsSelectable(isSelectable)
    }
}
