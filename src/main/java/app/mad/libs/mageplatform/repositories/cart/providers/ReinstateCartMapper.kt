/*
 * Converts a reinstate-cart mutation response into a domain Cart by converting the cart fragment
 * it carries.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageplatform.api.cart.ReinstateCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object ReinstateCartMapper : (ReinstateCartMutation.Data) -> Cart {

    /**
     * The path to cartFragment uses no safe calls, so this mapper has no decoding-failure branch.
     */
    override fun invoke(
        it: ReinstateCartMutation.Data
    ): Cart = it.reinstateCart.fragments.cartFragment.asDomainEntity()
}
