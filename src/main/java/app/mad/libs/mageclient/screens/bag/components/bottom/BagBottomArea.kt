/*
 * Contract for a bag screen's bottom area: an info list, a button bar, and Rx bindings whose
 * subscriptions belong to the caller's DisposeBag.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.screens.bag.components.bottom.button.BagButtonArea
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomInfo

import io.reactivex.Observable

/**
 * T is covariant, so callers can hold any implementation as a BagBottomArea<BagButtonArea>.
 */
interface BagBottomArea<out T: BagButtonArea> {

  fun updateData(info: List<BagBottomInfo>)

  fun buttonArea(): T

  fun bind(cart: Observable<Cart>, cartPrices: Observable<CartPrices>?, disposeBag: DisposeBag)

  fun bindButtonBusyState(isButtonBusy: Observable<Boolean>, disposeBag: DisposeBag)

}
