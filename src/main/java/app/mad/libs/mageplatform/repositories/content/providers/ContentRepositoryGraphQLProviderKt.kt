/*
 * Turns the queried categories into catalog entries, one per visible child. Categories without
 * children contribute nothing, and flatten keeps category order.
 */
@file:JvmName("ContentRepositoryGraphQLProviderKt")

package app.mad.libs.mageplatform.repositories.content.providers

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageplatform.api.content.CMSCategoriesQuery

internal fun List<CMSCategoriesQuery.CategoryList>.asDomainEntity(): List<CatalogContent> {
    return mapNotNull { category ->
        return@mapNotNull category.children?.filterNotNull()?.sortedBy { it.position }?.mapNotNull { child ->
                if (child.include_in_menu == 1) {
                    val name = child.name
                    val uid = child.uid
                    val content = child.cms_block?.identifier?.let { CMSContent(it, CMSContent.Type.BLOCK) }
                    if (name != null && content != null) CatalogContent(name, uid, content) else null
                } else {
                    null
                }
            }
    }.flatten()
}
