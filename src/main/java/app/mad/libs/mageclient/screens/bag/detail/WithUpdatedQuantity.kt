/*
 * Builds the cart product for a quantity change, or null when the updated item is not a ForCart.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

object WithUpdatedQuantity : (BagQuantityUpdate) -> CartProduct? {
    override fun invoke(quantityUpdate: BagQuantityUpdate): CartProduct? {
        // The product is a copy of the item's cart product with qty replaced, so the item's own
        // product keeps its old quantity.
        return if (quantityUpdate.item is BagItemData.ForCart) {
            (quantityUpdate.item as BagItemData.ForCart).cartProduct.copy(qty = quantityUpdate.newQuantity)
        } else {
            null
        }
    }
}
