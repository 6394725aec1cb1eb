/*
 * Exposes the connectivity receiver's connected stream unchanged as the domain's connection
 * status, one Boolean per value the receiver publishes.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver
import io.reactivex.Observable
import javax.inject.Inject

class ConnectivityUseCase @Inject constructor(
        private val internetConnectivityReceiver: InternetConnectivityReceiver
)
    : app.mad.libs.domain.usecases.ConnectivityUseCase {

    override fun isConnected(): Observable<Boolean> = internetConnectivityReceiver.connected
}
