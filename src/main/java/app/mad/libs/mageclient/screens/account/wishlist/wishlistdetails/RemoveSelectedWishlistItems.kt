/*
 * Stores the ids of the given items in the shared idsToRemove reference, then asks the view
 * model's wishlist use case to remove those products and returns the resulting Wishlist as an
 * Observable. A reader that holds the same reference, such as ItemsWithRemovedIds, sees these ids
 * only after this has run.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class RemoveSelectedWishlistItems(private val idsToRemove: Ref.ObjectRef<List<String>>, private val viewModel: WishListDetailsViewModel, private val indicator: ActivityIndicator) : (List<BagItemData>) -> Observable<Wishlist> {
    override operator fun invoke(list: List<BagItemData>): Observable<Wishlist> {
        // The ids are written before the request, so the request and any later reader of the
        // reference use the same list.
        idsToRemove.element = list.map { it.id }
        BundleProductInfo.resetImages()
        // The removal is subscribed on the io scheduler and converted to an Observable.
        val observable = viewModel.wishlistUseCase.removeProductsFromWishlist(idsToRemove.element).subscribeOn(Schedulers.io()).toObservable()
        // trackActivity ties the request to indicator, so its busy state follows this call.
        return observable.trackActivity(indicator)
    }
}
