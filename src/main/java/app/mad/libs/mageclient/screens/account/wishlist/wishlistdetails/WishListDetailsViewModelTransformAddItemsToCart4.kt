/*
 * Sends chosen wishlist products to the cart and emits the wishlist when done. With a non-blank
 * wishListId in the param, the products are added to the cart as sku, qty and option
 * configurations. Otherwise they are moved by wishlist id with moveWishlistItemsToCart, and their
 * ids are written to the shared idsToRemove holder. Both paths report errors to errorTracker and
 * progress to activityIndicator, and they push the product count to wishListItemsMoved.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

// (Pair<Pair<Wishlist, List<WishlistProduct>>, WishListDetailsParam>) -> Observable<Wishlist>
internal class WishListDetailsViewModelTransformAddItemsToCart4(
    private val idsToRemove: Ref.ObjectRef<List<String>>,
    private val viewModel: WishListDetailsViewModel,
    private val errorTracker: ErrorTracker,
    private val activityIndicator: ActivityIndicator
) : (Pair<Pair<Wishlist, List<WishlistProduct>>, WishListDetailsParam>) -> Observable<Wishlist> {
    override fun invoke(details: Pair<Pair<Wishlist, List<WishlistProduct>>, WishListDetailsParam>): Observable<Wishlist> {
        val (wishListDetails, items) = details.first
        return when {
            // The branch depends on the param, not on the wishlist. An empty or whitespace-only id
            // takes the move path.
            details.second.wishListId.isNotBlank() ->
                viewModel.cartsUseCase
                    .addProductsToCart(items.map {
                        ProductConfiguration.WithOptions(
                            sku = it.sku,
                            qty = it.qty,
                            options = it.optionIds
                        )
                    })
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
                    .toBooleanObservable()
                    .filter { it }
                    .map { wishListDetails }
                    .doOnNext { viewModel.wishListItemsMoved.onNext(items.size) }
            else -> {
                BundleProductInfo.resetImages()
                // These ids are recorded when invoke runs, before any subscription, so they stay
                // set even if the move then fails.
                idsToRemove.element = items.map { it.id }
                viewModel.cartsUseCase.moveWishlistItemsToCart(wishListDetails.id, items)
                    .toObservable()
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
                    .onErrorReturn { wishListDetails }
                    .doOnNext { viewModel.wishListItemsMoved.onNext(items.size) }
            }
        }
    }
}
