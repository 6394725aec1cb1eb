/*
 * Filter option with an integer code and an optional value and count.
 */
package app.mad.libs.domain.entities.store

data class PhysicalStoreFilterAttribute(
    val code: Int,
    val value: String?,
    val count: Int?
)
