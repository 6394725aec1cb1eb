/*
 * Builds the collect-in-store option set from the stores, the shipping data and the optional
 * device coordinates. With coordinates, stores get distances, are sorted nearest first, and up to
 * eight are offered beside a preselected store. Without coordinates no stores are listed, but the
 * preselected store is still passed as the default.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.extensions.android.distanceTo
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object AvailableStoresTransform : Function1<Triple<List<PhysicalStore>, ShippingData, Nullable<Coordinates>>, CheckoutOptionSet<PhysicalStore>> {
    override fun invoke(input: Triple<List<PhysicalStore>, ShippingData, Nullable<Coordinates>>): CheckoutOptionSet<PhysicalStore> {
        val canSelectCNC = input.third.value != null

        // Each store is copied with its distance to the coordinates and sorted ascending, while
        // without coordinates the input order is kept.
        val stores =
                input.third.value?.let { coord ->
                    input.first.map { store -> store.copy(distance = store.coordinates.distanceTo(coord)) }
                            .sortedBy { it.distance }
                } ?: input.first

        // An externally selected store wins; otherwise preselect the store already chosen for shipping
        val preselectedStore = ClientSideCheckoutState.externallySelectedStore
                ?: input.second.currentShipping.shippingLocation?.let {
            (it as? ShippingLocation.PhysicalStore)?.let { shippingLocation ->
                stores.firstOrNull { it.storeId == shippingLocation.id }
            }
        } ?: input.second.savedShippingData?.selectedShippingPhysicalStoreId?.let { savedStoreId ->
            stores.firstOrNull { it.storeId == savedStoreId }
        }

        if (canSelectCNC) {
            // The preselected store is removed before taking eight, so with ten stores and one
            // preselected, nine remain and eight are shown.
            return CheckoutOptionSet(preselectedStore?.let { stores - it }?.take(8) ?: stores.take(8), preselectedStore)
        } else {
            return CheckoutOptionSet(items = emptyList(), defaultSelectedItem = preselectedStore)
        }
    }
}
