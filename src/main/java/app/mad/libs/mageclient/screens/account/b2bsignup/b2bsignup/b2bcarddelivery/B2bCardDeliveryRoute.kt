/*
 * Lists where the card delivery step can navigate: on to the cardholder step with the form
 * parameter, or to adding an address.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam

sealed class B2bCardDeliveryRoute : Route {

    data class CardHolderRoute(val param: B2BFormParam) : B2bCardDeliveryRoute()
    /**
     * A singleton object, since this route carries no data.
     */
    object AddAddressRoute : B2bCardDeliveryRoute()
}
