/*
 * Links a named catalog entry and its id to one CMS content record.
 */
package app.mad.libs.domain.entities.content

data class CatalogContent(
    val name: String,
    val id: String,
    val cmsContent: CMSContent
)
