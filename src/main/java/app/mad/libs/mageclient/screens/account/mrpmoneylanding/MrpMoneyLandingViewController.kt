/*
 * Runs a store-card account landing screen. It injects its view model, passes UI clicks and a
 * one-shot ready signal into the view model's transform, and binds each output stream to views
 * with drive, collecting every subscription in disposeBag. The busy state swaps the scroll view
 * for an overlay, and the data and voice balances animate two crescent gauges. The zipped account
 * summary and insurance options fill the account text and the product list, while the connection
 * and error streams show the edge and overlay error views.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.animations.ProgressCrescentMini
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility
import za.callelix.mrp.util.setVisibilityFromBoolean
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.roundToInt

class MrpMoneyLandingViewController : ViewModelController() {
    @Inject
    protected lateinit var viewModel: MrpMoneyLandingViewModel

    private val availableBalanceText by bindView<AppCompatTextView>(R.id.mrp_money_landing_available_balance)
    private val accountNumberText by bindView<AppCompatTextView>(R.id.mrp_money_landing_account_number)
    private val customerNameText by bindView<AppCompatTextView>(R.id.mrp_money_landing_customer_name)
    private val addressText by bindView<AppCompatTextView>(R.id.mrp_money_landing_address)
    private val phoneNumberText by bindView<AppCompatTextView>(R.id.mrp_money_landing_phone_number)
    private val mrpMoneyCard by bindView<FrameLayout>(R.id.mrp_money_card_container)
    private val mrpMobileCard by bindView<RelativeLayout>(R.id.mrp_mobile_card_container)
    private val dataCrescent by bindView<ProgressCrescentMini>(R.id.data_crescent)
    private val voiceCrescent by bindView<ProgressCrescentMini>(R.id.voice_crescent)
    private val insuranceProductsRecycler by bindView<RecyclerView>(R.id.mrp_money_landing_insurance_products)
    private val exploreInsuranceButton by bindView<StandardButton>(R.id.explore_products_button)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.mrp_money_landing_activity_overlay)
    private val scrollView by bindView<ScrollView>(R.id.mrp_money_landing_scroll_view)
    private val errorOverlay by bindView<OverlayErrorView>(R.id.error_overlay)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.connection_error)

    /**
     * Held for the controller's lifetime and given new items only when a summary carries a
     * non-empty product list.
     */
    private val mrpMoneyProductAdapter = MrpMoneyProductAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen before viewReady reads the lateinit viewModel, otherwise that
        // access throws.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.mrp_money_landing, container, false)
                .withTitle("My Store Card")
    }

    override fun viewReady() {
        super.viewReady()

        // Sends the current Pushwoosh user id with the event below each time viewReady runs.
        val tagsBundle = TagsBundle.Builder()
                .putString("user_id", Pushwoosh.getInstance().userId)
                .build()

        PushWooshUtility.sendEvent("Mrp Money Customer", tagsBundle)

        insuranceProductsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        insuranceProductsRecycler.adapter = mrpMoneyProductAdapter
        insuranceProductsRecycler.overScrollMode = View.OVER_SCROLL_NEVER

        // The listener's value is scaled by max, so 0.5 with a max of 10 shows "5GB".
        dataCrescent.addAnimatorUpdateListener {
            dataCrescent.setAmountText("${(it * dataCrescent.max).roundToInt()}GB")
        }

        voiceCrescent.addAnimatorUpdateListener {
            val balance = it * voiceCrescent.max

            // Whole part is shown as minutes, the fractional part (x100) as seconds
            val minutes = floor(balance.toDouble()).toInt()
            // For example, a balance of 12.37 gives 12 minutes and round(0.37 × 100) = 37, shown
            // as "12m 37s".
            val seconds = round((balance - minutes) * 100).toInt()


            voiceCrescent.setAmountText("${minutes}m ${seconds}s")
        }

        // Registers the OK handler only when the view model subscribes, then emits Unit on every
        // click and never completes.
        val errorDismissed =
                Observable.create<Unit> { emitter ->
                    errorOverlay.setOnOkClicked {
                        emitter.onNext(Unit)
                    }
                }


        val input = MrpMoneyLandingViewModel.Input(
                viewReady = Observable.just(Unit),
                mrpMoneyCardClicked = mrpMoneyCard.clicks(),
                mrpMobileCardClicked = mrpMobileCard.clicks(),
                errorDismissed = errorDismissed,
                exploreInsuranceClicked = exploreInsuranceButton.clicks()
        )

        val output = viewModel.transform(input, disposeBag)


        output.isBusy
                .drive { busy ->
                    if (busy) {
                        busyOverlay.show()
                        // Hiding the view at once makes the fade-out unseen, while the fade-in
                        // below runs on a view that is already visible.
                        scrollView.visibility = View.GONE
                        scrollView.animate().alpha(.0f).setDuration(300L)
                    } else {
                        busyOverlay.hide()
                        scrollView.visibility = View.VISIBLE
                        scrollView.animate().alpha(1.0f).setDuration(300L)
                    }
                }
                .disposedBy(disposeBag)

        output.dataBalance
                .drive {
                    dataCrescent.setAmounts(it.first, it.second)
                }
                .disposedBy(disposeBag)

        output.voiceBalance
                .drive {
                    voiceCrescent.setAmounts(it.first, it.second)
                }
                .disposedBy(disposeBag)

        // Zip pairs the nth summary with the nth options list, so nothing renders until both
        // streams have emitted, and extra items from the faster stream wait for a partner.
        Observables.zip(output.mrpMoneySummaryInfo, output.insuranceOptions)
                .drive {

                    val accountDetails = it.first.accountSummary

                    // A null summary leaves the text from any earlier emission in place.
                    accountDetails?.let { updateAccountDetails(it) }

                    val insuranceProducts = it.first.insuranceProducts

                    // A null or empty list leaves the adapter untouched, so earlier products stay
                    // shown.
                    if (insuranceProducts != null) {
                        if (insuranceProducts.any()) {
                            val insuranceOptions = it.second

                            val mappedImageProducts = insuranceProducts.map { product ->

                                val imageUrl = insuranceOptions.firstOrNull { it.code == product.fsGroupCode }?.imageUrl

                                product.copy(imageUrl = imageUrl)
                            }

                            mrpMoneyProductAdapter.updateInsuranceProducts(mappedImageProducts)

                        }
                    }
                }.disposedBy(disposeBag)

        output.phoneNumber
                .drive {
                    // A blank number hides the view, and the text is still set.
                    phoneNumberText.setVisibilityFromBoolean(it.isNotBlank())
                    phoneNumberText.text = it
                }
                .disposedBy(disposeBag)

        output.connected
                .drive {
                    if (it) connectionErrorView.hide() else connectionErrorView.show("Please check your internet connection and try again.")
                }
                .disposedBy(disposeBag)

        output.errors
                .drive { error ->
                    busyOverlay.hide()

                    // Only this exact message is suppressed, and any other text appears in the
                    // error overlay.
                    if (error == "Client not Authorized to make this request") {
                        // Do nothing
                    } else {
                        errorOverlay.show(error)
                    }
                }
                .disposedBy(disposeBag)

    }

    /**
     * Fills the account views from one summary, and each null field is either skipped or shown as
     * a fixed fallback.
     */
    private fun updateAccountDetails(accountDetails: MrpMoneyAccountSummary) {

        customerNameText.text = accountDetails.customerName

        // A null number yields only the five bullets, and a number shorter than three characters
        // is shown in full after them.
        val lastThreeDigits = accountDetails.accountNumber?.takeLast(3) ?: ""

        accountNumberText.text = "\u2022\u2022\u2022\u2022\u2022" + lastThreeDigits

        // Each non-blank address line is followed by ", " and the postal code is appended last, so
        // "1 Main", blank, "Town", "8001" gives "1 Main, Town, 8001".
        var address = ""

        if (!accountDetails.addressLine1.isNullOrBlank()) {
            address += accountDetails.addressLine1 + ", "
        }

        if (!accountDetails.addressLine2.isNullOrBlank()) {
            address += accountDetails.addressLine2 + ", "
        }

        if (!accountDetails.addressLine3.isNullOrBlank()) {
            address += accountDetails.addressLine3 + ", "
        }

        if (!accountDetails.postalCode.isNullOrBlank()) {
            address += accountDetails.postalCode
        }

        addressText.text = address

        accountDetails.creditAvailable?.let {
            // Uses the default locale, so 1234.5 shows as "R1234.50" where the locale uses a dot
            // as the decimal separator, and a null value keeps the previous text.
            availableBalanceText.text = "R%.2f".format(it)
        }
    }
}
