/*
 * Shows the details of one in-store receipt by feeding a one-time load trigger and PDF download
 * clicks into ReceiptDetailsViewModel and binding each output stream to a view. viewReady sets up
 * the product list, the policy web view and the call button, then subscribes to the outputs. All
 * subscriptions are tied to disposeBag. A downloaded PDF arrives as base64 text, is written to a
 * temporary file, and is handed to an external viewer through a FileProvider content URI.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlin.Unit

class ReceiptDetailsViewController(args: Bundle) : ViewModelController(args) {
    /**
     * This provider builds the view model from the receipt parameter. It is injected in
     * inflateView, so it can only be used after that call.
     */
    @Inject protected lateinit var viewModel: ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider

    /**
     * Packs the parameter into the bundle. viewReady reads it back with the key
     * "ReceiptDetailsParameter" and casts it, so it expects the bundle to hold it under that key.
     */
    constructor(param: ReceiptDetailsParameter) : this(bundleParam(param))

    private val orderDetailsRecycler: RecyclerView by bindView(R.id.order_details_recycler)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val callTapContainer: FrameLayout by bindView(R.id.call_tap_container)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val successEdgeView: EdgeSuccessView by bindView(R.id.pdf_edge_success)
    private val termsWebView: WebView by bindView(R.id.terms_webview)
    val adapter = ReceiptDetailsCompositeAdapter()
    /**
     * This is a PublishSubject, so a click emitted before the view model subscribes to it in
     * transform is dropped and not replayed.
     */
    val downloadPdfButtonClicked: PublishSubject<Unit> = PublishSubject.create()

    private val appBar: AppToolBar by bindView(R.id.app_bar)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to run here, before viewReady, because viewReady uses viewModel.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.receipt_details, container, false).withTitle("Order Details")
    }

    override fun viewReady() {
        super.viewReady()
        orderDetailsRecycler.layoutManager = LinearLayoutManager(context)
        orderDetailsRecycler.adapter = adapter
        termsWebView.webViewClient = ContentWebClient()
        termsWebView.settings.javaScriptEnabled = true
        // The block id comes from the remote config. JavaScript is enabled before loading so the
        // block can run its scripts.
        termsWebView.loadUrl(ContentURLBuilder.urlForBlock(context!!, CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).receiptsDeliveryReturnsPolicyBlockId, CMSContent.Type.BLOCK)))
        callTapContainer.setOnClickListener { launchToTelephone("0800555555") }

        adapter.setOnDownloadPdfButtonClicked {
            // Pass on button click so that ViewModel can listen to it
            downloadPdfButtonClicked.onNext(Unit)
        }

        // Emits a single Unit, so the view model gets exactly one load trigger each time viewReady
        // runs.
        val initialTrigger = Observable.just(Unit)
        val input = ReceiptDetailsViewModel.Input(initialTrigger, downloadPdfButtonClicked, context!!)
        val output = viewModel.viewModel(args.getParcelable<Parcelable>("ReceiptDetailsParameter")!! as ReceiptDetailsParameter).transform(input, disposeBag)

        output.isBusy.drive(onNext = {
            busyOverlay.toggle(it)
        }).disposedBy(disposeBag)

        // Replaces the "Order Details" title set in inflateView; for example, order number 1234
        // gives "Receipt 1234".
        output.orderNumber.drive(onNext = {
            appBar.setTitle("Receipt " + it)
        }).disposedBy(disposeBag)

        output.orderDetails.drive(onNext = {
            adapter.setHeaderInfo(it)
        }).disposedBy(disposeBag)

        output.orderProducts.drive(onNext = {
            adapter.setProducts(it)
        }).disposedBy(disposeBag)

        // The first value of the pair is the base64 PDF content and the second is the file name.
        output.pdfDownloaded.drive(onNext = {
            successEdgeView.show()
            launchPDFViewer(it.first, it.second)

        }).disposedBy(disposeBag)

        // The error view is shown while connected is false and hidden once it is true.
        output.connected.drive(onNext = {
            connectionErrorView.toggle(!it)
        }).disposedBy(disposeBag)
    }

    private fun launchPDFViewer(base64PdfString: String, fileName: String) {
        val rawPdfData = Base64.decode(base64PdfString, Base64.DEFAULT)
        // The file goes in the default temporary directory. For example, fileName "1234" gives a
        // name starting with "MRP1234", followed by a generated part and ".pdf".
        val tempFile = File.createTempFile("MRP$fileName", ".pdf")
        val fos = FileOutputStream(tempFile)
        fos.write(rawPdfData)
        fos.flush()
        fos.close()

        val intent = Intent(Intent.ACTION_VIEW)
        // getUriForFile throws IllegalArgumentException unless tempFile lies under a path
        // configured for this authority.
        val contentUri = FileProvider.getUriForFile(
                context!!,
                "za.com.renlenia.provider",
                tempFile)
        intent.setDataAndType(contentUri, "application/pdf")
        // The read-URI grant lets the viewer open the content URI. NO_HISTORY keeps the viewer off
        // the back stack after it is left.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        startActivity(intent)
    }
}
