/*
 * Marks the busy tracker as not busy whenever a payment option set arrives; the set itself is
 * ignored, and only its arrival matters.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

import io.reactivex.subjects.PublishSubject

class BusyTrackerReset(private val busyTracker: PublishSubject<Boolean>) : (CheckoutOptionSet<SupportedPayment>) -> Unit {
    override fun invoke(paymentOptions: CheckoutOptionSet<SupportedPayment>) {
        busyTracker.onNext(false)
    }
}
