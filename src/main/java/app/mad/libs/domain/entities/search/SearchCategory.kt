/*
 * Holds a category's name, id and url, none of which may be null.
 */
package app.mad.libs.domain.entities.search

data class SearchCategory(val categoryName:String,val id:String, val url: String)
