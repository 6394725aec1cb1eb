/*
 * Loads the next wishlist page on each Unit trigger. It reads the page counters through shared
 * Ref.IntRef holders, so changes made elsewhere are seen on every call.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.jvm.internal.Ref

// (Unit) -> Observable<Wishlist>
internal class WishListDetailsViewModelTransform2(
    private val pageNumber: Ref.IntRef,
    private val totalPages: Ref.IntRef,
    private val viewModel: WishListDetailsViewModel,
    private val wishList: PublishSubject<Wishlist>
) : (Unit) -> Observable<Wishlist> {
    override fun invoke(it: Unit): Observable<Wishlist> {
        // Once pageNumber is past totalPages, no request is made and the subject is returned
        // instead. For example, page 4 of 3 returns wishList.
        return if (pageNumber.element <= totalPages.element) {
            viewModel.wishlistUseCase.wishlist(pageNumber.element).toObservable()
        }
        else wishList
    }
}
