/*
 * Defines a route to a single store, named by its ID.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import app.mad.libs.mageclient.framework.navigation.Route

sealed class FindInStoreRoute : Route {
    data class Store(val storeId: String) : FindInStoreRoute()
}
