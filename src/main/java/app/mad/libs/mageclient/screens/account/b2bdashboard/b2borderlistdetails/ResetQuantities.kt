/*
 * On an error, hands back the earlier items with their pending quantity edits cleared.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal class ResetQuantities(private val oldItems : List<BagItemData.ForB2B>) : (Throwable) -> List<BagItemData.ForB2B> {
    override fun invoke(error: Throwable): List<BagItemData.ForB2B> {
        return oldItems
            .map {
                // The same item objects are changed in place, so the held list sees this too; the
                // error is not read.
                it.updatedQuantity = null
                it
            }
    }

}
