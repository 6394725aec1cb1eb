/*
 * Pairs a product id with a quantity as one value.
 */
package app.mad.libs.mageclient.screens.bag.detail

data class MetaContent(val productId: String, val quantity: Int)
