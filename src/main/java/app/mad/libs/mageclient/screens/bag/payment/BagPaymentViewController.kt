/*
 * Runs the checkout payment screen. It turns adapter callbacks, bottom-bar button clicks and
 * help-menu clicks into streams, which it passes as one Input to the injected view model's
 * transform. The returned Output streams are then driven back into the composite adapter, bottom
 * bar, busy overlay, error dialogs and connection error view, and every subscription is tied to
 * the shared disposeBag. Whether the order button is enabled depends on the view model's readiness
 * combined with terms acceptance. Flags mirrored from outputs decide whether a press places the
 * order or asks for an OTP. Leaving via back sends an abandoned-cart event carrying the last known
 * cart id.
 */
package app.mad.libs.mageclient.screens.bag.payment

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
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.components.bottom.HalfScaleBottomBarInfoView
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorDialog
import app.mad.libs.mageclient.screens.bag.components.top.BagTopNavigationBar
import app.mad.libs.mageclient.screens.bag.detail.behaviour.BagDetailBottomSheetBehaviour
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer

import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class BagPaymentViewController : ViewModelController() {

    private val bottomBarArea by bindView<FrameLayout>(R.id.bottom_bag_area)
    private val bagPaymentTopBar by bindView<BagTopNavigationBar>(R.id.bag_payment_top_bar)
    private val bagPaymentBottomBar by bindView<HalfScaleBottomBarInfoView>(R.id.bag_payment_bottom_bar)
    private val bagPaymentRecycler by bindView<RecyclerView>(R.id.bag_payment_recycler)
    private val busyState by bindView<ActivityOverlay>(R.id.bag_payment_busy_state)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    /**
     * Both flags are written only by the shouldPromptOtp and otpValid outputs below and read
     * synchronously when the bottom button is pressed, so a press before either emits behaves as
     * if no OTP is needed.
     */
    var otpValid: Boolean = false
    var needToPromptOtp: Boolean = false
    /**
     * Fed by the bottom-button handler: placeOrder for a direct order, requestOtp when an OTP is
     * required but not yet valid.
     */
    private val requestOtp = PublishSubject.create<Unit>()
    private val placeOrder = PublishSubject.create<Unit>()
    /**
     * Carries the terms URL from the bottom bar's link into the view model input.
     */
    private val mtoTermsClicked = PublishSubject.create<String>()
    /**
     * Starts false, so the order button stays disabled until the user ticks the box or a non-MTO
     * cart sets it to true.
     */
    private val mtoTermsAccepted = BehaviorSubject.createDefault(false)
    private lateinit var appBarContainer: AppBarFrameContainer
    /**
     * Empty until output.cartId emits; handleBack sends whatever value is current at that moment.
     */
    private var cartId = ""

    @Inject
    protected lateinit var viewModel: BagPaymentViewModel

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection must run here, before viewReady reads the lateinit viewModel, or that read
        // would throw.
        component.inject(this)

        appBarContainer = AppBarFrameContainer.inflate(R.layout.bag_payment_root, container, false)

        appBarContainer.appBar.setMenuButton(R.drawable.bag_help_icon)
        appBarContainer.appBar.showMenuButton()

        appBarContainer.setTitle("Payment")
        return appBarContainer
    }

    override fun viewReady() {
        super.viewReady()

        // The adapter flag is true only for the Money division.
        val adapter = BagPaymentCompositeAdapter(division == Division.Money)
        // context!! throws if the controller is not attached when the view becomes ready.
        adapter.setBannerUrl(ContentURLBuilder.urlForBlock(context!!, bannerCmsContent))

        bagPaymentTopBar.setConfiguration(BagTopNavigationBar.TopBarConfig.Payment)
        bagPaymentBottomBar.buttonArea().setButtonText("PLACE ORDER")
        // Disabled at start; only the combineLatest of canPlaceOrder and mtoTermsAccepted further
        // down enables it.
        bagPaymentBottomBar.buttonArea().buttonEnabled(false)

        bagPaymentRecycler.layoutManager = LinearLayoutManager(context)
        bagPaymentRecycler.adapter = adapter

        // Collapse bottom bar when user scrolls recycler
        bagPaymentRecycler.setOnScrollChangeListener { _, _, _, _, _ ->
            // If the user scrolls the bottom sheet move it out of the way
            val params = bottomBarArea.layoutParams as CoordinatorLayout.LayoutParams
            // This cast throws at runtime if the layout gives bottomBarArea any other behaviour
            // type.
            val behavior = params.behavior as BagDetailBottomSheetBehaviour<View>
            // 4 is the collapsed state
            behavior.setState(4)
        }

        /**
         * UI EVENTS
         */

        val connectionRetryButtonClick = PublishSubject.create<Unit>()

        // The callback is registered when the stream is subscribed; share() lets both filtered
        // streams below use a single upstream subscription.
        val giftVoucherButtonsEmitted = Observable
            .create<Pair<AddGiftVoucherAdapter.ButtonType, Map<AddGiftVoucherAdapter.InputType, String>>> { emitter ->
                adapter.setOnVoucherButtonClicked { buttonType, inputFormFields ->
                    emitter.onNext(Pair(buttonType, inputFormFields))
                }
            }.share()

        // ApplyVoucher presses feed the add stream and ViewVoucherBalance presses feed the check
        // stream; any other button type is dropped. Only the form field map is passed on.
        val addVoucherClicked = giftVoucherButtonsEmitted.filter { it.first == AddGiftVoucherAdapter.ButtonType.ApplyVoucher }.map { it.second }
        val checkVoucherClicked = giftVoucherButtonsEmitted.filter { it.first == AddGiftVoucherAdapter.ButtonType.ViewVoucherBalance }.map { it.second }

        // Each selection emits the method and smooth-scrolls to the adapter's top address item, if
        // it reports one and the view has a context.
        val paymentMethodSelected = Observable.create<SupportedPayment> { emitter ->
            adapter.setOnPaymentMethodSelected { paymentMethod, _ ->
                emitter.onNext(paymentMethod)

                // Scroll to the top of the recycler view
                adapter.topAddressItemIndex()?.let { index ->
                    view?.context?.let { context ->
                        val smoothScroller = object : LinearSmoothScroller(context) {
                            // SNAP_TO_START aligns the target item's top with the list top instead
                            // of scrolling the least distance.
                            override fun getVerticalSnapPreference(): Int {
                                return SNAP_TO_START
                            }
                        }
                        smoothScroller.targetPosition = index
                        (bagPaymentRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    }
                }
            }
        }.share()

        // Unlike the two streams above, these are not shared, so each subscription registers the
        // adapter callback again.
        val closeVoucherClicked = Observable.create<String> { emitter ->
            adapter.setOnVoucherCloseClicked { voucherItem ->
                emitter.onNext(voucherItem)
            }
        }

        val addCouponClicked = Observable.create<String> { emitter ->
            adapter.setOnAddCouponClicked { couponText ->
                emitter.onNext(couponText)
            }
        }

        val removeCouponClicked = adapter.onCouponRemoved()

        // OTP needed and valid → placeOrder; needed and not valid → requestOtp; not needed →
        // placeOrder.
        bagPaymentBottomBar.buttonArea().buttonClicks().drive {
            if (needToPromptOtp) {
                when (otpValid) {
                    true -> placeOrder.onNext(Unit)
                    false -> requestOtp.onNext(Unit)
                }
            } else {
                placeOrder.onNext(Unit)
            }
        }.disposedBy(disposeBag)

        // Emits a single Unit when subscribed, which is the view model's refresh input.
        val refresh = Observable.just(Unit)
        val retry = connectionRetryButtonClick.hide()
        // The raw click stream goes to the view model regardless of the OTP decision made above.
        val placeOrderClicked = bagPaymentBottomBar.buttonArea().buttonClicks()
        val addAddressClicked = adapter.addAddressClicked()
                .skip(1, TimeUnit.SECONDS)
        val selectVoucherClicked = adapter
            .mrpMoneyLinkPressed()
        val selectAddressClicked = adapter
                .addressSelected()
        val goToHelpClicked = appBarContainer.appBar.menuButton.clicks()

        val input = BagPaymentViewModel.Input(
            refresh,
            retry,
            placeOrderClicked,
            addVoucherClicked,
            checkVoucherClicked,
            paymentMethodSelected,
            closeVoucherClicked,
            addCouponClicked,
            removeCouponClicked,
            selectVoucherClicked,
            addAddressClicked,
            selectAddressClicked,
            goToHelpClicked,
            mtoTermsClicked,
            adapter.isHeaderClicked()
        )

        // The view model receives disposeBag, so its internal subscriptions end together with this
        // screen's.
        val output = viewModel.transform(input, disposeBag)

        // Shared so the withLatestFrom below and any other consumer reuse one subscription.
        val totalItemQty = output.totalItemQty.share()

        output.shouldPromptOtp.drive { result -> needToPromptOtp = result }.disposedBy(disposeBag)
        output.otpValid.drive { result -> otpValid = result }.disposedBy(disposeBag)

        // Each price is paired with the most recent quantity; prices emitted before any quantity
        // has arrived are dropped.
        output.totalPrice.withLatestFrom(totalItemQty.map { it }).drive { (a,b) ->
            bagPaymentBottomBar.buttonArea().setData(a, b)
        }.disposedBy(disposeBag)

        bagPaymentBottomBar.bind(
                output.cartUpdated,
                output.pricesUpdated,
                disposeBag)

        bagPaymentBottomBar.bindButtonBusyState(
            output.buttonActivity,
            disposeBag)

        // Enable Place Order button only when at all data and boxes are ticked (if applicable)

        Observables.combineLatest(output.canPlaceOrder, mtoTermsAccepted)
            .drive {
                // Both must be true. For example, canPlaceOrder true with terms still unticked
                // leaves the button disabled. The label is reset each time the button is enabled.
                if (it.first && it.second) {
                    bagPaymentBottomBar.buttonArea().apply {
                        setButtonText("PLACE ORDER")
                        buttonEnabled(true)
                    }
                } else {
                    bagPaymentBottomBar.buttonArea().buttonEnabled(false)
                }
            }
            .disposedBy(disposeBag)

        // For a non-MTO cart, acceptance is forced to true, so enabling depends on canPlaceOrder
        // alone.
        output.isMtoCart.drive {
            // Only show check boxes if we have an MTO cart
            if (it) {
                // Passes the current acceptance so the checkbox shows its last state; the link
                // emits the terms URL built from the bar's context.
                bagPaymentBottomBar.buttonArea().showMtoTermsConditions(mtoTermsAccepted.value ?: false)  {
                    mtoTermsClicked.onNext(ContentURLBuilder.getPlaceMtoOrderTermsUrl(bagPaymentBottomBar.context))
                }

                // The collapsed height is raised to 120 dp, converted to pixels for the bottom
                // bar's context.
                bottomBarArea.layoutParams.let { params ->
                    (params as CoordinatorLayout.LayoutParams).behavior.let { behaviour ->
                        // Raise the collapsed height of the bottom sheet
                        (behaviour as BagDetailBottomSheetBehaviour<View>).setPeekHeight(ViewUtil.dpToPx(bottomBarArea.context, 120))
                    }
                }

                    // Each checkbox change pushes into mtoTermsAccepted, which re-runs the enable
                    // logic above.
                    bagPaymentBottomBar.buttonArea().setOnTermsConditionsChecked {
                    mtoTermsAccepted.onNext(it)
                }
            } else {
                mtoTermsAccepted.onNext(true)
            }
        }.disposedBy(disposeBag)

        output.paymentMethods
                .drive { it -> adapter.updatePaymentOptions(it) }
                .disposedBy(disposeBag)

        output.activeVouchers
                .drive { items -> adapter.updateAppliedVouchers(items) }
                .disposedBy(disposeBag)

        output.voucherAccepted
                .drive { adapter.clearVoucherInputFields()}
                .disposedBy(disposeBag)

        // The dialog is shown only while a context is available; otherwise the error is ignored.
        output.generalError
                .drive { error -> context?.let { CheckoutErrorDialog.show(it, error) } }
                .disposedBy(disposeBag)

        output.couponState
                .drive { couponState -> adapter.setCouponState(couponState) }
                .disposedBy(disposeBag)

        output.billingAddresses
                .drive { addresses -> adapter.updateAddresses(addresses) }
                .disposedBy(disposeBag)

        output.activity.drive { active ->
            if (active) busyState.show() else busyState.hide()
        }.disposedBy(disposeBag)

        // Only the balance's value is handed to the adapter.
        output.voucherBalance.drive { balance ->
            adapter.setVoucherBalance(balance.value)
        }.disposedBy(disposeBag)

        output.cartId.drive {
            cartId = it
        }.disposedBy(disposeBag)

        // The dialog's result is forwarded to the retry subject only when error.shouldRestart is
        // true; that subject feeds the Input's retry stream. If show returns null, nothing is
        // bound.
        output.error.drive { error ->
            context?.let {
                CheckoutErrorDialog.show(it, error.message)
                        ?.toObservable()
                        ?.filter { error.shouldRestart }
                        ?.bindTo(connectionRetryButtonClick, disposeBag)
            }
        }.disposedBy(disposeBag)

        output.connected
            .drive {
                // The error view is shown while disconnected and hidden once connected.
                connectionErrorView.toggle(!it)
            }.disposedBy(disposeBag)
    }

    /**
     * Apparel, Home and Sport each use their own block id; any other division, Money included,
     * uses the default id. The config is read again on every access, and context!! throws if the
     * controller is detached.
     */
    private val bannerCmsContent: CMSContent
        get() {
            return when (division) {
                Division.Apparel -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdApparel, CMSContent.Type.BLOCK)
                Division.Home -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdHome, CMSContent.Type.BLOCK)
                Division.Sport -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockIdSport, CMSContent.Type.BLOCK)
                else -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutPaymentBannerBlockId, CMSContent.Type.BLOCK)
            }
        }

    /**
     * Sends the current cartId (empty if none has arrived yet) and the push service's user id,
     * then returns the default back handling.
     */
    override fun handleBack(): Boolean {
        PushWooshUtility.sendEvent("Abandoned cart", TagsBundle.Builder()
                .putString("cart_id", cartId)
                .putString("user_id", Pushwoosh.getInstance().userId)
                .build())
        return super.handleBack()
    }
}
