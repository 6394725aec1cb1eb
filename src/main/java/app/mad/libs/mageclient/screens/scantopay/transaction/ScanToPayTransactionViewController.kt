/*
 * Runs a scan-to-pay screen: it reads the transaction parameter from the bundle, shows the
 * formatted amount, lists the payment methods a user can pick and reports whether the payment
 * succeeded. viewReady feeds view events (a start trigger, pay clicks, method picks, done and
 * retry clicks, and the money-link press) into a view model built from the parameter. It then
 * binds each output stream to a widget and ties every subscription to disposeBag. inflateView
 * performs injection, so it must run before viewReady uses viewModelProvider.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.components.bottom.HalfScaleBottomBarInfoView
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorDialog
import app.mad.libs.mageclient.screens.bag.detail.behaviour.BagDetailBottomSheetBehaviour
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import za.callelix.mrp.util.StringUtil
import za.callelix.mrp.util.setVisibilityFromBoolean

class ScanToPayTransactionViewController(bundle: Bundle) : ViewModelController(bundle) {

    @Inject
    protected lateinit var viewModelProvider: ScanToPayTransactionViewModel.Provider
    private val bagPaymentRecycler: RecyclerView by bindView(R.id.bag_payment_recycler)
    private val bagPaymentBottomBar: HalfScaleBottomBarInfoView by bindView(R.id.bag_payment_bottom_bar)
    private val bottomBarArea: FrameLayout by bindView(R.id.bottom_bag_area)
    private val busyState: ActivityOverlay by bindView(R.id.bag_payment_busy_state)
    private val successView: ConstraintLayout by bindView(R.id.s2p_success_view)
    private val unsuccessfulView: ConstraintLayout by bindView(R.id.s2p_error_view)
    private val noCardsView: LinearLayout by bindView(R.id.no_cards_view)
    private val amountText: AppCompatTextView by bindView(R.id.amount_text)
    private val amountErrorText: AppCompatTextView by bindView(R.id.amount_error_text)
    private val doneButton: StandardButton by bindView(R.id.done_button)
    private val retryButton: StandardButton by bindView(R.id.retry_button)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    val adapter = ScanToPayPaymentCompositeAdapter()

    /**
     * Packs the parameter into the bundle; both reads below expect it under the key
     * "ScanToPayTransactionParameter".
     */
    constructor(param: ScanToPayTransactionParameter) : this(bundleParam(param))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, before viewReady, or the lateinit viewModelProvider is read
        // uninitialised and throws.
        component.inject(this)
        val parcel = args.getParcelable<ScanToPayTransactionParameter>("ScanToPayTransactionParameter")
        // A missing parameter only leaves the title null here, but viewReady's !! will throw for
        // the same bundle.
        return AppBarFrameContainer.inflate(R.layout.scan_to_pay_payment, container, false)
            .withTitle(parcel?.storeName)
    }

    override fun viewReady() {
        super.viewReady()

        val parcel = args.getParcelable<ScanToPayTransactionParameter>("ScanToPayTransactionParameter")!!
        parcel.reference

        // One formatted string feeds the bottom bar and both amount labels, so the three always
        // show the same value.
        val title = StringUtil.getCurrencyString(parcel.amount)
        bagPaymentBottomBar.buttonArea().setData(title)
        amountText.text = title
        amountErrorText.text = title

        successView.setVisibility(View.GONE)
        unsuccessfulView.setVisibility(View.GONE)
        bagPaymentBottomBar.buttonArea().setButtonText("PAY NOW")
        // The pay button starts disabled and is enabled only when canPlaceOrder emits true.
        bagPaymentBottomBar.buttonArea().buttonEnabled(false)
        bagPaymentRecycler.layoutManager = LinearLayoutManager(context)
        bagPaymentRecycler.adapter = adapter
        // Any scroll of the list collapses the bottom sheet; the casts throw ClassCastException if
        // the area's behaviour is not a BagDetailBottomSheetBehaviour.
        bagPaymentRecycler.setOnScrollChangeListener { _, _, _, _, _ ->
            val layoutParams = bottomBarArea.layoutParams
            val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior

            (behavior as BagDetailBottomSheetBehaviour<View>).state =
                BottomSheetBehavior.STATE_COLLAPSED
        }

        // The adapter callback is registered when the source is subscribed; share() keeps one
        // upstream subscription for all subscribers, so it is registered once rather than per
        // subscriber, and the stream never completes.
        val itemClickSource = Observable.create<SupportedPayment> { emitter ->
            adapter.setOnPaymentMethodSelected { item, _ -> emitter.onNext(item) }
        }.share()

        val input = ScanToPayTransactionViewModel.Input(
            Observable.just(Unit),
            bagPaymentBottomBar.buttonArea().buttonClicks(),
            itemClickSource,
            doneButton.clicks(),
            retryButton.clicks(),
            adapter.mrpMoneyLinkPressed()
        )

        val output = viewModelProvider.viewModel(parcel).transform(input, disposeBag)
        output.paymentMethods.drive {
            // Keeps only Cybersource and MrpMoney entries, e.g. [saved Cybersource card, NewCard,
            // other type] becomes [saved Cybersource card].
            val cybersourceMethods = it.copy(items = methodsOfTypes(it.items,
                SupportedPaymentType.Cybersource,
                SupportedPaymentType.MrpMoney))

            adapter.updatePaymentOptions(cybersourceMethods)
            // The no-cards view follows the filtered list, so it shows even when the unfiltered
            // list had items of other types.
            noCardsView.setVisibilityFromBoolean(cybersourceMethods.items.isEmpty())
        }.disposedBy(disposeBag)
        output.canPlaceOrder.drive {
            // The pay button follows the latest value.
            bagPaymentBottomBar.buttonArea().buttonEnabled(it)
        }.disposedBy(disposeBag)
        output.activity.drive {
            if (it) {
                busyState.show()
            } else {
                busyState.hide()
            }
        }.disposedBy(disposeBag)
        output.buttonActivity.drive {
            bagPaymentBottomBar.buttonArea().setButtonBusy(it)
        }.disposedBy(disposeBag)
        output.error.drive {
            // If the controller has no context when an error arrives, the error is dropped without
            // a dialog.
            context?.let { ctx ->
                CheckoutErrorDialog.show(ctx, it)
            }
        }.disposedBy(disposeBag)
        output.successfulPayment.drive {
            // Result views are only made visible here; nothing in this controller hides them again
            // after viewReady.
            successView.setVisibility(View.VISIBLE)
        }.disposedBy(disposeBag)
        output.unsuccessfulPayment.drive {
            unsuccessfulView.setVisibility(View.VISIBLE)
        }.disposedBy(disposeBag)
        output.processPayment.drive {
            // A null status code becomes "" and is therefore treated as a failure.
            val code = it.statusCode ?: ""
            // Any blank code or one containing "ERR", such as "XERR1", shows the failure view; any
            // other non-blank code shows the success view.
            if(code.isBlank() || code.contains("ERR")) {
                unsuccessfulView.setVisibility(View.VISIBLE)
            } else {
                successView.setVisibility(View.VISIBLE)
            }
        }.disposedBy(disposeBag)
        output.connected.drive {
            // The edge error view is shown while connected is false and hidden when it turns true.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * Keeps items whose payment type is among types and drops NewCard entries; calling it with no
     * types returns an empty list.
     */
    fun methodsOfTypes(data: List<SupportedPayment>, vararg types: SupportedPaymentType): List<SupportedPayment> {
        val typeList = types.toList()
        return data.filter { typeList.contains(it.paymentMethod.supportedPaymentType) && it !is SupportedPayment.NewCard }
    }
}
