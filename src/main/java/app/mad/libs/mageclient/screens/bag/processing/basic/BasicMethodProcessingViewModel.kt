/*
 * Places the order once the screen is ready and routes on the result. Each transform call builds
 * its own error handler and activity indicator. The viewReady signal triggers placeOrder through
 * flatMapSafe, tracked by the indicator. A success forwards the order number to the
 * complete-checkout route. Back presses go to the bag route. The controller receives only the
 * indicator's stream and binds it to its overlay.
 */
package app.mad.libs.mageclient.screens.bag.processing.basic

import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.processing.base.BaseProcessingErrorHandler
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter
import io.reactivex.Observable
import javax.inject.Inject

class BasicMethodProcessingViewModel @Inject constructor() : ViewModel<BasicMethodProcessingViewModel.Input, BasicMethodProcessingViewModel.Output> {

    data class Input(
            val backPressed: Observable<Unit>,
            val viewReady: Observable<Unit>
    )

    data class Output(
            val activity: Observable<Boolean>
    )

    /**
     * Field-injected after construction, so these must be set before transform runs.
     */
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var router: CheckoutProcessingRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorHandler = BaseProcessingErrorHandler(router, disposeBag)
        // Built with true and exposed as the activity output; it also tracks the placeOrder call
        // below.
        val activityIndicator = ActivityIndicator(true)

        // flatMapSafe takes the handler's errorTracker, so placeOrder failures go through
        // BaseProcessingErrorHandler, which holds the same router and disposeBag.
        val orderPlaced = input.viewReady.flatMapSafe(errorHandler.errorTracker) {
            cartsUseCase.placeOrder()
                    .trackActivity(activityIndicator)
                    .toObservable()
        }

        // Only the order number of the placed order is passed on to the completion route.
        orderPlaced
                .map { it.orderNumber }
                .drive {
                    router.goTo(CheckoutProcessingRoute.CompleteCheckout(it, false, ""))
                }.disposedBy(disposeBag)

        // Back presses route to the bag, including while placeOrder is still tracked as active.
        input.backPressed.drive {
            router.goTo(CheckoutProcessingRoute.BackToBag)
        }.disposedBy(disposeBag)

        return Output(
                activity = activityIndicator.observe()
        )
    }
}
