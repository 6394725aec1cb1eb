/*
 * Exposes an order list's name as a function value for display.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.b2b.OrderList

internal object ListName : (OrderList) -> String {
    override fun invoke(list: OrderList): String {
        return list.name
    }

}
