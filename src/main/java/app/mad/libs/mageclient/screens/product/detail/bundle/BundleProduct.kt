/*
 * Holds one bundle option choice: product sku, colour, size, option id and quantity.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

data class BundleProduct(
    val sku: String,
    val colorId: String,
    val sizeId: String,
    val optionId: Int,
    val quantity: Int
)
