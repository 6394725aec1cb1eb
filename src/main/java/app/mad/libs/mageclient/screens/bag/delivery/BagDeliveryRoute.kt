/*
 * Defines the fixed set of destinations the bag delivery screen can request, with two routes
 * carrying the data their target screen needs.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewType

sealed class BagDeliveryRoute : Route {
    object BagPayment : BagDeliveryRoute()
    object HelpRoute : BagDeliveryRoute()
    class AddAddress(val isGuestCheckout: Boolean, val isSaUser: Boolean) : BagDeliveryRoute()
    /**
     * The location id may be null; the router passes it to the coordinator unchanged along with
     * the division and store type.
     */
    class ShowMap(val division: Division, val storeType: FindAStoreViewType, val locationId: String?) : BagDeliveryRoute()
    object BackToApp : BagDeliveryRoute()
}
