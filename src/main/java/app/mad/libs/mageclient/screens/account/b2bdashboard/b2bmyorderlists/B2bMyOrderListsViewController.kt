/*
 * Displays the customer's order lists in a recycler view. It feeds the view model a one-time start
 * signal and the adapter's tap stream, then reacts to three outputs: list data, errors and
 * connection state. Both the data and error outputs hide the busy overlay. Each tap sends the
 * tapped list's id from the adapter's subject into the view model. Every subscription is tied to
 * the controller's dispose bag.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.imageview.ImagePreviewStrip
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class B2bMyOrderListsViewController : ViewModelController() {

    private val listRecycler: RecyclerView by bindView(R.id.list_recycler)
    private val emptyViewContainer: LinearLayout by bindView(R.id.empty_view_container)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    @Inject
    protected lateinit var viewModel: B2bMyOrderListsViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection runs here, before viewReady, so the view model is set by the time transform is
        // called.
        component.inject(this)

        return AppBarFrameContainer.inflate(R.layout.b2b_my_order_lists, container, false)
                .withTitle("My Order Lists")
    }

    override fun viewReady() {
        super.viewReady()

        // The adapter is created before the input because the input needs the adapter's tap
        // stream.
        val adapter = OrderListPreviewAdapter()
        listRecycler.layoutManager = LinearLayoutManager(context)
        listRecycler.adapter = adapter

        // viewStarted emits Unit exactly once for each viewReady call.
        val input = B2bMyOrderListsViewModel.Input(
                viewStarted = Observable.just(Unit),
                orderListSelected = adapter.itemSelected()
        )

        val output = viewModel.transform(input = input, disposeBag = disposeBag)

        // An empty result shows the empty-state container. A non-empty one hides that container
        // and replaces the adapter's rows.
        output.orderListDetails.drive {
            busyOverlay.hide()
            if (it.isEmpty()) {
                emptyViewContainer.visibility = View.VISIBLE
            } else {
                emptyViewContainer.visibility = View.GONE
                adapter.updateList(it)
            }
        }.disposedBy(disposeBag)

        output.errors.drive {
            busyOverlay.hide()
            errorOverlay.show("We could not get your order lists, please try again")
        }.disposedBy(disposeBag)

        // The connection flag is inverted before it reaches toggle, so a false connected value
        // passes true.
        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * Holds the rows locally and exposes taps as a stream of order list ids, not as callbacks.
     */
    private class OrderListPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Backing data for the rows. It is replaced wholesale by updateList and never edited
         * piecemeal.
         */
        private val options: MutableList<OrderList> = mutableListOf()
        /**
         * A PublishSubject only delivers ids to observers subscribed at the moment of the tap, so
         * earlier taps are not replayed.
         */
        private val selectedSubject: PublishSubject<String> = PublishSubject.create()

        override fun getItemCount() = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.order_list_preview_item, parent, false)
            return OptionViewHolder(view = view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is OptionViewHolder -> {
                    // The listener is reassigned on every bind, replacing any left on a recycled
                    // holder. It looks up the id in options when the row is tapped.
                    holder.itemView.setOnClickListener { selectedSubject.onNext(options[position].id) }
                    holder.update(options[position])
                }
            }
        }

        /**
         * Clears, refills and redraws every row. For example, three old lists followed by five new
         * ones gives an item count of five.
         */
        fun updateList(items: List<OrderList>) {
            options.clear()
            options.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * share lets all subscribers use one subscription to the subject rather than each
         * subscribing separately.
         */
        fun itemSelected(): Observable<String> = selectedSubject.share()

        private class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val titleText: AppCompatTextView by bindView(R.id.title_text)
            private val noItemsText: AppCompatTextView by bindView(R.id.no_items_text)
            private val imageStrip: ImagePreviewStrip by bindView(R.id.image_strip)

            // A list with no items shows the no-items text and hides the image strip. The strip
            // still receives the mapped list, which is empty in that case.
            fun update(orderList: OrderList) {
                titleText.text = orderList.name
                val itemsExist = orderList.items.isNotEmpty()
                noItemsText.visibility = if (itemsExist) View.GONE else View.VISIBLE
                imageStrip.visibility = if (itemsExist) View.VISIBLE else View.GONE
                imageStrip.setImages(orderList.items.map { orderListProduct ->
                    // Unknown divisions fall back to Apparel images
                    val division = Division.fromParentSku(orderListProduct.product.sku) ?: Division.Apparel
                    // Each product's default image is chosen by sku and division, and the
                    // small-image URLs keep the list's item order.
                    Scene7Image.defaultImageForSku(orderListProduct.product.sku, division).urlForSmallImage()
                })
            }
        }
    }
}
