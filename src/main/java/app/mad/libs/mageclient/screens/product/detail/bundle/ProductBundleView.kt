/*
 * Android view that lists a bundle product's items in a RecyclerView. Its Binder lets an item
 * adapter host it: the bound stream of product, sku and selected tab is split into the view
 * model's inputs, and the view model's bundledItems output refreshes a ProductBundleAdapter. The
 * view model comes from DaggerProvider when the view is built. All subscriptions are added to the
 * caller's DisposeBag.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.tab.ProductDetailTabView.SelectedTab
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getActivity
import io.reactivex.Observable
import javax.inject.Inject

class ProductBundleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Resolved from the inflated layout, so it is usable only after the inflate call in init.
     */
    private val productBundleRecycler: RecyclerView by bindView(R.id.product_bundle_recycler)

    @Inject
    lateinit var viewModel: ProductBundleViewModel

    init {
        // Injection runs before inflation, so viewModel is already set when the children are
        // created.
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.bundle_products_view, this, true)
    }

    fun bind(isFirst: Boolean, binding: Observable<Triple<Product, String, SelectedTab>>, disposeBag: DisposeBag): Observable<Unit> {
        // firstLoad and confirmButtonClicked each emit one value at once; only product and
        // initiallySelectedSku follow the bound stream.
        val viewModelInput = ProductBundleViewModel.Input(
            firstLoad = Observable.just(isFirst),
            product = binding.map { it.first },
            initiallySelectedSku = binding.map { Nullable(it.second) },
            confirmButtonClicked = Observable.just(Unit)
        )

        val viewModelOutput = viewModel.transform(viewModelInput, disposeBag)
        // A new adapter is made on each bind. The !! throws if the context does not resolve to an
        // activity. Division is always Apparel here.
        adapter = ProductBundleAdapter(disposeBag, activity = context.getActivity()!!, division = Division.Apparel)

        // On each bundledItems emission the layout manager and adapter are attached again, and
        // then the items are replaced.
        viewModelOutput.bundledItems
            .drive { bundledItems ->
                productBundleRecycler.layoutManager = LinearLayoutManager(context)
                productBundleRecycler.adapter = adapter
                adapter.updateBundledItems(bundledItems)
            }.disposedBy(disposeBag)


        // Never emits, so the Binder's Unit output produces no events.
        return Observable.never()
    }

    /**
     * Assigned in bind before the drive subscription can read it.
     */
    private lateinit var adapter: ProductBundleAdapter

    /**
     * Passed as firstLoad by Binder on every bind.
     */
    var freshView = true

    /**
     * The pdp_bundle_items root must be a ProductBundleView; InOutBinder hands it to bindView
     * typed as one.
     */
    class Binder : ViewModelAdapterItemBinding.InOutBinder<Triple<Product, String, SelectedTab>, Unit, ProductBundleView>(R.layout.pdp_bundle_items) {
        override fun bindView(
            view: ProductBundleView,
            observable: Observable<Triple<Product, String, SelectedTab>>,
            disposeBag: DisposeBag
        ): Observable<Unit> {
            // The Binder holds no state; all work is delegated to the view's bind.
            return view.bind(view.freshView, observable, disposeBag)
        }
    }
}
