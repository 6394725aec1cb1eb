/*
 * Returns the option set's default item as the starting pickup point. With PickupLocationOptions,
 * that is the external, cart or saved choice, or null.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

internal object InitialPickupLocationSelector : (CheckoutOptionSet<ShippingPickUpPoint>) -> ShippingPickUpPoint? {

    override operator fun invoke(input: CheckoutOptionSet<ShippingPickUpPoint>): ShippingPickUpPoint? {
        return input.defaultSelectedItem
    }
}
