/*
 * Shows the result of a checkout: success or failure, an optional voucher code with a share
 * button, and a one-off app-review prompt, and it reports purchases to Facebook and Pushwoosh.
 * inflateView injects dependencies and builds the layout. viewReady then reads the
 * BagCompletionParam from args, stores the success and VAS flags, and lets setupView fill in the
 * static texts. Next it feeds click streams into the view model and drives each output onto the
 * views. isSuccess and isVasProduct must be set before setupView runs, because setupView and the
 * output bindings read them.
 */
package app.mad.libs.mageclient.screens.bag.completion

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.edit
import androidx.preference.PreferenceManager

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.mageclient.util.DateUtil
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.util.typeface.changeFontOfContent

import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility
import za.callelix.mrp.util.setVisibilityFromBoolean

class BagCompletionViewController(args: Bundle) : ViewModelController(args) {

    constructor(param: BagCompletionParam) : this(bundleParam(param))

    @Inject protected lateinit var viewModelProvider: BagCompletionViewModelProvider

    private lateinit var appBarContainer: AppBarFrameContainer

    /**
     * Injection runs first so that viewModelProvider and analyticsService are ready before
     * viewReady uses them; the toolbar gets a help menu button and a close-style left button.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)

        appBarContainer = AppBarFrameContainer.inflate(R.layout.bag_completion_view_controller_new, container)

        appBarContainer.appBar.setMenuButton(R.drawable.bag_help_icon)
        appBarContainer.appBar.showMenuButton()
        appBarContainer.appBar.setButtonMode(AppToolBar.ButtonMode.CLOSE)

        return appBarContainer
    }

    private val headerImageView: AppCompatImageView by bindView(R.id.bag_completion_success_tick)

    private val statusHeader: TextView by bindView(R.id.bag_completion_status_header)

    private val orderNumber: TextView by bindView(R.id.bag_completion_order_number)

    private val voucherCodeTitle: TextView by bindView(R.id.bag_completion_voucher_code_title)

    private val voucherCode: AppCompatTextView by bindView(R.id.bag_completion_voucher_code)

    private val descriptionText: TextView by bindView(R.id.bag_completion_description_text)

    private val dontForgetText: TextView by bindView(R.id.bag_completion_dont_forget_copy)

    private val contactText: TextView by bindView(R.id.bag_completion_contact_copy)

    private val trackMyOrder: StandardButton by bindView(R.id.bag_completion_track_my_order)

    private val shareImage: AppCompatImageView by bindView(R.id.share_image)

    private val failureContainer: Group by bindView(R.id.failure_constraint_group)

    private val bottomButton: StandardButton by bindView(R.id.bag_completion_bottom_button)

    private val bagCompletionContextText1: TextView by bindView(R.id.bag_completion_context_text_1)

    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    private val busyOverlay: ActivityOverlay by bindView(R.id.bag_completion_activity_overlay)

    /**
     * Read from the param in viewReady; false when the param is absent.
     */
    private var isSuccess: Boolean = false

    private var isVasProduct: Boolean = false

    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Keys in the default SharedPreferences: the flag records that the review dialog has been
     * answered once, and the date (epoch millis) drives the cooldown in shouldPromptReview.
     */
    val REVIEWFLAG = "requestedReviewFlag"
    val REVIEWDATE = "requestedReviewDate"

    override fun viewReady() {
        super.viewReady()

        isSuccess = args.getParcelable<BagCompletionParam>("BagCompletionParam")?.success ?: false

        isVasProduct = args.getParcelable<BagCompletionParam>("BagCompletionParam")?.isVasProduct ?: false

        ClientSideCheckoutState.isGuestCheckoutFlow(false)

        setupView()

        // The param must be present here; the !! throws a NullPointerException otherwise, even
        // though the flag reads above tolerate null.
        val viewModel = viewModelProvider.viewModel(args.getParcelable("BagCompletionParam")!!)

        val sharedPreferences = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }

        // Close clicks on the toolbar go through this subject and are merged with back presses, so
        // the view model sees one close stream.
        val toolBarCloseClicks = BehaviorSubject.create<Unit>()

        appBarContainer.appBar.overrideLeftIconOnClick { toolBarCloseClicks.onNext(Unit) }

        // Observable.just(Unit) emits once on subscription, as a start trigger; division falls
        // back to Apparel when it is null.
        val input = BagCompletionViewModel.Input(
                toolBarCloseClicks.mergeWith(backPresses()),
                bottomButton.clicks(),
                trackMyOrder.clicks(),
                Observable.just(Unit),
                appBarContainer.appBar.menuButton.clicks(),
                division ?: Division.Apparel
        )

