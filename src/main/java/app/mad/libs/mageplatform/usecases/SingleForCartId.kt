/*
 * Wraps a cart-id function, forwarding each new cart id to it and returning its SingleSource
 * unchanged.
 */
package app.mad.libs.mageplatform.usecases

import io.reactivex.SingleSource

internal class SingleForCartId(private val single: (String) -> SingleSource<*>) : (String) -> SingleSource<*> {
    override fun invoke(newCartId: String): SingleSource<*> {
        return single(newCartId)
    }

}
