/*
 * Turns a total-and-count value into text through its own toString, whatever format that gives.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

internal object TotalAndItemCountToString : (B2bOrderListDetailsViewModel.TotalAndItemCount) -> String {
    override fun invoke(totalAndItemCount: B2bOrderListDetailsViewModel.TotalAndItemCount): String {
        return totalAndItemCount.toString()
    }

}
