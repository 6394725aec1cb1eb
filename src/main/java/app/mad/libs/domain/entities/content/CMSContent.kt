/*
 * Identifies content by id and marks it as either a page or a block.
 */
package app.mad.libs.domain.entities.content

data class CMSContent(
    val id: String,
    val type: Type
) {
    enum class Type {
        PAGE,
        BLOCK
    }
}
