/*
 * A node in a category tree: children nest recursively, and each node has a nullable parent id, a
 * position, and child and product counts.
 */
package app.mad.libs.domain.entities.catalog

data class CategoryList(
    val children: List<CategoryList>,
    val id: String,
    val redirectPath: String,
    val level: Int,
    val name: String,
    val parentId: String?,
    val position: Int,
    val childrenCategoryCount: Int,
    val productCount: Int
)
