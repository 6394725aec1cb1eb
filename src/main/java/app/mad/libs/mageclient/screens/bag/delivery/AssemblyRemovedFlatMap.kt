/*
 * Turns each incoming Boolean, whose value is ignored, into a stream that calls
 * RemoveAssemblyAssistance on every viewReady emission, reading the shared cartId at that moment
 * and merging the Boolean results through flatMap.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.mageclient.framework.rx.ActivityIndicator

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class AssemblyRemovedFlatMap(
    private val viewReady: Observable<Unit>,
    private val model: BagDeliveryViewModel,
    private val cartId: Ref.ObjectRef<String>,
    private val primaryActivity: ActivityIndicator
) : (Boolean) -> ObservableSource<out Boolean> {
    override fun invoke(it: Boolean) = viewReady.flatMap { RemoveAssemblyAssistance(model, cartId, primaryActivity)(it) }
}
