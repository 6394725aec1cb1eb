/*
 * Maps errors from an ErrorTracker into CheckoutError values by matching their message text, in a
 * fixed order. Anything unmatched goes to the optional handler, or becomes a generic error that
 * uses defaultShouldRestart.
 */
package app.mad.libs.mageclient.screens.bag.components.error

import app.mad.libs.mageclient.framework.rx.ErrorTracker

import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException

class CheckoutErrorTracker(val handler: ((Throwable) -> CheckoutError)? = null,
                           val defaultShouldRestart: Boolean = false) {

    val errorTracker = ErrorTracker()

    fun observe(): Observable<CheckoutError> {
        return errorTracker.observe().map { throwable ->
            when {
                // Checked first, so a message such as "Cart is not active" always forces a
                // restart, whatever defaultShouldRestart says.
                throwable.message?.contains("active") == true -> CheckoutError(message = "Your cart is no longer active, please restart checkout.", throwable = throwable, shouldRestart = true)
                // Only a CompositeException's inner errors are searched; a plain exception with
                // this quantity message falls through to the handler or the generic default.
                throwable is CompositeException && throwable.exceptions.find { it.message?.contains("The requested qty is not available") == true } != null -> CheckoutError(message = "The requested quantity of this product is not available.", throwable = throwable, shouldRestart = defaultShouldRestart, qtyError = true)
                else -> handler?.invoke(throwable)
                        ?: CheckoutError(shouldRestart = defaultShouldRestart)
            }
        }
    }
}
