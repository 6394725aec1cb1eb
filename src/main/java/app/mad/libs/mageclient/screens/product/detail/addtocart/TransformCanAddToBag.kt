/*
 * Maps a simple product's stock flag to an allowed-to-add flag and an optional reason message.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.catalog.Product

internal object TransformCanAddToBag : (Product.SimpleProduct) -> Pair<Boolean, String?> {
    override fun invoke(it: Product.SimpleProduct): Pair<Boolean, String?> {
        return when (it.inStock) {
            // Any value other than true blocks adding.
            true -> Pair(true, null)
            else -> Pair(false, "Out of Stock")
        }
    }
}
