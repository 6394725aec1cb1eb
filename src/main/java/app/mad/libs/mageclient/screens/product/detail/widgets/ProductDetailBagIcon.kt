/*
 * Shows the cart item count as a badge on the product detail screen. On construction it injects
 * the cart summary service, inflates the icon layout and subscribes to the rolled-up item count.
 * Each count it receives updates the badge text and visibility. The subscription is held in a
 * dispose bag until the view leaves the window.
 */
package app.mad.libs.mageclient.screens.product.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.service.cart.CartSummaryService
import app.mad.libs.uicomponents.util.bindView
import javax.inject.Inject

class ProductDetailBagIcon(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @Inject
    lateinit var cartSummaryService: CartSummaryService

    private val cartIconCount by bindView<TextView>(R.id.cart_icon_count)

    private val disposeBag = DisposeBag()

    init {
        // Injection must run before the subscription below, because reading the lateinit service
        // earlier would throw.
        DaggerProvider.getFromContext(context).inject(this)
        LayoutInflater.from(context).inflate(R.layout.cart_icon, this, true)

        cartSummaryService
                .rolledUpCartItemCount()
                .drive(onNext = { count ->
                    if (count > 0) {
                        // Any positive count shows the badge, so a count of 3 shows the text "3".
                        cartIconCount.visibility = View.VISIBLE
                        cartIconCount.text = count.toString()
                    } else {
                        // A count of zero or less hides the badge but keeps its layout space, and
                        // clears its text.
                        cartIconCount.visibility = View.INVISIBLE
                        cartIconCount.text = ""
                    }
                })
                .disposedBy(disposeBag)
    }

    override fun onDetachedFromWindow() {
        // The subscription is created only in init, so once the view detaches the badge stops
        // updating, even if the view is attached again.
        disposeBag.dispose()
        super.onDetachedFromWindow()
    }

}
