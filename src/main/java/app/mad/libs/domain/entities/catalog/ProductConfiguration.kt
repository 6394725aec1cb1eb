/*
 * Describes product configurations built from SKUs and a quantity, and only WithOptions extends
 * ProductConfiguration, while WithSkus and EnteredOption are plain nested classes outside the
 * hierarchy.
 */
package app.mad.libs.domain.entities.catalog

sealed class ProductConfiguration {
    /**
     * enteredOptions and giftRegistryItemUid default to null, so callers may omit them.
     */
    data class WithOptions(val sku: String,
                           val qty: Int,
                           val options: List<String>,
                           val enteredOptions: List<EnteredOption>? = null,
                           val giftRegistryItemUid: String? = null) : ProductConfiguration()

    data class WithSkus(val simpleSku: String,
                        val parentSku: String,
                        val qty: Int)

    /**
     * Element type of WithOptions.enteredOptions.
     */
    data class EnteredOption(val id: String,
                             val uid: String,
                             val value: String)
}
