/*
 * For each cart, it records the cart's id in the shared reference and publishes whether cellular
 * click-and-collect applies. It then fetches the cart's status as an observable, with errors
 * reported to the checkout tracker.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.Ref

class CartStatusTransform(private val cartId: Ref.ObjectRef<String>,
                          private val isCellularClickAndCollect: BehaviorSubject<Boolean>,
                          private val viewModel: BagDeliveryViewModel,
                          private val errorTracker: CheckoutErrorTracker
) : Function1<Cart, Observable<CartStatus>> {
    override fun invoke(cart: Cart): Observable<CartStatus> {
        cartId.element = cart.id
        // True when the cart has cellular items and nothing else
        val isVCCMethodAvailable = cart.items.any { it.product.isCellular } && cart.items.none { !it.product.isCellular }
        isCellularClickAndCollect.onNext(isVCCMethodAvailable)

        // The id and the flag are set when invoke runs, before the returned status stream is
        // subscribed.
        return viewModel.cartsUseCase.getCartStatus(cart.id).trackError(errorTracker.errorTracker).toObservable()
    }
}
