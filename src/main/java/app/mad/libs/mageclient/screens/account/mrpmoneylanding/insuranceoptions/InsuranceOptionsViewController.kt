/*
 * Shows a vertical list of available insurance products and wires it to InsuranceOptionsViewModel.
 * The view model is field-injected in inflateView, so viewReady has to run after it. viewReady
 * builds the Input from a one-shot Unit trigger plus the adapter's selections. It then binds the
 * Output streams to the connection banner, the adapter and the error overlay. Every subscription
 * goes into disposeBag.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class InsuranceOptionsViewController : ViewModelController() {

    private val busyOverlay: ActivityOverlay by bindView(R.id.mrp_money_landing_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.connection_error)

    private val insuranceProductsRecycler by bindView<RecyclerView>(R.id.insurance_products_recycler)
    private val mrpMoneyProductAdapter = InsuranceOptionAdapter()

    @Inject protected lateinit var viewModel: InsuranceOptionsViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, before viewReady reads viewModel, or the lateinit access
        // throws.
        component.inject(this)
        val view = AppBarFrameContainer.inflate(R.layout.insurance_options, container, false)

        return view.withTitle("Available Products")
    }

    override fun viewReady() {
        super.viewReady()

        insuranceProductsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        insuranceProductsRecycler.adapter = mrpMoneyProductAdapter
        insuranceProductsRecycler.overScrollMode = View.OVER_SCROLL_NEVER

        // Observable.just(Unit) emits once, so the products are requested a single time per
        // viewReady; taps in the adapter drive navigation.
        val input = InsuranceOptionsViewModel.Input(
                Observable.just(Unit),
                mrpMoneyProductAdapter.insuranceProductSelected())

        val output = viewModel.transform(input, disposeBag)

        output.connected.drive { connected ->
            connectionErrorView.toggle(!connected)
        }.disposedBy(disposeBag)

        // Each emitted list replaces the adapter's contents, and the busy overlay is hidden once a
        // result arrives.
        output.insuranceOptions.drive { products ->
            busyOverlay.hide()
            mrpMoneyProductAdapter.updateInsuranceProducts(products)
        }.disposedBy(disposeBag)

        // The overlay is hidden on failure as well, so it does not stay up after a failed request;
        // an empty message still reaches errorOverlay.show.
        output.errors.drive { error ->
            busyOverlay.hide()
            // Authorization errors are not shown to the user
            if (error != "Client not Authorized to make this request") errorOverlay.show(error)
        }.disposedBy(disposeBag)

    }
}
