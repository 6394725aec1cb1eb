/*
 * Keeps only the items whose isSelected flag is set, in their original order; an empty input gives
 * an empty list.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object FilterSelectedItems : (List<BagItemData.ForB2B>) -> List<BagItemData.ForB2B> {
    override fun invoke(items: List<BagItemData.ForB2B>): List<BagItemData.ForB2B> {
        return items.filter { it.isSelected }
    }

}