        viewModel.transform(input, disposeBag).apply {

            if (isSuccess) {
                // Guests get the track button hidden. For VAS orders it is left alone, because
                // setupView has already hidden it.
                isGuest.drive {
                    if (!isVasProduct) {
                        trackMyOrder.setVisibilityFromBoolean(!it)
                    }
                }.disposedBy(disposeBag)

                // For VAS orders the description set by setupView is kept instead of a delivery
                // date.
                deliveryDate.drive {
                    if (!isVasProduct) {
                        descriptionText.text = "Your estimated delivery date is\n$it"
                    }
                }.disposedBy(disposeBag)

                if (isVasProduct) {
                    // Only the first entry of the emitted map is used: its key becomes the title
                    // and its value becomes the bold, shareable code. first() throws
                    // NoSuchElementException on an empty map.
                    voucherCode.drive {
                        SpannableString(it.values.first()).apply {
                            this.changeFontOfContent(context!!, it.values.first(), R.font.inter_ui_bold, R.color.black)

                            // The this@ qualifier is needed because inside this apply block
                            // voucherCode names the view-model output, not the text view.
                            this@BagCompletionViewController.voucherCode.text = this
                            this@BagCompletionViewController.voucherCode.visibility = View.VISIBLE

                            voucherCodeTitle.text = it.keys.first()
                            voucherCodeTitle.visibility = View.VISIBLE

                            setupShareButton(it.values.first())
                        }
                    }.disposedBy(disposeBag)
                }
            }

            // Each emitted order is logged as a Facebook purchase of its grand total in ZAR, with
            // one Contents entry per item serialised to JSON, and then sent as a Pushwoosh
            // last-order event.
            order.drive {

                val data = Bundle()
                val contents: List<Contents> = it.items.map {
                    Contents(it.price.value.toDouble(), it.quantity_ordered, it.sku, it.name, it.product_type, input.division.toString())
                }
                data.putInt("fb_num_items", it.items.size)
                data.putString("fb_content_type", "product_group")
                data.putString("fb_currency", "ZAR")
                data.putString("fb_content", Gson().toJson(contents))
                // Building the BigDecimal from the value's string keeps the decimal digits as
                // printed instead of a binary double expansion.
                AppEventsLogger.newLogger(context!!).logPurchase(BigDecimal(it.orderTotals.grandTotal.value.toString()), Currency.getInstance("ZAR"), data)
                pushwooshLastOrderEvent(it)
            }.disposedBy(disposeBag)

            orders.drive {
                // A first-purchase event is sent only when the customer's order list holds exactly
                // one order.
                if (it.orders.size == 1) pushwooshFirstPurchaseEvent(it.orders.first())
            }.disposedBy(disposeBag)

            connected.drive {
                // The error view is shown while the connection flag is false.
                connectionErrorView.toggle(!it)
            }.disposedBy(disposeBag)
        }

        // For a successful VAS order the busy overlay stays up for 7000 ms before hiding; in every
        // other case it hides at once.
        if(isVasProduct && isSuccess) Handler().postDelayed({
            busyOverlay.hide()
        },7000)
        else busyOverlay.hide()

