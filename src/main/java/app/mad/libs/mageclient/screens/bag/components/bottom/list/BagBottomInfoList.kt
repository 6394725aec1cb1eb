/*
 * A FrameLayout that inflates its own layout holding a vertically stacked RecyclerView and shows
 * BagBottomInfo rows in it. Rows reach the list either directly through update or through bind,
 * which feeds cart and price streams into a BagBottomInfoViewModel and drives each computed list
 * into update. Subscriptions made by bind are added to the DisposeBag the caller passes in. The
 * init block must finish before update runs, because that is where the recycler gets its layout
 * manager and adapter.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.recycler.composite.SingleCompositeAdapter
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable

class BagBottomInfoList(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var disposeBag: DisposeBag? = null
    private val viewModel: BagBottomInfoViewModel = BagBottomInfoViewModel()

    private val bottomInfoRecycler: RecyclerView by bindView(R.id.bottom_info_recycler)
    private val adapter = SingleCompositeAdapter { BagBottomInfoAdapter(it) }

    init {

        // The layout is attached to this view, and it must be inflated before bottomInfoRecycler
        // is used on the next lines, since that view is bound from it.
        LayoutInflater.from(context)
            .inflate(R.layout.bag_bottom_info_list, this, true)

        bottomInfoRecycler.layoutManager = LinearLayoutManager(context)
        bottomInfoRecycler.adapter = adapter.recyclerAdapter()
    }

    fun update(bottomInfo: List<BagBottomInfo>) {
        // Each call passes the whole list to the wrapped adapter rather than adding to the rows
        // already shown.
        adapter.adapter().updateItems(bottomInfo)
    }

    /**
     * A null prices stream becomes Observable.never(), so the view model then takes prices only
     * from each emitted cart.
     */
    fun bind(cart: Observable<Cart>, prices: Observable<CartPrices>?, disposeBag: DisposeBag) {
        viewModel
            .transform(
                input = BagBottomInfoViewModel.Input(
                    updatedCart = cart,
                    updatedCartPrices = prices ?: Observable.never()
                ),
                disposeBag = disposeBag
            )
            .bottomItems
            .drive { update(it) }
            .disposedBy(disposeBag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeBag?.dispose()
    }
}
