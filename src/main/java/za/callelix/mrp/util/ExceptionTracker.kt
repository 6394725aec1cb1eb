/*
 * Sends throwables to crash reporting by recording them with Firebase Crashlytics.
 */
package za.callelix.mrp.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionTracker {
    fun trackException(e: Throwable) {
    }

    fun logExceptionToCrashReporting(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)
}
