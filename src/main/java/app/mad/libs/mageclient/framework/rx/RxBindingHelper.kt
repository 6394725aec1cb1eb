/*
 * Wraps a callback-style listener setter in an Observable: subscribing calls setListener with the
 * view and a callback that forwards each result.
 */
package app.mad.libs.mageclient.framework.rx

import android.view.View
import io.reactivex.Observable

/**
 * Helps to convert UI binding functions to RxStreams
 */
object RxBindingHelper {

    fun <R : Any, T : View?> listenerToObservable(
        view: T,
        setListener: (T, (R) -> Unit) -> Unit
    ): Observable<R> = Observable.create<R> { subscriber ->
        setListener.invoke(view) { res ->
            subscriber.onNext(res)
        }
    }
}
