/*
 * Data class for one product: its name, uid and sku, a list of purchasable options, and a
 * ValueAddedServicesInfo summary.
 */
package app.mad.libs.domain.entities.mrpmoney

data class VASProductDetail(
    val name: String,
    val uid: String,
    val sku: String,
    val options: List<Option>,
    val info: ValueAddedServicesInfo
) {
    /**
     * One option of the product; the snake_case sort_order name is kept as it stands.
     */
    data class Option(
        val uid: String,
        val required: Boolean,
        val sort_order: Int,
        val title: String,
        val sku: String,
        val price: Double
    )
}
