/*
 * Gives the two sort directions, each with a text value equal to its name.
 */
package app.mad.libs.domain.entities.customer

enum class SortDirection(val text: String) {
    ASC("ASC"),
    DESC("DESC")
}
