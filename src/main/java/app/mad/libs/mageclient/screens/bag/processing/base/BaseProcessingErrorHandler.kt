/*
 * Sends every error reported through its ErrorTracker to the checkout failure route.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive

open class BaseProcessingErrorHandler(
    val router: CheckoutProcessingRouter,
    disposeBag: DisposeBag
) {

    val errorTracker = ErrorTracker()

    /**
     * The subscription starts at construction and is tied to disposeBag. Each emitted error
     * becomes a FailCheckout route with no order id.
     */
    init {
        errorTracker.observe()
            .drive { handleError(it) }
            .disposedBy(disposeBag)
    }

    private fun handleError(error: Throwable) {
        router.goTo(CheckoutProcessingRoute.FailCheckout(error = error))
    }
}
