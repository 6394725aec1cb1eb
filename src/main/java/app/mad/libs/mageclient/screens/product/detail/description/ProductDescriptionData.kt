/*
 * One description entry, with a title for the row, a body, and a click callback.
 */
package app.mad.libs.mageclient.screens.product.detail.description

data class ProductDescriptionData(
        val id: String,
        val title: String,
        val body: String,
        val onClick: (title: String, body: String) -> Unit)
