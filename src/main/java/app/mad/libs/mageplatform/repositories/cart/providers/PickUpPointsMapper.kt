/*
 * Maps a pick-up points query response to domain shipping pick-up points by handing the whole
 * response to the adapter's asDomainEntity, exposing that conversion as a plain function type.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.mageplatform.api.pargo.PargoPickUpPointsQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object PickUpPointsMapper : (PargoPickUpPointsQuery.Data) -> List<ShippingPickUpPoint> {
    override fun invoke(it: PargoPickUpPointsQuery.Data): List<ShippingPickUpPoint> = it.asDomainEntity()
}
