/*
 * Converts a pickup point query result into ShippingPickUpPoint entities, dropping null entries
 * and copying each fragment field one to one.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.mageplatform.api.pargo.PargoPickUpPointsQuery

fun PargoPickUpPointsQuery.Data.asDomainEntity(): List<ShippingPickUpPoint> = pargoPickUpPoints
    .filterNotNull()
    .map {
        // The fragment is unwrapped first, so the second map reads its fields directly; the point
        // code serves as the id.
        it.fragments.pargoPickUpPointFragment
    }.map {
        ShippingPickUpPoint(
            id = it.pargo_point_code,
            address1 = it.address1,
            address2 = it.address2,
            businessHours = it.business_hours,
            city = it.city,
            latitude = it.latitude,
            longitude = it.longitude,
            phoneNumber = it.phone_number,
            photo = it.photo,
            photoSmall = it.photo_small,
            postalCode = it.postal_code,
            province = it.province,
            storeName = it.store_name,
            suburb = it.suburb
        )
    }
