/*
 * Holds gift registry create-or-update input; event date and address_id may be null, while the
 * name and email fields default to empty strings.
 */
package app.mad.libs.domain.entities.giftregistry

import org.threeten.bp.ZonedDateTime

data class CreateOrUpdateGiftRegistryForm(
    val eventCountry: String,
    val eventDate: ZonedDateTime?,
    val eventLocation: String,
    val eventType: String,
    val message: String,
    val title: String,
    val deliveryMethodCode: String,
    val address_id: String?,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = ""
)
