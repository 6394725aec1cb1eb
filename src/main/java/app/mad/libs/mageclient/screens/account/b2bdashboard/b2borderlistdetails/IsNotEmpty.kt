/*
 * Reports whether a list of bag items has at least one entry, regardless of selection.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object IsNotEmpty : (List<BagItemData.ForB2B>) -> Boolean {
    override fun invoke(items: List<BagItemData.ForB2B>): Boolean {
        return items.isNotEmpty()
    }

}
