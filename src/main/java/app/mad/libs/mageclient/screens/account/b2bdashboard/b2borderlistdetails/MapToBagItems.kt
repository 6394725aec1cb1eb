/*
 * Wraps the view model's mapToBagItems so an order list can be turned into bag items through a
 * plain function value.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal class MapToBagItems(private val model: B2bOrderListDetailsViewModel) : (OrderList) -> List<BagItemData.ForB2B> {
    override fun invoke(it: OrderList): List<BagItemData.ForB2B> {
        return model.mapToBagItems(it)
    }
}
