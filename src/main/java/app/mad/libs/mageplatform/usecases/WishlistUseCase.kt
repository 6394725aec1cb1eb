/*
 * Gives the domain layer wishlist operations by forwarding each call unchanged to the
 * WishlistRepository. Paging, shared lists and product changes are all handled there. Every method
 * returns a Wishlist as an RxJava Single, including the add, remove and update calls.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * wishlistRepository is a public val, so callers can reach the repository directly and skip this
 * use case.
 */
class WishlistUseCase @Inject constructor
  (val wishlistRepository: WishlistRepository) : app.mad.libs.domain.usecases.WishlistUseCase {

  override fun wishlist(currentPage: Int): Single<Wishlist> {
    return wishlistRepository.wishlist(currentPage)
  }

  override fun getSharedWishlist(wishlistId: String): Single<Wishlist> {
    return wishlistRepository.getSharedWishlist(wishlistId)
  }

  override fun addProductsToWishlist(products: List<ProductConfiguration.WithSkus>): Single<Wishlist> {
    return wishlistRepository.addProductsToWishlist(products)
  }

  // Removal takes wishlist product ids, while adding takes product configurations with SKUs.
  override fun removeProductsFromWishlist(wishlistProductIds: List<String>): Single<Wishlist> {
    return wishlistRepository.removeProductsFromWishlist(wishlistProductIds)
  }

  override fun updateProductsInWishlist(products: List<WishlistProduct>): Single<Wishlist> {
    return wishlistRepository.updateProductsInWishlist(products)
  }

}
