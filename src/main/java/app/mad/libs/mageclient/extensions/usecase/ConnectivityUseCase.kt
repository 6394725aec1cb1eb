/*
 * Turns connectivity into a signal for showing a no-connection state: a trigger while offline
 * emits true, and being connected emits false.
 */
package app.mad.libs.mageclient.extensions.usecase

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import io.reactivex.Observable

fun ConnectivityUseCase.showNoConnection(action: Observable<Unit>):Observable<Boolean> {
    // Both branches filter, then negate: the action branch passes only false and emits true, while
    // the connection branch passes only true and emits false.
    return Observable.merge(
            action
                    .takeLatestFrom(this.isConnected())
                    .filter { !it }
                    .map { !it },
            isConnected()
                    .filter { it }
                    .map { !it }
    )
}
fun <T : Any> Observable<T>.takeWhenConnected(isConnected: Observable<Boolean>): Observable<Boolean> {
    // The emitted value is the connection flag, not the source item.
    return takeLatestFrom(isConnected).filter { it }
}

fun <T : Any> Observable<T>.takeWhenDisconnected(isConnected: Observable<Boolean>): Observable<Boolean> {
    return takeLatestFrom(isConnected).filter { !it }
}
