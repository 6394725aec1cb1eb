/*
 * Assembles the payment step of the bag as one recycler list, built from a banner, applied gift
 * vouchers, a voucher entry form, payment options, a coupon row and addresses. When
 * isMRPMoneyPayment is true, the list keeps only the banner, the payment options and the
 * addresses. The init block fixes the order of the sections, and topAddressItemIndex depends on
 * that order. Other methods pass data and listeners down to the child adapters, and address events
 * come back out as Observables.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.staticview.BannerAdapter
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponAdapter
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter.ButtonType
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter.InputType
import app.mad.libs.mageclient.screens.bag.payment.adapters.GiftVoucherAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.GiftVoucherAdapter.VoucherDetails
import app.mad.libs.mageclient.screens.bag.payment.adapters.PaymentAddressAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.PaymentOptionAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.PaymentOptionListing
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * This flag is fixed at construction, and it permanently decides which sections start in init.
 */
class BagPaymentCompositeAdapter(val isMRPMoneyPayment: Boolean) : CompositeRecyclerAdapter() {

    private val bannerAdapter = BannerAdapter(this)
    private val giftVoucherAdapter = GiftVoucherAdapter(this)
    private val addGiftVoucherAdapter = AddGiftVoucherAdapter(this)
    private val paymentOptionAdapter = PaymentOptionAdapter(this)
    private val couponAdapter = CouponAdapter(this)
    private val paymentAddressAdapter = PaymentAddressAdapter(this)

    /**
     * A PublishSubject only gives subscribers the clicks that happen after they subscribe.
     */
    private val addAddressClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    fun setBannerUrl(url: String) = bannerAdapter.setUrl(url)
    fun updatePaymentOptions(paymentOptions: CheckoutOptionSet<SupportedPayment>) =
        paymentOptionAdapter.updateWithPaymentOptions(paymentOptions)

    fun isHeaderClicked(): BehaviorSubject<Boolean> = addGiftVoucherAdapter.isHeaderClicked()

    // Index of the first address row, counting the sections shown before it
    fun topAddressItemIndex(): Int? {
        // This adds up the rows of the sections counted ahead of the addresses. For example, 1
        // voucher, 1 entry row, 3 options and 1 coupon give 6. In MRP money mode only the payment
        // option rows are counted.
        val itemCount = if (!isMRPMoneyPayment) giftVoucherAdapter.itemCount() +
            addGiftVoucherAdapter.itemCount() +
            paymentOptionAdapter.itemCount() +
            couponAdapter.itemCount() else paymentOptionAdapter.itemCount()

        // The sum is returned only when the full list is longer than it, meaning at least one row
        // follows. For example, a total of 8 with a sum of 6 returns 6, while a total of 6 returns
        // null.
        return if (this.itemCount > itemCount) itemCount
        else null
    }

    init {
        // The listener is set up once at construction, so add-address taps reach the subject no
        // matter when callers subscribe.
        paymentAddressAdapter.setOnAddAddressClicked { addAddressClickedSubject.onNext(Unit) }

        if (!isMRPMoneyPayment) {
            // The order of the arguments is the order of the sections on screen, and
            // topAddressItemIndex assumes this order.
            this.start(bannerAdapter, giftVoucherAdapter, addGiftVoucherAdapter, paymentOptionAdapter, couponAdapter, paymentAddressAdapter)
        } else {
this.start(bannerAdapter, paymentOptionAdapter, paymentAddressAdapter)
        }
    }

    /**
     * Only PaymentOption listings reach the callback. Any other kind of listing is ignored, and
     * the index is passed along unchanged.
     */
    fun setOnPaymentMethodSelected(function: (SupportedPayment, Int) -> Unit) =
        paymentOptionAdapter.setOnOptionClicked { option, index ->
            if (option is PaymentOptionListing.PaymentOption)
                function(option.supportedPayment, index)
        }

    fun setOnVoucherButtonClicked(function: (ButtonType, Map<InputType, String>) -> Unit) =
        addGiftVoucherAdapter.setOnButtonClicked(function)

    fun updateAppliedVouchers(vouchers: List<VoucherDetails>) =
        giftVoucherAdapter.update(vouchers)

    fun updateAddresses(checkoutOptionSet: CheckoutOptionSet<CheckoutAddress>) =
        paymentAddressAdapter.update(checkoutOptionSet.items, checkoutOptionSet.defaultSelectedItem)

    fun setOnVoucherCloseClicked(function: (voucherNumber: String) -> Unit) =
        giftVoucherAdapter.setOnCloseClicked(function)

    fun clearVoucherInputFields() = addGiftVoucherAdapter.clearVoucherInputFields()

    fun setCouponState(couponState: CouponState) { couponAdapter.state = couponState }

    fun setOnAddCouponClicked(function: (String) -> Unit) =
        couponAdapter.setOnButtonClicked(function)

    fun onCouponRemoved() = couponAdapter.couponRemoved()

    fun mrpMoneyLinkPressed() = paymentOptionAdapter.linkMRPMoneyPresses()

    fun addressSelected() =
        Observable.create<CheckoutAddress> { emitter ->
            paymentAddressAdapter.setOnOptionClicked { option, _ -> emitter.onNext(option) }
        }

    /**
     * The subject is returned as a plain Observable, so callers can subscribe to it but cannot
     * push events into it.
     */
    fun addAddressClicked(): Observable<Unit> = addAddressClickedSubject

    /**
     * A null balance is passed through to the voucher entry adapter as it is.
     */
    fun setVoucherBalance(balance: String?) = addGiftVoucherAdapter.setVoucherBalance(balance)
}
