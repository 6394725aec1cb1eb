/*
 * A store used as a shipping destination, with a display name, a one-line address and a distance
 * that may be null.
 */
package app.mad.libs.domain.entities.cart

interface StoreShippingAddress: Shippable {
    val name: String
    val oneLineAddress: String
    val distance: Float?
}
