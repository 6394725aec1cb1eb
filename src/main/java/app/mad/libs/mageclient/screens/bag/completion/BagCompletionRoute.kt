/*
 * Destinations the completion screen can request. Only TrackMyOrder carries data (the order id),
 * so it is a class and the rest are singletons.
 */
package app.mad.libs.mageclient.screens.bag.completion

import app.mad.libs.mageclient.framework.navigation.Route

sealed class BagCompletionRoute : Route {
    object BackToCart : BagCompletionRoute()
    object BackToApp : BagCompletionRoute()
    class TrackMyOrder(val orderId: String) : BagCompletionRoute()
    object HelpRoute : BagCompletionRoute()
    object ElectricityRoute : BagCompletionRoute()
    object MedicalRoute : BagCompletionRoute()
    object MoviesRoute : BagCompletionRoute()
}
