/*
 * Reduces an Rx CompositeException to the last of its wrapped exceptions.
 */
package app.mad.libs.mageclient.util.rx

import io.reactivex.exceptions.CompositeException

object CompositeExceptionUnwrapper {
    fun unwrap(compositeException: CompositeException): Throwable = compositeException.exceptions.last()
}
