/*
 * Returns the createEmptyCart string from the mutation response, throwing ResponseDecodingFailed
 * when that field is null.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.CartCreateEmptyMutation

object CreateEmptyCartMapper : (CartCreateEmptyMutation.Data) -> String {

    override fun invoke(data: CartCreateEmptyMutation.Data) =
        data.createEmptyCart ?: throw PlatformException.ResponseDecodingFailed
}
