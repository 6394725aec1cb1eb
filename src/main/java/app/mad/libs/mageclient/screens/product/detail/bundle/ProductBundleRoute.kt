/*
 * Closed set of destinations the bundle router can be asked for.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ProductBundleRoute : Route {
    object AddBundleToBagRoute : ProductBundleRoute()
}
