/*
 * Adapts a plain function from Observable to Observable into an ObservableTransformer, for use
 * with compose.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object RxBindingTransformer {

    fun <T, R> createTransformer(transformation: (Observable<T>) -> Observable<R>): ObservableTransformer<T, R> {
        return ObservableTransformer { upstream -> transformation(upstream) }
    }
}
