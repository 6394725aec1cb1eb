/*
 * Summary of one registry search hit; date and type code may be null.
 */
package app.mad.libs.domain.entities.giftregistry

import org.threeten.bp.ZonedDateTime

data class GiftRegistrySearchResult(
    val date: ZonedDateTime?,
    val id: String,
    val title: String,
    val registryTypeCode: String? = null
)
