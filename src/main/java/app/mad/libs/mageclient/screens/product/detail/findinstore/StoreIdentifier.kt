/*
 * Wraps a store id so that a click can pass it to routing.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

data class StoreIdentifier(val storeId: String)
