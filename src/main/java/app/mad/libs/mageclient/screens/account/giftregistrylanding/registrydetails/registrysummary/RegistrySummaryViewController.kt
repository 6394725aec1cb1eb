/*
 * Shows a gift registry's purchase summary as a list with one row per purchaser. The screen gets
 * its registry details parameter from its arguments bundle. After injection in inflateView,
 * viewReady sets up the recycler and gives the view model a start event plus pull-to-refresh
 * events. It then drives the view model's outputs onto the views. Both results and errors hide the
 * busy overlay and stop the refresh spinner, so either one ends a load. All subscriptions are tied
 * to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.giftregistry.GiftRegistryProduct
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean

class RegistrySummaryViewController(args: Bundle) : ViewModelController(args) {

    @Inject
    protected lateinit var viewModelProvider: RegistrySummaryViewModel.RegistrySummaryViewModelProvider

    /**
     * Packs the parameter into the bundle that the primary constructor expects; viewReady later
     * reads it back by key.
     */
    constructor(param: RegistryDetailsParameter): this(bundleParam(param))

    private val busyOverlay by bindView<ActivityOverlay>(R.id.registry_activity_overlay)

    private val errorOverlay by bindView<OverlayErrorView>(R.id.error_overlay)
    private val summaryRecycler by bindView<RecyclerView>(R.id.summary_recycler)
    private val swipeToRefresh by bindView<SwipeRefreshLayout>(R.id.swipe_refresh)
    private val emptyView by bindView<LinearLayout>(R.id.empty_view_container)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)
    private val helpView by bindView<ConstraintLayout>(R.id.help_view)

    private val adapter = SummaryAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to run before viewReady uses viewModelProvider, a lateinit field that
        // throws if it is still unset.
        component.inject(this)
        
        return AppBarFrameContainer.inflate(R.layout.registry_summary, container, false)
                .withTitle("Purchase Summary")
    }

    override fun viewReady() {
        super.viewReady()

        summaryRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        summaryRecycler.adapter = adapter

        // Emits each time the user pulls to refresh
        val refreshTrigger = Observable.create<Unit> { emitter -> swipeToRefresh.setOnRefreshListener { emitter.onNext(Unit) } }
        // Tapping the help view opens the telephone app with a fixed number.
        helpView.setOnClickListener { launchToTelephone("0800000000") }

        // viewStarted emits the stored parameter once. refresh emits on every pull-to-refresh.
        val input = RegistrySummaryViewModel.Input(
                viewStarted = Observable.just(args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")),
                refresh = refreshTrigger
        )

        // The same key is read again to build the view model, and the non-null assertion throws if
        // the bundle lacks the parameter.
        val output = viewModelProvider.viewModel(args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")!!).transform(input, disposeBag)

        output.registry
                .drive {

                    busyOverlay.hide()
                    swipeToRefresh.isRefreshing = false

                    buildSummaryItems(it.products).let {
                        adapter.update(it)
                        // The empty view also shows when products exist but none of them has
                        // purchasers, because the flattened list is then empty.
                        emptyView.setVisibilityFromBoolean(it.isEmpty())
                    }
                }
                .disposedBy(disposeBag)

        output.errors
                .drive {
                    busyOverlay.hide()
                    swipeToRefresh.isRefreshing = false
                    // The adapter is not updated here, so the list keeps the rows it last showed
                    // underneath the error overlay.
                    errorOverlay.show(it)
                }
                .disposedBy(disposeBag)

        // The connection error view is shown while connected reports false and hidden when it
        // reports true.
        output.connected
                .drive { connectionErrorView.toggle(!it) }
                .disposedBy(disposeBag)
    }

    // One summary row per purchaser of each product
    private fun buildSummaryItems(products: List<GiftRegistryProduct>): List<SummaryAdapter.SummaryItem> = products.flatMap { product ->
        product.purchasers.map {
            // Each purchaser row repeats its product's name, variant and image. A missing quantity
            // shows as "?". The image division falls back to Home when fromParentSku returns null.
            // For example, a product with two purchasers and one with none give two rows.
            SummaryAdapter.SummaryItem(
                    name = product.name,
                    variant = product.variant,
                    qty = it.qtyPurchased?.toString() ?: "?",
                    order = it.orderNumber,
                    purchaserName = it.purchaserName,
                    status = it.orderStatus,
                    imageUrl = Scene7Image.defaultImageForSku(product.sku, Division.fromParentSku(product.sku) ?: Division.Home).urlForSmallImage()
            )
        }
    }

}
