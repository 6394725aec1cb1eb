/*
 * Tags each summary with the fixed source "SignInChange", ignoring any source it carries.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal object SignInChangeTagger : (Cart.Summary) -> Pair<String, Cart.Summary> {
    override fun invoke(it: Cart.Summary) = Pair("SignInChange", it)
}
