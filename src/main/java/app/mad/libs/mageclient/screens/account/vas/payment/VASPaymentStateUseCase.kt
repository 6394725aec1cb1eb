/*
 * Keeps one in-memory Payment for this screen and hands it out through RxJava Singles. It starts
 * with zero ZAR amounts and no selections. Each setter swaps in a copy with the new choice and
 * emits that copy. Saved tokens come straight from the checkout use case.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.usecases.CheckoutUseCase
import io.reactivex.Single

class VASPaymentStateUseCase(
    val checkoutUseCase: CheckoutUseCase
) {
    private var currentPayment: Payment = Payment(
        CartPrices(
            emptyList(),
            emptyList(),
            null,
            Money("ZAR", 0f),
            Money("ZAR", 0f),
            Money("ZAR", 0f),
            Money("ZAR", 0f)
        ),
        1,
        emptyList(),
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        null
    )

    fun savedPaymentTokens(): Single<SavedPaymentTokens> = checkoutUseCase.savedPaymentTokens()

    /**
     * Single.just reads currentPayment when this method runs, so a Single built earlier keeps
     * emitting the older value.
     */
    fun getPayment(): Single<Payment> = Single.just(currentPayment)

    fun setPaymentMethod(paymentMethod: PaymentMethod, token: SavedPaymentToken?): Single<Payment> {
        // fromCallable runs the update only on subscription, so an unsubscribed result leaves the
        // state unchanged.
        return Single.fromCallable {
            currentPayment = currentPayment.copy(selectedPaymentMethod = paymentMethod, selectedPaymentToken = token)
            currentPayment
        }
    }

    fun setBillingAddress(address: Address): Single<Payment> {
        // Changes only the billing address and keeps the chosen method and token.
        return Single.fromCallable {
            currentPayment = currentPayment.copy(selectedBillingAddress = address)
            currentPayment
        }
    }
}
