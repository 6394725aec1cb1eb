/*
 * Callback contract through which the value-added service list reports which voucher type was
 * tapped.
 */
package app.mad.libs.mageclient.screens.account.vas

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo

interface OnProductClickedListener {
    fun onProductClicked(productName: ValueAddedServicesInfo.VoucherType)
}
