/*
 * Maps any Wishlist to true, discarding the wishlist value itself.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.wishlist.Wishlist

internal object AddedToFavouritesTrue : Function1<Wishlist, Boolean> {
  override fun invoke(it: Wishlist): Boolean {
    return true
  }
}
