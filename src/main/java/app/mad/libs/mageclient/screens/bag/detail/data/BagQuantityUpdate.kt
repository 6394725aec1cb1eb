/*
 * Pairs a bag item with the new quantity requested for it.
 */
package app.mad.libs.mageclient.screens.bag.detail.data

data class BagQuantityUpdate(
    val item: BagItemData,
    val newQuantity: Int,
)
