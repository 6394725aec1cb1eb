/*
 * Operations a bag bottom bar's button area offers: a click stream, enabled and busy state, and
 * price, count, discount and label text.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.button

import io.reactivex.Observable

interface BagButtonArea {

  fun buttonClicks(): Observable<Unit>

  fun buttonEnabled(isEnabled: Boolean)

  fun setData(price: String, itemCount: Int = 0)

  fun setDiscountText(discountText: String)

  fun setButtonText(buttonLabel: String)

  fun setButtonBusy(isBusy: Boolean)
}
