/*
 * A FrameLayout card that shows a gift registry count with a division icon, and reports busy and
 * error states to its host through optional listeners. The constructor injects the view model and
 * inflates the layout. onFinishInflate then builds the view model input and drives the count text,
 * busy overlay and listeners from its outputs. refresh pushes onto a subject that is merged into
 * that input. All subscriptions share one dispose bag, which is cleared when the card is detached
 * from the window.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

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

class SelectRegistryInfoCard : FrameLayout {
    private val countText: TextView by bindView(R.id.item_count_text)
    private val icon: AppCompatImageView by bindView(R.id.icon)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)

    /**
     * Each emission becomes true in the view model input, while the single initial emission
     * becomes false.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    private val disposeBag = DisposeBag()

    @Inject lateinit var viewModel: SelectRegistryInfoCardViewModel

    interface BusyListener {
        fun isBusy(isBusy: Boolean)
    }

    interface ErrorListener {
        fun error(message: String)
    }

    private var busyListener: BusyListener? = null
    private var errorListener: ErrorListener? = null

    /**
     * The viewModel must be injected here, because onFinishInflate reads it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        DaggerProvider.getFromContext(context)
                .inject(this)
        // Inflating with attachToRoot true makes this card the parent of the layout's views.
        // Divisions other than Apparel, Home and Sport fall back to the fashion logo.
        LayoutInflater.from(context)
                .inflate(R.layout.select_registry_info_card, this, true)

        // bind the division image
        when (ScopedContext.divisionFromContext(context)) {
            is Division.Apparel -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
            is Division.Home -> icon.setImageResource(R.drawable.bag_item_mrp_home_logo)
            is Division.Sport -> icon.setImageResource(R.drawable.bag_item_mrp_sport_logo)
            else -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The input emits false once on subscription, then true for each refresh call.
        val refreshStart = Observable.just(Unit).map { false }
        val refreshOn = refreshSubject.hide().map { true }
        val input = SelectRegistryInfoCardViewModel.Input(
                Observable.merge(refreshStart, refreshOn)
        )

        // The view model receives the card's bag, so its subscriptions are disposed together with
        // the card's.
        val output = viewModel.transform(input, disposeBag)

        output.activity.drive {
            busyListener?.isBusy(it)
            busyOverlay.toggle(it)
        }.disposedBy(disposeBag)

        output.data.drive {
            // A count of zero or less shows the empty text. For example, 3 shows "3 Gift
            // Registries".
            if (it > 0) {
                setData(it)
            } else {
                setEmpty()
            }
        }.disposedBy(disposeBag)

        output.errors.drive {
            // On error the overlay is turned off and the count is cleared. A null or empty message
            // is replaced by the default text.
            busyOverlay.toggle(false)
            setEmpty()
            errorListener?.error(it.takeUnless { it.isNullOrEmpty() } ?: "We've had an issue getting your registries. Click retry below to try again.")
        }.disposedBy(disposeBag)
    }

    override fun onDetachedFromWindow() {
        // Disposing before super stops output handlers from touching the views once the card
        // leaves the window.
        disposeBag.dispose()
        super.onDetachedFromWindow()
    }

    fun setData(itemCount: Int) {
        countText.text = "$itemCount Gift Registries"
        // Both setData and setEmpty leave the card not clickable.
        isClickable = false
    }

    fun setEmpty() {
        countText.text = "No Gift Registries"
        isClickable = false
    }

    /**
     * This only reaches the view model after onFinishInflate has subscribed, since a
     * PublishSubject does not replay earlier values.
     */
    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * Wraps the lambda in a BusyListener and replaces any listener set before.
     */
    fun setBusyListener(f: (Boolean) -> Unit) {
        busyListener = object : BusyListener {
            override fun isBusy(isBusy: Boolean) {
                f(isBusy)
            }
        }
    }

    /**
     * As with the busy listener, only the latest lambda is kept.
     */
    fun setErrorListener(f: (String) -> Unit) {
        errorListener = object : ErrorListener {
            override fun error(message: String) {
                f(message)
            }
        }
    }

}
