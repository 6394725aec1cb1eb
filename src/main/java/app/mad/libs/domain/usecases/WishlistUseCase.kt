/*
 * Domain contract for the customer's wishlist and for reading a wishlist shared by id. Listing
 * takes a page number, and every call completes once as an Rx Single. Removal names entries by
 * their wishlist product ids.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import io.reactivex.Single

interface WishlistUseCase {
    fun wishlist(currentPage: Int): Single<Wishlist>

    fun getSharedWishlist(wishlistId: String): Single<Wishlist>

    /**
     * Each change returns the wishlist as it stands afterwards.
     */
    fun addProductsToWishlist(products: List<ProductConfiguration.WithSkus>): Single<Wishlist>

    fun removeProductsFromWishlist(wishlistProductIds: List<String>): Single<Wishlist>

    fun updateProductsInWishlist(products: List<WishlistProduct>): Single<Wishlist>
}
