/*
 * When payment options arrive, pushes false to the busy subject, closing the busy state that
 * BusyTrackerOnSubscribe opens with true; BusyTrackerOnError closes it on failure.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

class BusyTrackerOnSuccess(private val busyTracker: io.reactivex.subjects.PublishSubject<Boolean>)
    : (CheckoutOptionSet<SupportedPayment>) -> Unit {
    override fun invoke(paymentSource: CheckoutOptionSet<SupportedPayment>) {
        busyTracker.onNext(false)
    }
}
