/*
 * Wraps RxJava Single, Observable and Completable streams in a Firebase Performance custom trace
 * that starts on subscription and stops on the terminal event. Each extension builds its Trace
 * when applied, then the error and success callbacks tag it with a "success" attribute, plus the
 * error message on failure, before stopping it.
 */
package app.mad.libs.mageplatform.network

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Single<T>.addNetworkTraceToSingle(traceName: String): Single<T> {
    // The Trace is created once here, so every subscription to the returned Single shares this one
    // object.
    val trace: Trace = FirebasePerformance.getInstance().newTrace(traceName)
    return this
        .doOnSubscribe {
            trace.start()
        }
        .doOnError {
            trace.putAttribute("success", "false")
            // A null exception message is recorded as "N/A".
            trace.putAttribute("error", it.message ?: "N/A")
            trace.stop()
        }
        .doOnSuccess {
            trace.putAttribute("success", "true")
            trace.stop()
        }
}

fun <T> Observable<T>.addNetworkTraceToObservable(traceName: String): Observable<T> {
    val trace: Trace = FirebasePerformance.getInstance().newTrace(traceName)
    return this
        .doOnSubscribe {
            trace.start()
        }
        .doOnError {
            trace.putAttribute("success", "false")
            trace.putAttribute("error", it.message ?: "N/A")
            trace.stop()
        }
        .doOnComplete {
            // An Observable counts as successful only when it completes; onNext emissions are not
            // traced.
            trace.putAttribute("success", "true")
            trace.stop()
        }
}

fun Completable.addNetworkTraceToCompletable(traceName: String): Completable {
    val trace: Trace = FirebasePerformance.getInstance().newTrace(traceName)
    return this
        .doOnSubscribe {
            trace.start()
        }
        .doOnError {
            trace.putAttribute("success", "false")
            trace.putAttribute("error", it.message ?: "N/A")
            trace.stop()
        }
        .doOnComplete {
            trace.putAttribute("success", "true")
            trace.stop()
        }
}
