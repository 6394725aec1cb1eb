/*
 * Screen controller where the user picks options for bundle items before adding them to the bag.
 * inflateView injects the view model and builds the adapter, so it must run before viewReady,
 * which uses the lateinit adapter. viewReady sets up the recycler and feeds the view model from
 * BundleProductInfo's first product and items, plus confirm clicks. It then drives the adapter's
 * colors, sizes and items and the button state from the view model's outputs. Every subscription
 * goes into the controller's dispose bag.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.dialog.StandardErrorDialog
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class AddBundleToBagViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: AddBundleToBagViewModel

    private lateinit var adapter: ProductBundleAdapter

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)

        // The adapter is given this same bag, so its subscriptions end together with the
        // controller's.
        val disposeBag = this@AddBundleToBagViewController.disposeBag

        val activity = getActivity()!!
        // Falls back to Apparel when the controller has no division set.
        val division = division ?: Division.Apparel

        adapter = ProductBundleAdapter(disposeBag, true, activity, division)

        return AppBarFrameContainer.inflate(R.layout.bundle_products_view, container, false)
            .withTitle("Select Options For Bundle Item(s)")
    }

    override fun viewReady() {
        super.viewReady()

        val context = context
        bundleItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        bundleItemsRecyclerView.adapter = adapter

        // Only the first entry of the shared BundleProductInfo.products is passed, as a
        // single-item observable.
        val productsInput = Observable.just(BundleProductInfo.products.first())
        val bundleInput = Observable.just(BundleProductInfo.items)

        val input = AddBundleToBagViewModel.Input(
            product = productsInput,
            context = context!!,
            bundledItems = bundleInput,
            confirmButtonClicked = confirmButton.clicks().map { adapter.canContinue() }
        )

        val actions = viewModel.transform(input, disposeBag)

        actions.colors
            .drive { adapter.updateColors(it) }
            .disposedBy(disposeBag)

        actions.sizes
            .drive { adapter.updateSizes(it) }
            .disposedBy(disposeBag)

        actions.bundledItems
            .drive { adapter.updateBundledItems(it) }
            .disposedBy(disposeBag)

        // Any isLoading emission, whatever its value, marks the button busy and disables it; only
        // the failure handler below sets it back to idle and enabled.
        actions.isLoading
            .drive {
                confirmButton.busy()
                confirmButton.isEnabled = false
            }
            .disposedBy(disposeBag)

        // When the add to bag fails, reset the button and report the failure.
        val showError = actions.addedToBag.filter { !it }
        // Only false values reach here, so a true result leaves the button busy. The shared
        // BundleProductInfo list is reset before the dialog appears.
        showError.drive {
            confirmButton.idle()
            confirmButton.isEnabled = true
            BundleProductInfo.resetList()
            StandardErrorDialog.show(input.context, "There was an error adding items to bag, please check items and try again.", "Failed to add items.")
        }.disposedBy(disposeBag)
    }

    /**
     * Bound lazily by id; they are read only in viewReady, after inflateView has returned the
     * layout.
     */
    private val bundleItemsRecyclerView by bindView<RecyclerView>(R.id.product_bundle_recycler)
    private val confirmButton by bindView<StandardButton>(R.id.confirm_button)

}
