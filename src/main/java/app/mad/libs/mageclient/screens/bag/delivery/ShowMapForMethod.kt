/*
 * Opens the store-finder map that matches a shipping method, and preselects the store or pickup
 * point already chosen in the client-side checkout state. The method type picks the map view type,
 * and that view type picks which saved selection to pass. Method types with no map do nothing.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewType

import io.reactivex.subjects.BehaviorSubject

internal class ShowMapForMethod(
    private val isCellularClickAndCollect: BehaviorSubject<Boolean>,
    private val model: BagDeliveryViewModel
) : (ShippingMethod) -> Unit {
    override fun invoke(method: ShippingMethod) {
        // A method selected elsewhere overrides the passed one, so the passed method's type is
        // used only when none is set.
        val type = (ClientSideCheckoutState.externallySelectedMethod ?: method).type
        val findStoreViewType = when (type) {
            ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT -> FindAStoreViewType.VOLUMETRIC
            ShippingMethodType.PICKUPLOCATION -> FindAStoreViewType.PARGO
            ShippingMethodType.STOREDELIVERY -> {
                // Only an explicit false selects MRP_CHECKOUT; true, or a subject with no value
                // yet, gives the cellular view.
                if (isCellularClickAndCollect.value == false) {
                    FindAStoreViewType.MRP_CHECKOUT
                } else {
                    FindAStoreViewType.CELLULARCLICKANDCOLLECT
                }
            }
            else -> null
        }
        // Cellular click-and-collect falls to the else branch and opens with no preselected code.
        val selectedStoreCode = when (findStoreViewType) {
            FindAStoreViewType.VOLUMETRIC,
            FindAStoreViewType.MRP,
            FindAStoreViewType.MRP_CHECKOUT -> ClientSideCheckoutState.viewModelSelectedStore?.storeId
            FindAStoreViewType.PARGO -> ClientSideCheckoutState.viewModelSelectedPickUpPoint?.locationId
            else -> null
        }
        if (findStoreViewType != null) {
            model.router.goTo(BagDeliveryRoute.ShowMap(model.division, findStoreViewType, selectedStoreCode))
        }
    }
}
