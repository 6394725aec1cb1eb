/*
 * Builds the payment screen for a VasParam, with a list of payment methods and billing addresses,
 * a bottom bar holding the order button, a busy overlay and a connection error view. viewReady
 * gathers the user's input streams into VASPaymentViewModel.Input. It builds the view model from
 * the VasParam in args, and the outputs returned by transform drive the views. The view model's
 * OTP outputs are copied into two mutable fields, which the order-button click handler reads, so
 * each click is routed by the most recent values. Every subscription is added to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.bag.components.bottom.HalfScaleBottomBarInfoView
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorDialog
import app.mad.libs.mageclient.screens.bag.components.top.BagTopNavigationBar
import app.mad.libs.mageclient.screens.bag.detail.behaviour.BagDetailBottomSheetBehaviour
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentCompositeAdapter
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VASPaymentViewController : ViewModelController {

    /**
     * The scroll listener casts this view's layout params to CoordinatorLayout params carrying a
     * BagDetailBottomSheetBehaviour, so the layout must keep that parent and behaviour.
     */
    private val bottomBarArea: FrameLayout by bindView(R.id.bottom_bag_area)
    /**
     * Assigned in inflateView, which must therefore run before viewReady reads the menu button
     * clicks from its app bar.
     */
    private lateinit var appBarContainer: AppBarFrameContainer

    @Inject protected lateinit var viewModel: VASPaymentViewModel.VASPaymentViewModelProvider
    private val bagPaymentTopBar: BagTopNavigationBar by bindView(R.id.bag_payment_top_bar)
    private val bagPaymentBottomBar: HalfScaleBottomBarInfoView by bindView(R.id.bag_payment_bottom_bar)
    private val bagPaymentRecycler: RecyclerView by bindView(R.id.bag_payment_recycler)
    private val busyState: ActivityOverlay by bindView(R.id.bag_payment_busy_state)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Both flags start false and are written only by the view model's shouldPromptOtp and otpValid
     * outputs, so a click before any emission goes straight to placeOrder.
     */
    var needToPromptOtp = false
    var otpValid = false

    /**
     * These subjects receive the result of routing each order-button click.
     */
    private val requestOtp = PublishSubject.create<Unit>()
    private val placeOrder = PublishSubject.create<Unit>()
    private val mtoTermsClicked = PublishSubject.create<String>()

    /**
     * viewReady reads the VasParam from args under the key "VasParam" and force-unwraps it, so a
     * bundle without it fails there.
     */
    constructor(args: Bundle) : super(args)
    constructor(param: VasParam) : this(bundleParam(param))

    /**
     * Injection comes first because viewReady relies on the injected viewModel provider.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)

        appBarContainer = AppBarFrameContainer.inflate(R.layout.bag_payment_root, container, false).apply {
            appBar.setMenuButton(R.drawable.bag_help_icon)
            appBar.showMenuButton()
            setTitle("Payment")
        }

        return appBarContainer
    }

    override fun viewReady() {
        super.viewReady()
        val adapter = BagPaymentCompositeAdapter(true)
        // The banner URL comes from the division-specific CMS block picked by getBannerCmsContent.
        adapter.setBannerUrl(ContentURLBuilder.urlForBlock(context!!, getBannerCmsContent()))

        bagPaymentTopBar.setConfiguration(BagTopNavigationBar.TopBarConfig.Payment)
        bagPaymentRecycler.layoutManager = LinearLayoutManager(context)
        bagPaymentRecycler.adapter = adapter

        // Any scroll of the list collapses the bottom sheet that holds the bottom bar.
        bagPaymentRecycler.setOnScrollChangeListener { _, _, _, _, _ ->

            (bottomBarArea.layoutParams as CoordinatorLayout.LayoutParams).also {
                val behaviour = it.behavior as BagDetailBottomSheetBehaviour<View>
                behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        // Fed by error dialogs whose error has shouldRestart set, and passed to the view model as
        // an input.
        val expandAddedAddress = PublishSubject.create<Unit>()

        // Emits the chosen payment method and scrolls the address section to the top of the list
        val paymentOptions = Observable.create<SupportedPayment> { emitter ->
            adapter.setOnPaymentMethodSelected { option, _ ->
                emitter.onNext(option)
                // When topAddressItemIndex returns null, the selection is still emitted but no
                // scroll happens. Because of share(), the create block, and with it the listener
                // registration, runs once while subscribers overlap.
                adapter.topAddressItemIndex()?.let { index ->
                    view?.context?.let { ctx ->
                        val smoothScroller = object : LinearSmoothScroller(ctx) {
                            // SNAP_TO_START lines the target item up with the top edge instead of
                            // scrolling the least distance.
                            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
                        }
                        smoothScroller.targetPosition = index
                        (bagPaymentRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    }
                }
            }
        }.share()

        // Place the order directly unless an OTP is required and not yet valid
        bagPaymentBottomBar.buttonArea().buttonClicks()
                .drive {
                    // With needToPromptOtp true and otpValid false, a click emits on requestOtp.
                    // With both true it emits on placeOrder, and with needToPromptOtp false it
                    // always places the order.
                    if (needToPromptOtp) {
                        if (otpValid) {
                            placeOrder.onNext(Unit)
                        } else {
                            requestOtp.onNext(Unit)
                        }
                    } else {
                        placeOrder.onNext(Unit)
                    }
                }.disposedBy(disposeBag)

        // The arguments are positional and must match the Input constructor order. The raw button
        // clicks also go to the view model alongside the routing above. skip(1, SECONDS) drops
        // add-address clicks made in the first second after subscription.
        val vmInputs = VASPaymentViewModel.Input(
                Observable.just(args.getParcelable<VasParam>("VasParam")),
                expandAddedAddress.hide(),
                bagPaymentBottomBar.buttonArea().buttonClicks(),
                paymentOptions,
                adapter.mrpMoneyLinkPressed(),
                adapter.addAddressClicked().skip(1, TimeUnit.SECONDS),
                adapter.addressSelected(),
                appBarContainer.appBar.menuButton.clicks(),
                mtoTermsClicked
        )

        // `with` puts the transform outputs in scope. The same VasParam is read twice from args,
        // once for the input stream and once to build the view model.
        with(viewModel.viewModel(args.getParcelable<Parcelable>("VasParam")!! as VasParam).transform(vmInputs, disposeBag)) {

            shouldPromptOtp
                .drive { needToPromptOtp = it }.disposedBy(disposeBag)

            otpValid
                .drive { this@VASPaymentViewController.otpValid = it }.disposedBy(disposeBag)

            totalPrice
                .drive { bagPaymentBottomBar.buttonArea().setData(it) }.disposedBy(disposeBag)

            // Each emission resets the label and enables the button only when canOrder is true.
            canPlaceOrder
                    .drive { canOrder ->
                        bagPaymentBottomBar.buttonArea().setButtonText("PLACE ORDER")
                        bagPaymentBottomBar.buttonArea().buttonEnabled(canOrder)
                    }.disposedBy(disposeBag)

            // buttonActivity is subscribed here and again below, once for the button's busy state
            // and once for the full-screen overlay.
            bagPaymentBottomBar.bindButtonBusyState(buttonActivity, disposeBag)

            paymentMethods
                    .drive { adapter.updatePaymentOptions(it) }.disposedBy(disposeBag)

            // The dialog is shown only while a context is attached, so errors emitted after detach
            // are dropped.
            generalError.drive {
                context?.also { ctx -> CheckoutErrorDialog.show(ctx, it) }
            }.disposedBy(disposeBag)

            billingAddresses.drive { addresses ->
                adapter.updateAddresses(addresses)
            }.disposedBy(disposeBag)

            buttonActivity.drive { showBusyState ->
                if (showBusyState) {
                    busyState.show()
                } else {
                    busyState.hide()
                }
            }.disposedBy(disposeBag)

            // If the dialog result is non-null and the error's shouldRestart is true, the dialog's
            // outcome is forwarded into expandAddedAddress, closing the loop back into the view
            // model's inputs.
            error.drive {
                context?.also { ctx ->
                    CheckoutErrorDialog.show(ctx, it.message)?.toObservable()
                            ?.filter { _ -> it.shouldRestart }?.bindTo(expandAddedAddress, disposeBag)
                }
            }.disposedBy(disposeBag)

            // The error view is visible exactly when connected emits false.
            connected
                    .drive { connectionErrorView.toggle(!it) }
                    .disposedBy(disposeBag)
        }
    }

    /**
     * Apparel, Home and Sport each map to their own banner block id from the remote config, and
     * every other division uses the generic block. This requires an attached context.
     */
    private fun getBannerCmsContent(): CMSContent {
        return when (division) {
            Division.Apparel -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdApparel, CMSContent.Type.BLOCK)
            Division.Home -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdHome, CMSContent.Type.BLOCK)
            Division.Sport -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdSport, CMSContent.Type.BLOCK)
            else -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockId, CMSContent.Type.BLOCK)
        }
    }
}
