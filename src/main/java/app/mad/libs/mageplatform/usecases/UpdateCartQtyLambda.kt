/*
 * A function over a cart string that copies each listed cart product with its paired quantity and
 * sends them all to cuc's updateCartItems in one call.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct
import io.reactivex.Single

internal class UpdateCartQtyLambda(
        private val itemIdandQty: List<Pair<CartProduct, Int>>,
        private val cuc: CartsUseCase
) : (String) -> Single<Cart> {
    override fun invoke(cart: String) = itemIdandQty.map { it.first.copy(qty = it.second) }.let { cuc.updateCartItems(it) }
}
