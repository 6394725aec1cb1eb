/*
 * Maps the response of AddMrpMoneyProductToCartMutation to a domain Cart by reading its
 * addMrpMoneyToCart field down to the cart fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.AddMrpMoneyProductToCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object AddMrpMoneyPaymentToBagMapper : (AddMrpMoneyProductToCartMutation.Data) -> Cart {

    /**
     * If addMrpMoneyToCart, cart, fragments or cartFragment is null, ResponseDecodingFailed is
     * thrown, so callers never see an empty Cart.
     */
    override fun invoke(data: AddMrpMoneyProductToCartMutation.Data) =
        data.addMrpMoneyToCart?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
}
