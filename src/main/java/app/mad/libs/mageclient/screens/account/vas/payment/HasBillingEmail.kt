/*
 * True only when the address email holds a non-whitespace character; null, empty or spaces give
 * false.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress

object HasBillingEmail : (CheckoutAddress) -> Boolean {
    override fun invoke(it: CheckoutAddress): Boolean =
            it.address.email.isNullOrBlank().not()
}
