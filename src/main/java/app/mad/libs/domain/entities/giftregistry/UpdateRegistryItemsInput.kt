/*
 * Pairs one registry item id with a quantity for an update.
 */
package app.mad.libs.domain.entities.giftregistry

data class UpdateRegistryItemsInput(val itemId: String, val itemQty: Int)
