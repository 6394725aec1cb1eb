/*
 * Decides whether checkout may continue, requiring the selected method's type to match the kind of
 * shipping location set.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object CanContinueShippingUpdatedTransform : Function1<Shipping, Boolean> {
    override fun invoke(currentShipping: Shipping): Boolean {
        // An externally chosen method whose code differs from the selected one blocks continuing,
        // whatever the location is.
        ClientSideCheckoutState.externallySelectedMethod?.let { selectedMethod -> if (selectedMethod.methodCode != currentShipping.selectedShippingMethod?.methodCode) return false }
        // A missing method or any unlisted type gives false, and a mismatch such as PICKUPLOCATION
        // with a PhysicalStore location also gives false.
        return when (currentShipping.selectedShippingMethod?.type) {
            ShippingMethodType.STOREDELIVERY,
            ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT -> currentShipping.shippingLocation is ShippingLocation.PhysicalStore
            ShippingMethodType.PICKUPLOCATION -> currentShipping.shippingLocation is ShippingLocation.PargoStore
            ShippingMethodType.DOORTODOOR,
            ShippingMethodType.DOORTODOORGIFTREGISTRY -> currentShipping.shippingLocation is ShippingLocation.DoorToDoorAddress
            else -> false
        }
    }
}
