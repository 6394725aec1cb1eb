/*
 * Shows the extended details of one order: invoice lines, delivery and billing addresses, payment
 * info and a returns policy page loaded from a content block. `inflateView` injects the view
 * model, and `viewReady` then reads it. `viewReady` sends the order parameter into the view model
 * once and binds each output stream to its views. Every subscription is added to `disposeBag`. The
 * parameter is held in memory when built directly, or read back from the arguments `Bundle` when
 * the controller is rebuilt from it.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsParameter
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import io.reactivex.Observable

import javax.inject.Inject

import za.callelix.mrp.util.setVisibilityFromBoolean

class ExtendedOrderDetailsViewController : ViewModelController {

    private val deliveryAddressTextView by bindView<AppCompatTextView>(R.id.delivery_address_text_view)
    private val deliveryAddressContactTextView by bindView<AppCompatTextView>(R.id.delivery_address_contact_text_view)
    private val deliveryAddressContainer by bindView<ConstraintLayout>(R.id.delivery_address_container)
    private val paymentInfoTextView by bindView<AppCompatTextView>(R.id.payment_info_text_view)
    private val paymentInfoContainer by bindView<ConstraintLayout>(R.id.payment_info_container)
    private val billingAddressTextView by bindView<AppCompatTextView>(R.id.billing_address_text_view)
    private val billingAddressContactTextView by bindView<AppCompatTextView>(R.id.billing_address_contact_text_view)
    private val billingAddressContainer by bindView<ConstraintLayout>(R.id.billing_address_container)
    private val invoiceLinearLayout by bindView<LinearLayout>(R.id.invoice_linear_layout)
    private val busyState by bindView<ActivityOverlay>(R.id.busy_state)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)
    private val termsWebView by bindView<WebView>(R.id.terms_webview)

    /**
     * Set only by the parameter constructor; after rebuilding from a Bundle it stays null and
     * `param()` reads the arguments instead.
     */
    private var param: OrderDetailsParameter? = null
    @Inject protected lateinit var viewModel: ExtendedOrderDetailsViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must run before `viewReady`, because `viewModel` is lateinit and reading it uninjected
        // throws.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.extended_order_details, container, false).withTitle("Order Details")
    }

    constructor(args: Bundle) : super(args)

    /**
     * Passes the parameter into the Bundle constructor through `bundleParam`, and also keeps it in
     * the field so `param()` needs no Bundle lookup.
     */
    constructor(param: OrderDetailsParameter) : this(bundleParam(param)) {
        this.param = param
    }

    /**
     * Prefers the in-memory field, then the parcelable stored under "OrderDetailsParameter";
     * throws if neither exists, so the screen cannot bind without an order.
     */
    private fun param() = param ?: (args.getParcelable<OrderDetailsParameter>("OrderDetailsParameter")
            ?: throw Exception("No valid parameter for ExtendedOrderDetailsView"))



    // ____________________________________________________________________________________________________________________________________________ //
    // region: lifecycle methods
    // ____________________________________________________________________________________________________________________________________________ //

    override fun viewReady() {
        super.viewReady()

        val webViewClient = ContentWebClient()
        termsWebView.webViewClient = webViewClient
        termsWebView.settings.javaScriptEnabled = true
        // The block id comes from the remote config; `context!!` throws if the controller has no
        // context at this point.
        termsWebView.loadUrl(ContentURLBuilder.urlForBlock(context!!, CMSContent(
                RemoteConfigService.getValidDynamicConfig(context!!).receiptsDeliveryReturnsPolicyBlockId, CMSContent.Type.BLOCK)))

        // A one-element stream, so the view model receives exactly one parameter per `viewReady`.
        val input = ExtendedOrderDetailsViewModel.Input(Observable.just(param()))
        val output = viewModel.transform(input, disposeBag)

        // Shows the busy overlay while the flag is true and hides it when false.
        output.isBusy.drive { busyState.toggle(it) }.disposedBy(disposeBag)

        // Each emitted list adds one row per item to `invoiceLinearLayout`, in list order.
        output.invoiceItems.drive { invoiceItems ->
            invoiceItems.forEach {
                // Regular items and sub items use the same row constructor, with sub items passing
                // true as the extra argument; the total row uses `totalLine` with only the price.
                // A null context skips the row.
                when (it) {
                    is InvoiceItem.RegularItem -> context?.let { context -> invoiceLinearLayout.addView(InvoiceLine(context, it.description, it.price)) }
                    is InvoiceItem.SubItem -> context?.let { context -> invoiceLinearLayout.addView(InvoiceLine(context, it.description, it.price, true)) }
                    is InvoiceItem.Total -> context?.let { context -> invoiceLinearLayout.addView(InvoiceLine.totalLine(context, it.price)) }
                }
            }
        }.disposedBy(disposeBag)

        output.deliveryAddress.drive {
            // `addressLine1` always leads, and each later non-blank part is appended after ", ".
            // For example, "A", blank, "B", "C", blank gives "A, B, C".
            var deliveryAddress = "" + it.addressLine1
            if (!it.addressLine2.isBlank())
                deliveryAddress += ", ${it.addressLine2}"
            if (!it.city.isBlank())
                deliveryAddress += ", ${it.city}"
            if (!it.postCode.isBlank())
                deliveryAddress += ", ${it.postCode}"
            if (!it.country.isBlank())
                deliveryAddress += ", ${it.country}"

            // `contactInfo` always holds a newline, so it counts as blank only when both the
            // recipient and the telephone are blank.
            val contactInfo = "${it.recipient}\n${it.telephone}"

            deliveryAddressTextView.text = deliveryAddress
            deliveryAddressContactTextView.text = contactInfo

            // hide container if there is no address and contact info
            deliveryAddressContainer.setVisibilityFromBoolean(deliveryAddress.isNotBlank() || contactInfo.isNotBlank())

        }.disposedBy(disposeBag)

        output.billingAddress.drive {
            // Any billing emission makes the container visible; this block never hides it.
            billingAddressContainer.visibility = View.VISIBLE

            // Built the same way as the delivery address: non-blank parts joined with ", ".
            var billingAddress = "" + it.addressLine1
            if (!it.addressLine2.isBlank())
                billingAddress += ", ${it.addressLine2}"
            if (!it.city.isBlank())
                billingAddress += ", ${it.city}"
            if (!it.postCode.isBlank())
                billingAddress += ", ${it.postCode}"
            if (!it.country.isBlank())
                billingAddress += ", ${it.country}"

            billingAddressTextView.text = billingAddress
            billingAddressContactTextView.text = "${it.recipient}\n${it.telephone}"
        }.disposedBy(disposeBag)

        output.paymentInfo.drive {
            // Shown on the first emission; the text is replaced by each later one.
            paymentInfoContainer.visibility = View.VISIBLE

            paymentInfoTextView.text = it
        }.disposedBy(disposeBag)

        output.connected.drive {
            // The error view is shown while `connected` is false and hidden while it is true.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    // endregion



}
