/*
 * Declares the wishlist operations a data source must provide, each returning an RxJava Single
 * that emits the resulting whole Wishlist rather than a per-item result.
 */
package app.mad.libs.mageplatform.repositories.wishlist

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import io.reactivex.Single

interface WishlistRepository {
    fun addProductsToWishlist(products: List<ProductConfiguration.WithSkus>): Single<Wishlist>
    fun getSharedWishlist(wishlistId: String): Single<Wishlist>
    fun removeProductsFromWishlist(wishlistProductIds: List<String>): Single<Wishlist>
    fun updateProductsInWishlist(products: List<WishlistProduct>): Single<Wishlist>
    /**
     * currentPage picks which page of wishlist items to load.
     */
    fun wishlist(currentPage: Int): Single<Wishlist>
}
