package app.mad.libs.domain.entities.giftregistry

/**
 * code is the type's uid that is sent back; name is the label shown.
 */
data class GiftRegistryType(
    val code: String,
    val name: String
)
