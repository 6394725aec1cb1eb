/*
 * Pairs a category name with the list of category products it holds.
 */
package app.mad.libs.domain.entities.catalog

data class NostoCategory(val name: String,
                         val products: List<Category.CategoryProduct>)