        // When no prompt is due, Observable.never makes the subscription below emit nothing, so
        // the same drive chain serves both branches.
        if (shouldPromptReview(sharedPreferences)) {
            DialogForResult.showDialog(
                    context!!,
                    DialogForResult.Config(
                            "Rate our app",
                            "Hope you have enjoyed your shopping experience! Would you like to rate us on the Play Store?",
                            "Yes",
                            "No Thanks"
                    )
            ).toObservable().doOnNext {
                // Runs for whichever result the dialog emits, so both Yes and No Thanks set the
                // flag and restart the cooldown.
                sharedPreferences?.edit {
                    putBoolean(REVIEWFLAG, true)
                    putLong(REVIEWDATE, System.currentTimeMillis())
                }
            }
        } else {
            Observable.never<DialogForResult.Result>()
        }.drive {
            // Only Positive and Negative are handled; any other result is ignored.
            when (it) {
                is DialogForResult.Result.Positive -> {
                    analyticsService.logEvent(AnalyticEvent.REVIEW_PROMPT(AnalyticParameter.PromptAccepted(true)))
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.shop")))
                }
                is DialogForResult.Result.Negative -> analyticsService.logEvent(AnalyticEvent.REVIEW_PROMPT(AnalyticParameter.PromptAccepted(false)))
            }
        }.disposedBy(disposeBag)
    }

    /**
     * The chooser lets the user pick any app that accepts plain text; nothing happens if the
     * controller has no context.
     */
    private fun setupShareButton(voucherCode: String){
        shareImage.visibility = View.VISIBLE
        shareImage.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, voucherCode)
            context?.startActivity(Intent.createChooser(shareIntent, "Share voucher code"))
        }
    }

    /**
     * The contact copy gets a bold prefix. Exactly one of setupSuccess or setupFailure runs,
     * chosen by the param's success flag, and neither runs when the param is missing. The VAS
     * block then overrides the header and description and hides the track, contact and reminder
     * views.
     */
    private fun setupView() {

        SpannableString("If you have any queries contact our Customer Care Team. 0800 555 0100.")
                .apply { changeFontOfContent(context!!, "If you have any queries", R.font.inter_ui_bold, R.color.black) }
                .also { bagCompletionContextText1.text = it }


        args.getParcelable<BagCompletionParam>("BagCompletionParam")
                ?.takeIf { it.success }
                ?.also { param ->
                    setupSuccess(param)
                }
        args.getParcelable<BagCompletionParam>("BagCompletionParam")
                ?.takeIf { !it.success }
                ?.also { param ->
                    setupFailure(param)
                }

        val additionalText = args.getParcelable<BagCompletionParam>("BagCompletionParam")?.additionalText

        if(isVasProduct) {
            trackMyOrder.visibility = View.GONE
            descriptionText.text = additionalText + " has been successfully ordered."
            statusHeader.text = "Success!"
            contactText.visibility = View.GONE
            dontForgetText.visibility = View.GONE
        }
    }

    private fun setupFailure(param: BagCompletionParam) {
        // Hides the failure_constraint_group and switches the header image, header text,
        // description, title and button to the failed-order state, with Retry as the bottom button
        // label.
        failureContainer.visibility = View.GONE

        statusHeader.text = context?.getText(R.string.bag_failed_to_place_order)
        headerImageView.setBackgroundResource(R.drawable.bag_completion_failure_background)
        headerImageView.setImageResource(R.drawable.bag_failure_cross)
        statusHeader.setTextColor(context!!.getColor(R.color.black))
        descriptionText.text = context?.getText(R.string.bag_failure_copy)
        appBarContainer.setTitle("Something went wrong")
        bottomButton.setText("Retry")
    }

    private fun setupSuccess(param: BagCompletionParam) {
        // For example, orderId 1234 gives "ORDER #1234".
        orderNumber.text = "ORDER #" + param.orderId
        appBarContainer.setTitle("You're Done")
        bottomButton.setText("Keep Shopping")
    }

    /**
     * Returns false without preferences or on a failed order. Otherwise it requires the remote
     * flag to be on and either no prompt answered yet or the cooldown to have passed since the
     * last one.
     */
    private fun shouldPromptReview(sharedPreferences: SharedPreferences?): Boolean {
        if (sharedPreferences == null) return false
        if (args.getParcelable<BagCompletionParam>("BagCompletionParam")?.success != true) return false
        val reviewPromptEnabled = RemoteConfigService.getValidDynamicConfig(context!!).reviewPromptEnabled
        val reviewPromptIntervalDays = RemoteConfigService.getValidDynamicConfig(context!!).reviewPromptCooldownDays
        val now = System.currentTimeMillis()

        // -1 means no date has been stored. Because of the > 0 check, isCooldownOver is then false
        // and only isFirstPrompt can allow the prompt.
        val lastPrompt = sharedPreferences.getLong(REVIEWDATE, -1L)
        // Cooldown is configured in days; 86400000 ms per day
        val isCooldownOver = lastPrompt > 0 && now - lastPrompt > reviewPromptIntervalDays * 86400000L
        // With a 30-day cooldown the threshold is 30 × 86400000 = 2,592,000,000 ms. A prompt
        // answered 31 days ago passes it, and one answered 29 days ago does not.
        val isFirstPrompt = !sharedPreferences.getBoolean(REVIEWFLAG, false)

        return reviewPromptEnabled && (isFirstPrompt || isCooldownOver)
    }

    private fun pushwooshFirstPurchaseEvent(order: Order) {
        // Tags the event with the order's item ids, the division as a string and new_purchase set
        // to true.
        val productIds = order.items.map { it.id }
        val bundle = TagsBundle.Builder()
                .putList("product_id", productIds)
                .putString("category", division.toString())
                .putBoolean("new_purchase",true)
                .build()
        PushWooshUtility.sendEvent("1st purchase",bundle)
    }

    private fun pushwooshLastOrderEvent(order: Order) {
        // Tags the event with the order number, the current date from DateUtil and the Pushwoosh
        // user id.
        val userId = Pushwoosh.getInstance().userId
        val bundle = TagsBundle.Builder()
                .putString("order_number", order.number)
                .putString("date", DateUtil.getCurrentDate())
                .putString("user_id", userId)
        .build()
        PushWooshUtility.sendEvent("Last Order Placed",bundle)
    }
}
