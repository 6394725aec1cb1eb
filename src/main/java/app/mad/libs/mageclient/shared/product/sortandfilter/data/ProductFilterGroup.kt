/*
 * Pairs a filter group's display name and key with its filter items.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.data

data class ProductFilterGroup(val group: String, val groupKey: String, val filters: List<ProductFilterItem>)
