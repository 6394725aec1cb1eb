/*
 * Drives a saved-cards screen by merging the view-ready signal with finished card deletions and
 * reloading the saved payment tokens on each one. Each reload emits the Cybersource list from
 * forMethod. Delete and load requests share one ActivityIndicator and one ErrorTracker, so one
 * loading flag and one error stream cover both. The injected use cases must be set before
 * transform is called.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import javax.inject.Inject

class PaymentOptionsViewModel @Inject constructor() : ViewModel<PaymentOptionsViewModel.Input, PaymentOptionsViewModel.Output> {

    @Inject
    protected lateinit var checkoutUseCase: CheckoutUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // The connectivity stream goes straight into Output and does not hold back any request.
        val connected = connectivity.isConnected()

        // Both request chains below use this one indicator.
        val activityIndicator = ActivityIndicator(true)
        val errorTracker = ErrorTracker()

        val deletedCards = input.deleteCard
            .flatMapSafe { card ->
                checkoutUseCase.deletePaymentToken(card)
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .andThen(Observable.just(Unit))
            }

        // Reload the saved cards on first display and after every deletion
        val update = Observable.merge(input.viewReady, deletedCards)

        val cards = update
            .flatMapSafe {
                checkoutUseCase.savedPaymentTokens()
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                    .mapIfNotNull { savedPaymentTokens ->
                        savedPaymentTokens.forMethod(SupportedPaymentType.Cybersource)
                    }
            }

        val activity = activityIndicator.observe()

        // Errors with no message get this text, and that includes failed deletions even though the
        // text speaks of retrieval.
        val errors = errorTracker.observe()
            .map { it.message ?: "Could not retrieve payment methods, please try again." }

        return Output(
            cards = cards,
            activty = activity,
            connected = connected,
            errors = errors)
    }

    /**
     * deleteCard carries the token to remove.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val deleteCard: Observable<SavedPaymentToken>
    )

    /**
     * cards emits a fresh list after each reload.
     */
    data class Output(
        val cards: Observable<List<SavedPaymentToken>>,
        val activty: Observable<Boolean>,
        val connected: Observable<Boolean>,
        val errors: Observable<String>
    )

}
