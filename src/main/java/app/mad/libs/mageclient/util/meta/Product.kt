/*
 * Holds one item's id and quantity, both required; EventDetails lists these in contents.
 */
package app.mad.libs.mageclient.util.meta

data class Product(
    val productId: String,
    val quantity: Int,
)
