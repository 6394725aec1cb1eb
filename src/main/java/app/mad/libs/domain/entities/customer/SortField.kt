/*
 * Gives sortable fields whose text differs in casing from the constant name, so name does not
 * yield it.
 */
package app.mad.libs.domain.entities.customer

enum class SortField(val text: String) {
    DIVISIONID("DivisionId"),
    STORELOCATIONID("StoreLocationId"),
    DOCKETDATE("DocketDate")
}
