/*
 * Ignores the wishlist it receives and calls CartsUseCase.resetCartSummaries on each invocation.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.wishlist.Wishlist

internal object ResetSummariesOnWishlistMove:(Wishlist)->Unit {
    override fun invoke(wishlist: Wishlist) {
        CartsUseCase.resetCartSummaries()
    }
}
