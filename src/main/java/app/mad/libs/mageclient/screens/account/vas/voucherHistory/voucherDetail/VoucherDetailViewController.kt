/*
 * Shows the details of one prepaid electricity voucher and lets the user share its code. Once the
 * view is ready, the order number from the arguments is passed as the view model's input. The view
 * model's output then drives three things: filling the fields and token list, showing the
 * connection banner, and showing errors. Every subscription goes into disposeBag, so it lasts only
 * as long as that bag.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail

import android.content.Intent
import android.os.Bundle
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
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Gets its voucher from the view model and never fetches or changes data itself.
 */
class VoucherDetailViewController(args: Bundle) : ViewModelController(args) {

    @Inject
    protected lateinit var viewModel: VoucherDetailViewModel

    private val amountTextView: AppCompatTextView by bindView(R.id.voucher_amount)
    private val voucherCodeTextView: AppCompatTextView by bindView(R.id.voucher_code)
    private val dateIssuedTextView: AppCompatTextView by bindView(R.id.date_issued)
    private val statusTextView: AppCompatTextView by bindView(R.id.status)
    private val customerTextView: AppCompatTextView by bindView(R.id.customer)
    private val utilityTextView: AppCompatTextView by bindView(R.id.utility)
    private val utilityVatNumberTextView: AppCompatTextView by bindView(R.id.utility_vat_number)
    private val meterNumberTextView: AppCompatTextView by bindView(R.id.meter_number)
    private val shareImage: AppCompatImageView by bindView(R.id.share_image)
    private val tokenRecyclerView: RecyclerView by bindView(R.id.token_information_recycler)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Packs the typed parameter into a Bundle so that the screen can be rebuilt from args alone.
     */
    constructor(param: VoucherDetailParam) : this(bundleParam(param))

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection has to run here, before viewReady reads the lateinit viewModel; otherwise that
        // read throws.
        component.inject(this)
        container.clearFocus()
        return AppBarFrameContainer.inflate(R.layout.voucher_detail, container, false).withTitle("Prepaid Electricity")
    }

    override fun viewReady() {
        super.viewReady()

        // If the parameter is missing, orderNumber is null and becomes an empty string, so the
        // view model still gets exactly one emission.
        val param = args.getParcelable<VoucherDetailParam>("VoucherDetailParam")
        val orderID = Observable.just(param?.orderNumber.orEmpty())
        val input = VoucherDetailViewModel.Input(orderID)
        val output = viewModel.transform(input, disposeBag)
        output.voucherHistory.drive {
            initViews(it)
            // The overlay is hidden only after every field is filled, so stale or blank values are
            // never shown unmasked.
            busyOverlay.hide()
        }.disposedBy(disposeBag)
        output.connected.drive {
            // The edge error banner is visible exactly while the connection is down.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
        output.errors.drive {
            busyOverlay.hide()
            errorOverlay.show(it)
        }.disposedBy(disposeBag)
    }

    private fun initViews(voucherHistory: VoucherHistory) {
        // Runs on every voucherHistory emission, so each one replaces the layout manager and
        // adapter rather than appending tokens.
        tokenRecyclerView.layoutManager = LinearLayoutManager(tokenRecyclerView.context)
        tokenRecyclerView.adapter = TokenInformationAdapter(voucherHistory.tokensReceived)
        // If the controller has no context, the amount text is set to null and shows as empty.
        amountTextView.text = context?.getString(R.string.amount,
                voucherHistory.voucherPrice.toPriceString())
        voucherCodeTextView.text = voucherHistory.voucherCode
        // Drop everything after the first space (the time part)
        dateIssuedTextView.text = voucherHistory.datePurchased.replaceAfter(' ', "")
        statusTextView.text = voucherHistory.voucherStatus
        customerTextView.text = voucherHistory.customer
        utilityTextView.text = voucherHistory.utilityName
        utilityVatNumberTextView.text = voucherHistory.utilityVat
        meterNumberTextView.text = voucherHistory.meterNumber
        // The listener is set again on every emission, so the code shared is always the one from
        // the latest voucher.
        shareImage.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, voucherHistory.voucherCode)
            // The chooser lets the user pick the target app; when context is null, the tap does
            // nothing.
            context?.startActivity(Intent.createChooser(sharingIntent, "Share voucher code"))
        }
    }
}
