/*
 * Immutable value holder for one gift registry: its product lists, item counts, visibility and
 * notification opt-in flags, delivery preference, address and ownership type, with no behaviour of
 * its own.
 */
package app.mad.libs.domain.entities.giftregistry

import app.mad.libs.domain.entities.customer.Address
import org.threeten.bp.ZonedDateTime

/**
 * Only address has a default (null), so every other field must be passed; as a data class, equals
 * and copy cover all fields, including the three product lists.
 */
data class GiftRegistry(
        val id: String,
        val date: ZonedDateTime?,
        val title: String,
        val registryType: String,
        val message: String,
        val inStockProducts: List<GiftRegistryProduct>,
        val outOfStockProducts: List<GiftRegistryProduct>,
        val products: List<GiftRegistryProduct>,
        val totalItems: Int,
        val boughtItems: Int,
        val isActive: Boolean,
        val isPublic: Boolean,
        val preferredDeliveryMethodCode: String,
        val ownershipType: OwnershipType,
        val address: Address? = null,
        val registryTypeCode: String,
        val dailyOptIn: Boolean,
        val weeklyOptIn: Boolean
)
