/*
 * Error and debug logging overloads. Every body is empty, so calls have no effect.
 */
package app.mad.libs.mageclient.util

fun logError(e: Exception) {
}

fun logError(t: Throwable) {
}

fun logError(message: String) {
}

fun logDebug(e: Exception) {
}

fun logDebug(t: Throwable) {
}

fun logDebug(message: String) {
}
