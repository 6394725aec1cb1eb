/*
 * Holds paging values, each nullable and defaulting to null when not supplied.
 */
package app.mad.libs.domain.entities.catalog

data class Pagination(val pageNumber: Int? = null,
                      val pageSize: Int? = null,
                      val totalPages: Int? = null)
