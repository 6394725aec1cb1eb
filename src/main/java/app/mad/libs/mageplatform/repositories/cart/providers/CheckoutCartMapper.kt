/*
 * Builds one CheckoutCart from a single checkout cart query, converting the cart, shipping and
 * payment fragments of the same returned cart.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.CheckoutCart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.GetCheckoutCartQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object CheckoutCartMapper : (GetCheckoutCartQuery.Data) -> CheckoutCart {

    /**
     * Arguments run left to right, so this null check, which throws UnexpectedNullException, runs
     * before the shipping and payment fragments are read.
     */
    override fun invoke(data: GetCheckoutCartQuery.Data) = CheckoutCart(
        data.cart?.fragments?.cartFragment?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException,
        data.cart.fragments.shippingFragment.asDomainEntity(),
        data.cart.fragments.paymentFragment.asDomainEntity()
    )
}
