/*
 * Requests removal of assembly assistance for the id in the shared cartId reference at call time,
 * tracks the call on primaryActivity, and returns the result as an Observable.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class RemoveAssemblyAssistance(
    private val model: BagDeliveryViewModel,
    private val cartId: Ref.ObjectRef<String>,
    private val primaryActivity: ActivityIndicator
) : (Unit) -> ObservableSource<out Boolean> {
    override fun invoke(it: Unit) = model.cartsUseCase.removeAssemblyAssistance(cartId.element)
        .trackActivity(primaryActivity).toObservable()
}
