/*
 * Builds the pickup choices from the point list, the shipping data and the optional device
 * coordinates. Coordinates add a distance to each point and order the points by
 * DistanceComparator. The chosen point comes first from the shared ClientSideCheckoutState, then
 * from the cart's current shipping, then from the saved shipping data. It is the default in both
 * results.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.mageclient.extensions.android.distanceTo
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

import kotlin.Triple

internal object PickupLocationOptions : (Triple<List<ShippingPickUpPoint>, ShippingData, Nullable<Coordinates>>) -> CheckoutOptionSet<ShippingPickUpPoint> {

    override operator fun invoke(inputs: Triple<List<ShippingPickUpPoint>, ShippingData, Nullable<Coordinates>>): CheckoutOptionSet<ShippingPickUpPoint> {
        val (locations, shippingData, currentLocation) = inputs

        // With a known location, attach the distance to each point and sort nearest first
        val distances: List<ShippingPickUpPoint> = if (currentLocation.value != null) {
            val location = currentLocation.value!!
            // Each copy carries its distance from the device, and the input points stay unchanged.
            val localisedLocations = locations.map {
                it.copy(distance = location.distanceTo(it.latitude, it.longitude))
            }
            localisedLocations.sortedWith(DistanceComparator())
        } else {
            locations
        }

        // Set only when the cart's location is a PargoStore whose id matches a listed point; other
        // location types give null.
        val selectedPickupLocationFromCart: ShippingPickUpPoint? =
                if (shippingData.currentShipping.shippingLocation != null) {
                    (shippingData.currentShipping.shippingLocation as? ShippingLocation.PargoStore)
                            ?.let { store ->
                                distances.find { it.locationId == store.id }
                            }
                } else {
                    null
                }

        // A saved store id missing from the listed points gives null.
        val selectedPargoLocationFromList: ShippingPickUpPoint? =
                shippingData.savedShippingData
                        ?.selectedShippingPargoStoreId
                        ?.let { storeId ->
                            distances.find { it.locationId == storeId }
                        }

        val selectedPargoLocationFromExternality: ShippingPickUpPoint? =
                ClientSideCheckoutState.externallySelectedPickUp

        // The external pick-up is used as is and is not looked up in the list, so it may lack a
        // distance.
        val selectedLocation: ShippingPickUpPoint? =
                selectedPargoLocationFromExternality ?:
                        selectedPickupLocationFromCart ?:
                        selectedPargoLocationFromList

        // Without coordinates, only the chosen point is offered. With coordinates, take 12 points
        // that include the chosen one: minus drops its first equal match to leave 11, and take(8)
        // keeps eight.
        return when (currentLocation.value)  {
            null ->
                CheckoutOptionSet(
                        items = selectedLocation?.let { listOf(it) } ?: emptyList(),
                        defaultSelectedItem = selectedLocation
                )

            else ->
                CheckoutOptionSet(
                        items = selectedLocation?.let { distances.minus(it).take(8) } ?: distances.take(8),
                        defaultSelectedItem = selectedLocation
                )
        }
    }
}
