/*
 * Exposes connectivity as an Observable, so it can emit repeated Boolean updates.
 */
package app.mad.libs.domain.usecases

import io.reactivex.Observable

interface ConnectivityUseCase {
    fun isConnected(): Observable<Boolean>
}
