/*
 * Copies the volumetric and gift-registry flags of a cart status query result into a domain
 * CartStatus.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.mageplatform.api.cart.GetCartStatussesQuery

internal fun GetCartStatussesQuery.GetCartStatus.asDomainEntity(): CartStatus =
    CartStatus(
        isVolumetric = this.is_volumetric,
        isGiftRegistry = this.is_gift_registry,
    )
