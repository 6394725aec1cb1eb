/*
 * Converts a loaded wishlist page to BagItemData through the view model, first recording paging
 * state in the shared pageNumber and totalPages references.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import kotlin.jvm.internal.Ref

class WishlistItemsMapper(private val pageNumber: Ref.IntRef, private val totalPages: Ref.IntRef, private val viewModel: WishListDetailsViewModel) : (Wishlist) -> List<BagItemData> {
    override operator fun invoke(it: Wishlist): List<BagItemData> {
        // Stores the next page to request: after page 2 loads, pageNumber becomes 3, while
        // totalPages is copied unchanged.
        pageNumber.element = it.pageNumber + 1
        totalPages.element = it.totalPages
        return viewModel.mapToBagItem(it)
    }
}
