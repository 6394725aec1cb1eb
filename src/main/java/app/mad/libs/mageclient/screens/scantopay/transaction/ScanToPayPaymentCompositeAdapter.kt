/*
 * Wraps a single payment-option adapter inside a composite recycler adapter and exposes only what
 * scan-to-pay needs: replacing the option set, observing MRP Money link presses and hearing which
 * payment was chosen. Each public method passes straight through to the inner adapter.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.adapters.PaymentOptionAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.PaymentOptionListing
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

import io.reactivex.Observable

class ScanToPayPaymentCompositeAdapter : CompositeRecyclerAdapter() {

    private var paymentOptionAdapter = PaymentOptionAdapter(this)

    init {
        // The inner adapter is registered with the composite during construction, so it is in
        // place before any update or listener call reaches it.
        start(paymentOptionAdapter)
    }

    fun updatePaymentOptions(paymentOptions: CheckoutOptionSet<SupportedPayment>) = paymentOptionAdapter.updateWithPaymentOptions(paymentOptions)

    fun mrpMoneyLinkPressed(): Observable<Unit> = paymentOptionAdapter.linkMRPMoneyPresses()

    /**
     * The callback only receives PaymentOption listings, with their supported payment and
     * position; clicks on any other listing kind fall into the empty branch and are ignored.
     */
    fun setOnPaymentMethodSelected(function: (SupportedPayment, Int) -> Unit) = paymentOptionAdapter.setOnOptionClicked { listing: PaymentOptionListing, i: Int ->
        when (listing) {
            is PaymentOptionListing.PaymentOption -> function(listing.supportedPayment, i)
            else -> {}
        }
    }
}
