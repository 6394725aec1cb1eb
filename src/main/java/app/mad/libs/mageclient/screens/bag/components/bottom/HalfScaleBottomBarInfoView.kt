/*
 * Bag bottom bar that inflates bag_bottom_bar into itself and holds no state. It passes info rows
 * and the cart and price streams to its BagBottomInfoList child. It feeds the busy stream to a
 * HalfScaleBottomButtonBar, which callers reach through buttonArea().
 */
package app.mad.libs.mageclient.screens.bag.components.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.components.bottom.button.HalfScaleBottomButtonBar
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomInfo
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomInfoList
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable

class HalfScaleBottomBarInfoView : FrameLayout, BagBottomArea<HalfScaleBottomButtonBar> {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private val buttonBar by bindView<HalfScaleBottomButtonBar>(R.id.button_bar)
  private val bottomInfo by bindView<BagBottomInfoList>(R.id.bottom_info)


  init {
    // The bound button_bar and bottom_info views come from this layout, so they are only available
    // once this has run.
    LayoutInflater.from(context).inflate(R.layout.bag_bottom_bar, this, true)
  }

  override fun buttonArea() = buttonBar

  override fun updateData(info: List<BagBottomInfo>) {
    bottomInfo.update(info)
  }

  override fun bind(cart: Observable<Cart>, cartPrices: Observable<CartPrices>?, disposeBag: DisposeBag) {
    // A null cartPrices is passed through unchanged rather than replaced.
    bottomInfo.bind(cart, cartPrices, disposeBag)
  }

  override fun bindButtonBusyState(isButtonBusy: Observable<Boolean>, disposeBag: DisposeBag) {
    // true sets the button bar busy and false sets it idle, and the subscription lives as long as
    // disposeBag does.
    isButtonBusy
        .drive { buttonBar.setButtonBusy(it) }
        .disposedBy(disposeBag)
  }
}
