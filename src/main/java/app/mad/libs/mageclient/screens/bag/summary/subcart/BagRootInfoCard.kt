package app.mad.libs.mageclient.screens.bag.summary.subcart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Card showing the bag's item count and grand total, or an empty state, and reporting busy state
 * and errors to optional listeners.
 */
class BagRootInfoCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface BusyListener {
        fun isBusy(isBusy: Boolean)
    }

    interface ErrorListener {
        fun error(message: String)
    }

    @Inject lateinit var viewModel: BagRootInfoCardViewModel

    /**
     * Null until the matching setter is called; busy and error events that arrive while it is null
     * are skipped.
     */
    private var busyListener: BusyListener? = null
    private var errorListener: ErrorListener? = null

    private val chevron: AppCompatImageView by bindView(R.id.bag_card_chevron)
    private val icon: AppCompatImageView by bindView(R.id.bag_card_icon)
    private val subtitle: TextView by bindView(R.id.bag_card_subtitle)
    private val price: TextView by bindView(R.id.bag_card_price)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)

    /**
     * Each refresh() call emits here; emissions made before onFinishInflate subscribes are not
     * delivered, as a PublishSubject does not replay.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    private val disposeBag = DisposeBag()

    init {
        // viewModel must be injected before onFinishInflate reads it.
        DaggerProvider.getFromContext(context).inject(this)
        // The views are inflated into this card here, so this call must come before the icon is
        // set below.
        LayoutInflater.from(context).inflate(R.layout.bag_root_info_card, this, true)

        // The division taken from the context picks the logo; any division other than Apparel,
        // Home or Sport falls back to the fashion logo.
        when (ScopedContext.divisionFromContext(context)) {
            is Division.Apparel -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
            is Division.Home -> icon.setImageResource(R.drawable.bag_item_mrp_home_logo)
            is Division.Sport -> icon.setImageResource(R.drawable.bag_item_mrp_sport_logo)
            else -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
        }
    }

    /**
     * Android calls this only when the card is inflated from XML, so the view model is wired only
     * in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // false for the initial load, true for each explicit refresh
        val initialState = Observable.just(Unit).map { false }
        // hide() exposes the subject only as an Observable, so this stream cannot push refreshes
        // itself.
        val refreshState = refreshSubject.hide().map { true }
        // Calling refresh twice yields the inputs false, true, true.
        val isBusyInputs = Observable.merge(initialState, refreshState)

        viewModel
                .transform(BagRootInfoCardViewModel.Input(isBusyInputs), disposeBag)
                .let { output ->
                    output.activity
                            .drive {
                                // The same flag drives both the external listener and the card's
                                // own overlay.
                                busyListener?.isBusy(it)
                                busyOverlay.toggle(it)
                            }
                            .disposedBy(disposeBag)

                    output.data
                            .drive {
                                // A totalQuantity of 3 gives "Subtotal (3 items)" with the grand
                                // total as text; 0 or less shows the empty state.
                                if (it.totalQuantity > 0) setData(it.totalQuantity, it.grandTotal.toString()) else setEmpty()
                            }
                            .disposedBy(disposeBag)

                    output.errors
                            .drive {
                                // A null message is replaced by the fixed retry text below.
                                errorListener?.error(it
                                        ?: "We've had an issue getting your bags. Please check your internet connection, and click retry below to try again.")
                            }
                            .disposedBy(disposeBag)
                }
    }


    override fun onDetachedFromWindow() {
        // Ends every subscription made in onFinishInflate before the view is detached.
        disposeBag.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Restores the price colour and the price and chevron visibility that setEmpty changes, so the
     * two states can alternate.
     */
    fun setData(itemCount: Int, price: String) {
        subtitle.text = "Subtotal ($itemCount items)"
        this.price.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        this.price.text = price
        this.price.visibility = View.VISIBLE
        chevron.visibility = View.VISIBLE
        // The card is clickable only in the empty state.
        isClickable = false
    }

    fun setEmpty() {
        subtitle.text = "No items"
        price.visibility = View.GONE
        chevron.visibility = View.INVISIBLE
        isClickable = true
    }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * Wraps the lambda in a BusyListener; each call replaces the previous listener.
     */
    fun setBusyListener(f: (Boolean) -> Unit) {
        this.busyListener = object : BusyListener {
            override fun isBusy(isBusy: Boolean) {
                f(isBusy)
            }
        }
    }

    fun setErrorListener(f: (String) -> Unit) {
        this.errorListener = object : ErrorListener {
            override fun error(message: String) {
                f(message)
            }
        }
    }


}
