/*
 * Turns an error into display text, replacing timeout errors with a fixed connection message and
 * showing anything else in its toString form.
 */
package app.mad.libs.mageclient.screens.product.listing

import java.util.concurrent.TimeoutException

internal object ErrorMessageMapper : Function1<Throwable, String> {
    override fun invoke(error: Throwable): String {
        // Matches a TimeoutException, or any cause whose string contains lowercase "timeout"; a
        // null cause prints as "null", so then only the type test can match.
        return if (error.cause.toString().contains("timeout") || error is TimeoutException) {
            "There was a problem connecting to the server, please try again."
        } else {
            error.toString()
        }
    }
}
