/*
 * Lists the two sort directions, each with its uppercase text form.
 */
package app.mad.libs.domain.entities.catalog

enum class SortDirection(val text: String) {
    ASC("ASC"), DESC("DESC")
}
