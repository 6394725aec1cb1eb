/*
 * Returns its Boolean argument unchanged, as an identity mapping function.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

internal object AddedToFavouritesIdentity : Function1<Boolean, Boolean> {
  override fun invoke(it: Boolean) = it
}
