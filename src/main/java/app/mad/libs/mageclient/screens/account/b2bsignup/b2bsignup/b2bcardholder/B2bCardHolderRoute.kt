/*
 * Lists where the cardholder step can navigate: back to the app root, or to a web page given its
 * URL and display label.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bCardHolderRoute : Route {

    object ResetToProfileRoute : B2bCardHolderRoute()

    class WebViewRoute(val url:String, val label:String) : B2bCardHolderRoute()
}
