/*
 * Describes a business type by numeric id and title, plus isSelectedval flag.
 */
package app.mad.libs.domain.entities.b2b

data class B2BBusinessType(
    val id: Int, val title: String, val isSelectedval: Boolean
)
