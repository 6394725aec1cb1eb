/*
 * Pairs a bag item with its requested new checkbox state.
 */
package app.mad.libs.mageclient.screens.bag.detail.data

data class BagCheckboxUpdate(
    val item: BagItemData,
    val newState: Boolean,
)
