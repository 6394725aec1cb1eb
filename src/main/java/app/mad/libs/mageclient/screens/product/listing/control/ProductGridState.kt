/*
 * Immutable state for the product grid holding its span value.
 */
package app.mad.libs.mageclient.screens.product.listing.control

data class ProductGridState(
    val span: Int
)
