/*
 * Builds a "Created:" label text from the order list's updatedAt value.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.b2b.OrderList

internal object CreatedDateString : (OrderList) -> String {
    override fun invoke(list: OrderList): String {
        return "Created: ${list.updatedAt}"
    }

}
