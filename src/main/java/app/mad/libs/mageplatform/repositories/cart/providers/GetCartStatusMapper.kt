/*
 * Reduces the cart statuses query to a single CartStatus.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.mageplatform.api.cart.GetCartStatussesQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object GetCartStatusMapper : (GetCartStatussesQuery.Data) -> CartStatus {

    /**
     * Only the first list entry is used; a null or empty list yields a default CartStatus instead
     * of an exception.
     */
    override fun invoke(data: GetCartStatussesQuery.Data) =
        data.getCartStatuses?.firstOrNull()?.asDomainEntity() ?: CartStatus()
}
