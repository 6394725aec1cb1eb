/*
 * Shows one order's details in a Conductor controller. A composite adapter fills a single list.
 * Its click callbacks, plus a one-shot load signal and the context, are bundled into the view
 * model's Input. Every output stream that transform returns is driven onto a view, and every
 * subscription is tied to disposeBag. A downloaded PDF arrives as Base64 text, is written to a
 * temp file and is handed to an external viewer through a content URI.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.bluelinelabs.conductor.Controller

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

class OrderDetailsViewController(args: Bundle) : ViewModelController(args) {

    /**
     * bundleParam stores the parameter in the args bundle, and the field caches it so param() can
     * skip the bundle lookup while this instance lives.
     */
    constructor(param: OrderDetailsParameter) : this(bundleParam(param)) {
        this.param = param
    }

    @Inject protected lateinit var viewModel: OrderDetailsViewModel.OrderDetailsViewModelProvider

    private val orderDetailsRecycler by bindView<RecyclerView>(R.id.order_details_recycler)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.busy_overlay)
    private val errorOverlay by bindView<OverlayErrorView>(R.id.error_overlay)
    private val helpView by bindView<ConstraintLayout>(R.id.help_view)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)
    private val edgeSuccessView by bindView<EdgeSuccessView>(R.id.edge_success)

    val adapter = OrderDetailsCompositeAdapter()
    /**
     * A PublishSubject, unlike the Observable.create streams below, exists before transform
     * subscribes, but it delivers clicks only to subscribers present at that moment.
     */
    val downloadPdfButtonClicked = PublishSubject.create<Unit>()

    private val appBar by bindView<AppToolBar>(R.id.app_bar)

    private var param: OrderDetailsParameter? = null

    /**
     * Uses the cached field first, then reads the parcelable stored under "OrderDetailsParameter",
     * and throws if both are null.
     */
    private fun param(): OrderDetailsParameter = param ?: args.getParcelable("OrderDetailsParameter")
    ?: throw Exception("No valid parameter for OrderDetailsView")

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, because viewReady reads viewModel.
        component.inject(this)
        // RETAIN_DETACH keeps the inflated view across detach and reattach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        return AppBarFrameContainer.inflate(
                R.layout.order_details,
                container,
                false).withTitle("Order Details")
    }

    override fun viewReady() {
        super.viewReady()

        orderDetailsRecycler.layoutManager = LinearLayoutManager(context)
        orderDetailsRecycler.adapter = adapter

        helpView.setOnClickListener {
            launchToTelephone("0800000000")
        }

        // The adapter callback is registered only when transform subscribes, and each reorder
        // click emits one Unit.
        val reorderButtonClicked = Observable.create<Unit> { emitter ->
            adapter.setOnReorderButtonClicked {
                emitter.onNext(Unit)
            }
        }

        adapter.setOnDownloadPdfButtonClicked {
            downloadPdfButtonClicked.onNext(Unit)
        }

        val orderInfoClicked = Observable.create<Unit> { emitter ->
            adapter.setOnHeaderInfoClicked {
                emitter.onNext(Unit)
            }
        }

        val shipmentDetailsBarcodeClicked = Observable.create<String> { emitter ->
            adapter.setOnShipmentDetailsClicked {
                emitter.onNext(it)
            }
        }

        // Emits a single Unit as soon as it is subscribed, marking the initial load.
        val viewLoaded = Observable.just(Unit)
        val context = context!!
        val input = OrderDetailsViewModel.Input(viewLoaded, reorderButtonClicked, downloadPdfButtonClicked, orderInfoClicked, shipmentDetailsBarcodeClicked, context)
        // The controller's disposeBag is passed in so the view model's internal subscriptions end
        // with this controller's own.
        val output = viewModel.viewModel(param()).transform(input, disposeBag)

        output.isBusy.drive { busyOverlay.toggle(it) }.disposedBy(disposeBag)

        output.errors.drive { errorOverlay.show(it) }.disposedBy(disposeBag)

        output.orderNumber.drive { orderNumber -> appBar.setTitle("Order $orderNumber") }.disposedBy(disposeBag)

        output.orderDetails.drive {
            // Money items: an "mrpmoney" SKU or any virtual product
            val isMoneyItem = it.items.firstOrNull { it.sku.contains("mrpmoney") } != null || it.items.firstOrNull { it.product_type.equals("virtual", ignoreCase = true) } != null
            adapter.setIsMoneyItem(isMoneyItem)
            adapter.setHeaderInfo(it)
            adapter.setShipmentDetails(it.shipments)
        }.disposedBy(disposeBag)

        output.orderStatusHistory.drive {
            adapter.setOrderStatusHistory(it)
        }.disposedBy(disposeBag)

        output.orderProducts.drive {
            adapter.setProducts(it)
        }.disposedBy(disposeBag)

        // first is the Base64 PDF body and second is the name used in the temp file prefix.
        output.pdfDownloaded.drive {
            launchPDFViewer(it.first, it.second)
            edgeSuccessView.show()
        }.disposedBy(disposeBag)

        output.connected.drive {
            // The error edge shows while connected is false.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    private fun launchPDFViewer(base64PdfString: String, fileName: String) {
        // A flag of 0 is Base64.DEFAULT.
        val pdfAsBytes = Base64.decode(base64PdfString, 0)
        // createTempFile needs a prefix of at least three characters, and the literal "MRP" meets
        // that even when fileName is empty. Random digits are added to each name, so repeat
        // downloads get separate files.
        val tempFile = File.createTempFile("MRP${fileName}", ".pdf")

        val os = FileOutputStream(tempFile)
        os.write(pdfAsBytes)

        os.flush()
        os.close()

        val intent = Intent(Intent.ACTION_VIEW)
        // FileProvider throws IllegalArgumentException if the temp directory is not a configured
        // path for this authority.
        val fileUri = FileProvider.getUriForFile(context!!, "za.com.renlenia.provider", tempFile)
        intent.setDataAndType(fileUri, "application/pdf")
        // The read-permission flag lets the viewer open the content URI, and NO_HISTORY keeps the
        // viewer off the back stack once the user leaves it.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        // startActivity throws ActivityNotFoundException if no installed app handles
        // application/pdf.
        startActivity(intent)
    }

}
