package app.mad.libs.domain.entities.checkout.shipping

/**
 * Returns null instead of throwing when this location is a different subtype.
 */
inline fun <reified B: ShippingLocation> ShippingLocation.takeWhenType(): B? {
    return this as? B
}
