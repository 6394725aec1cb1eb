/*
 * Holds a wishlist's items, share code and paging position; name and paging default to empty and
 * zero.
 */
package app.mad.libs.domain.entities.wishlist

import app.mad.libs.domain.entities.division.Division

data class Wishlist(
    val id: String,
    val division: Division,
    val items: List<WishlistProduct>,
    val shareCode: String,
    val name: String = "",
    val pageNumber: Int = 0,
    val totalPages: Int = 0,
)
