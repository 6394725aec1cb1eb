/*
 * Closed set of calculator navigation routes. The only one carries a URL and a title for a web
 * view.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import app.mad.libs.mageclient.framework.navigation.Route

sealed class InstalmentCalculatorRoute : Route {
    data class ApplyNow(val url: String, val title : String) : InstalmentCalculatorRoute()
}
