/*
 * Holds one subcategory's data for the listing; parentId defaults to null, and the list row
 * displays only name.
 */
package app.mad.libs.mageclient.screens.category.listing.data

data class SubcategoryData(val name: String,
                           val id: String,
                           val childCount: Int,
                           val level: Int,
                           val parentId: String? = null,
                           val redirectPath: String)
