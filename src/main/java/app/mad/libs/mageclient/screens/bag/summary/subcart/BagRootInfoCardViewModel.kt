/*
 * Turns view-ready or refresh signals into a stream of cart summaries, with a loading flag and
 * error messages alongside. Each signal sets the activity flag to true and asks the carts use case
 * for a summary. The flag goes back to false after a summary is emitted or when an error arrives.
 */
package app.mad.libs.mageclient.screens.bag.summary.subcart

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.debug
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class BagRootInfoCardViewModel @Inject constructor() :
    ViewModel<BagRootInfoCardViewModel.Input, BagRootInfoCardViewModel.Output> {

    /**
     * Field-injected, so it must be set before transform is called.
     */
    @Inject lateinit var cartsUseCase: CartsUseCase

    data class Input(
        val viewReadyOrRefreshed: Observable<Boolean>
    )

    data class Output(
        val data: Observable<Cart.Summary>,
        val activity: Observable<Boolean>,
        val errors: Observable<String>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        /**
         * Starts as true, so the view shows loading before the first signal arrives.
         */
        val activitySubject = BehaviorSubject.createDefault(true)
        val data =
            input.viewReadyOrRefreshed
                .doOnNext { activitySubject.onNext(true) }
                .debug { Timber.e("View Refreshed") }
                .trackError(errorTracker)
                .switchMapSafe { isRefresh ->
                    cartsUseCase.getCartSummary(isRefresh).trackError(errorTracker)
                        .doOnError { activitySubject.onNext(false) }.toObservable()
                }
                .doAfterNext { activitySubject.onNext(false) }
                .doOnError { activitySubject.onNext(false) }

        return Output(
            data,
            activitySubject,
            errorTracker.observe().map { it.message.orEmpty() })
    }
}
