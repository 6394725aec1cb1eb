/*
 * Turns view-ready or refresh signals into a count of the customer's gift registries, along with a
 * busy flag and error messages for a card view. Each signal sets the busy flag and fetches the
 * sign-in status. It then requests the registry count, passing whether the customer is signed in.
 * The flag is cleared once a count is emitted or an error arrives. Errors from the signal stream
 * and from the count request go to a shared error tracker that feeds the error output.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.debug
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class SelectRegistryInfoCardViewModel @Inject constructor() : ViewModel<SelectRegistryInfoCardViewModel.Input, SelectRegistryInfoCardViewModel.Output> {

    /**
     * Both use cases are injected into fields, so they must be set before transform is called.
     */
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

    data class Input(
            val viewReadyOrRefreshed: Observable<Boolean>
    )

    data class Output(
            val data: Observable<Int>,
            val activity: Observable<Boolean>,
            val errors: Observable<String?>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        /**
         * Starts as true, so the card shows as busy before the first signal arrives.
         */
        val activityTracker = BehaviorSubject.createDefault(true)
        val data = input.viewReadyOrRefreshed
                .doOnNext { activityTracker.onNext(true) }
                .debug { Timber.e("View Refreshed") }
                .trackError(errorTracker)
                .flatMapSafe {
                    customersUseCase.getSignInStatus()
                            .flatMap {
                                // A failed count request clears the busy flag here, as well as in
                                // the outer error handler.
                                giftRegistryUseCase.getMyRegistriesCount(it is SignInStatus.SignedIn).trackError(errorTracker).toObservable().doOnError { activityTracker.onNext(false) }
                            }
                }
                .doAfterNext { activityTracker.onNext(false) }
                .doOnError { activityTracker.onNext(false) }

        /**
         * Errors are exposed as their messages only, which may be empty.
         */
        return Output(data, activityTracker, errors = errorTracker.observe().map { it.message.orEmpty() })
    }
}
