/*
 * Copies a domain Sort into flat label, id, selection and direction fields.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.data

import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.catalog.SortDirection

class ProductSortItem(val sort: Sort) {
    val label = sort.name
    val id = sort.key
    val isSelected = sort.isSelected
    /**
     * These values are read once at construction; any sortDirection other than ASC gives false.
     */
    val ascending: Boolean = sort.sortDirection == SortDirection.ASC

}
