/*
 * Shows the user's voucher history: it inflates a titled layout, passes a load trigger and voucher
 * taps to the injected view model, and renders what comes back. Injection and adapter creation
 * happen in inflateView, so both must be done before viewReady subscribes. The voucher list either
 * fills the recycler or reveals an empty-state placeholder, while errors and connection state
 * drive overlays. Every subscription is added to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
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
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import javax.inject.Inject

class VoucherHistoryViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: VoucherHistoryViewModel
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val voucherHistoryRecyclerView: RecyclerView by bindView(R.id.voucher_type_recycler)
    private val errorImageView: AppCompatImageView by bindView(R.id.error_view_image_placeholder)
    private val errorHeaderText: AppCompatTextView by bindView(R.id.error_view_header)
    private val errorMessageText: AppCompatTextView by bindView(R.id.error_view_message)
    private lateinit var adapter: VoucherHistoryAdapter

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        // The `!!` throws if the controller has no attached activity when the view is inflated.
        adapter = VoucherHistoryAdapter(activity!!)
        return AppBarFrameContainer
            .inflate(R.layout.vas_product_history, container, false)
            .withTitle("My Vouchers")
    }

    override fun viewReady() {
        super.viewReady()
        // Each tap the adapter reports is emitted as the selected voucher once the view model
        // subscribes.
        val voucherSelected = Observable.create<VoucherHistory> { emitter ->
            adapter.setOnVoucherSelected {
                emitter.onNext(it)
            }
        }
        // `Observable.just(Unit)` emits once, so the list is requested a single time per
        // viewReady.
        val input = VoucherHistoryViewModel.Input(Observable.just(Unit), voucherSelected)
        val output = viewModel.transform(input, this.disposeBag)

        output.vouchers
            .drive {
                // An empty list shows the three placeholder views and never attaches the adapter
                // to the recycler.
                if (it.isEmpty()) {
                    errorHeaderText.visibility = View.VISIBLE
                    errorImageView.visibility = View.VISIBLE
                    errorMessageText.visibility = View.VISIBLE
                } else {
                    // The layout manager and adapter are reassigned on every non-empty emission.
                    voucherHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
                    voucherHistoryRecyclerView.adapter = adapter
                    adapter.updateVouchers(it)
                }
                // Runs in both branches, so the busy overlay goes away once any list arrives.
                busyOverlay.hide()
            }
            .disposedBy(disposeBag)

        output.connected
            .drive {
                // The edge error is visible only while not connected.
                connectionErrorView.toggle(!it)
            }
            .disposedBy(disposeBag)

        output.errors
            .drive {
                // Hidden first so a failed load does not leave the busy overlay up behind the
                // error.
                busyOverlay.hide()
                errorOverlay.show(it)
            }
            .disposedBy(disposeBag)
    }
}
