/*
 * Shows the value-added-service landing screen: a three-column grid of voucher products, the
 * customer's name and money balance, and busy, connection and error overlays. inflateView builds
 * the first adapter from a fixed three-item list. A later adapter replaces it each time the view
 * model emits dropdown options. Product taps go from the adapter into an emitter captured in
 * viewReady, and that emitter feeds the view model's Input. Outputs are driven back onto the views
 * and released through disposeBag. inflateView must run before preRestoreState and viewReady,
 * because it injects the view model and creates the adapter they both use.
 */
package app.mad.libs.mageclient.screens.account.vas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.ELECTRICITY
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.NETCARE
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.SHOWMAX
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class ValueAddedServiceViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: ValueAddedServiceViewModel

    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val vasRecyclerView: RecyclerView by bindView(R.id.vas_recycler_view)

    private val fullNameTextView: AppCompatTextView by bindView(R.id.user_fullname_textview)
    private val userMoneyBalanceTextView: AppCompatTextView by bindView(R.id.user_money_balance)

    private var productList = mutableListOf<ValueAddedServicesInfo>()
    private lateinit var adapter: ValueAddedServiceAdapter
    /**
     * Set once the view model subscribes to the selection stream, so adapters created later can
     * push taps into that same stream; it stays null until then.
     */
    private var productSelectedEmitter: ObservableEmitter<VoucherType>? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must come first: viewModel is lateinit and is read in viewReady.
        component.inject(this)
        productList = createDummyList()
        // activity!! throws if the controller is not attached to an activity when inflation
        // happens.
        adapter = ValueAddedServiceAdapter(productList, activity!!)
        return AppBarFrameContainer.inflate(R.layout.value_added_service_landing, container, false)
    }

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)
        // Three columns, so the three initial entries fill exactly one row.
        vasRecyclerView.layoutManager = GridLayoutManager(context, 3)
        vasRecyclerView.adapter = adapter
    }


    override fun viewReady() {
        super.viewReady()

        // The create block runs only on subscription, so the emitter is stored only after the view
        // model subscribes to this stream through Input.
        val selectedIndex = Observable.create<VoucherType> {emitter ->
            productSelectedEmitter = emitter
            // Wires only the initial adapter; the callback hands over the tapped item's
            // VoucherType, not an index.
            adapter.setOnProductSelected { position -> emitter.onNext(position) }

        }

        // Observable.just(Unit) emits a single Unit and then completes.
        val input = ValueAddedServiceViewModel.Input(
            Observable.just(Unit),
            selectedIndex
        )
        val output = viewModel.transform(input, disposeBag)

        output.customer.drive {
            // The overlay is shown and hidden in the same synchronous block.
            busyOverlay.toggle(true)
            val customerName = "${it.firstname} ${it.lastname}"
            fullNameTextView.text = customerName
            busyOverlay.toggle(false)
        }.disposedBy(disposeBag)

        //setup list dropdown
        output.dropDownOptions.drive {
            // Each emission replaces the adapter. The listener must be attached again because the
            // selection Observable only wired the first adapter. With the safe call, taps are
            // dropped while no subscriber exists.
            adapter = ValueAddedServiceAdapter(it, activity!!)
            adapter.setOnProductSelected { position -> productSelectedEmitter?.onNext(position) }
            vasRecyclerView.adapter = adapter
        }.disposedBy(disposeBag)

        output.mrpMoneyAccountBalance.drive {
            userMoneyBalanceTextView.text = it
        }.disposedBy(disposeBag)

        output.isBusy.drive {
            // Only true acts here; the overlay is hidden by the customer and errors handlers.
            when(it){
                true -> busyOverlay.show()
                else -> {}
            }
        }.disposedBy(disposeBag)

        // The edge error is visible while disconnected and hidden once connected.
        output.connected.drive { connected -> connectionErrorView.toggle(!connected) }.disposedBy(disposeBag)

        output.errors.drive {
            busyOverlay.hide()
            // A null message is shown as an empty string.
            errorOverlay.show(it.orEmpty())

        }.disposedBy(disposeBag)

    }

    /**
     * Builds the entries shown before the view model supplies options. The electricity entry has
     * amount 480.00 and the other two have 0.00, and list order sets their grid positions.
     */
    private fun createDummyList(): MutableList<ValueAddedServicesInfo> {
        val valueAddedServicesList = mutableListOf<ValueAddedServicesInfo>()
        valueAddedServicesList.add(ValueAddedServicesInfo(
            "Prepaid Electricity Voucher",
            "mrpmoney-electricity-voucher",
            "MTExMzg3MA==" ,
            ELECTRICITY,
            480.00,
            "https://m2dev.store.example/media/catalog/product/i/s/istockphoto-1032150246-612x612.jpg"
        ))

        valueAddedServicesList.add(ValueAddedServicesInfo(
            "Showmax Voucher",
            "mrpmoney-showmax-voucher",
            "MTExMzg3MQ==",
            SHOWMAX,
            0.00,
            "https://m2dev.store.example/media/catalog/product/s/h/showmax-logo-vector.png"
        ))

        valueAddedServicesList.add(ValueAddedServicesInfo(
            "Netcare Voucher",
            "mrpmoney-netcare-voucher",
            "MTExMzg3NQ==",
            NETCARE,
            0.00,
            "https://m2dev.store.example/media/catalog/product/n/e/netcare-logo_3.jpg")
        )
        return valueAddedServicesList
    }
}
