/*
 * Shows the B2B dashboard: the card number as text and as a CODE_39 barcode, plus buttons to
 * create an order list, open existing lists and open help. viewReady feeds button taps and the
 * slide-in name field into the view model's Input, then drives its outputs back onto the views.
 * inflateView injects dependencies first, and viewReady relies on that because it reads the
 * injected view model provider. Subscriptions are added to disposeBag so they end with the
 * controller.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.getFocusAndShowKeyboard
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardMenuItem
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.hide.SlideContainer

import com.google.zxing.BarcodeFormat
import com.jakewharton.rxbinding3.view.clicks
import com.journeyapps.barcodescanner.BarcodeEncoder

import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

class B2bDashboardViewController(args: Bundle) : ViewModelController(args) {

    constructor(param: B2bDashboardParameter) : this(bundleParam(param))

    @Inject protected lateinit var viewModelProvider: B2bDashboardViewModel.B2bDashboardViewModelProvider

    private val slider: SlideContainer by bindView(R.id.slider)
    private val createButton: StandardMenuItem by bindView(R.id.create_new_list_button)
    private val myListsButton: StandardMenuItem by bindView(R.id.my_order_lists_button)
    private val helpFaqButton: StandardMenuItem by bindView(R.id.help_faq)
    internal val listNameEditText: AppCompatEditText by bindView(R.id.list_name_edit_text)
    private val cardBarcode: AppCompatImageView by bindView(R.id.card_barcode_image)
    private val cardNumberText: AppCompatTextView by bindView(R.id.b2b_card_number_text)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)

        return inflater.inflate(R.layout.b2b_dashboard, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // Tapping create only reveals the slider and focuses its name field with the keyboard; no
        // name is sent until the slider's done action fires.
        createButton.setOnClickListener {
            slider.show(true)
            getFocusAndShowKeyboard(listNameEditText)
        }

        // Each done tap hides the keyboard and emits the field's current text, which may be empty;
        // nothing here ever completes the stream.
        val newListNameObservable = Observable.create<String> { emitter ->
            slider.setOndoneClicked {
                ViewUtil.hideKeyboard(view)
                emitter.onNext(listNameEditText.text.toString())
            }
        }

        // Observable.just(Unit) emits once on subscription as a start signal; the remaining
        // streams follow Input's positional order.
        val input = B2bDashboardViewModel.Input(
                Observable.just(Unit),
                newListNameObservable,
                myListsButton.clicks(),
                helpFaqButton.clicks())

        // The bundle key is the parameter class's simple name; the !! throws if no parameter was
        // stored under that key.
        val output = viewModelProvider.viewModel(args.getParcelable<B2bDashboardParameter>(B2bDashboardParameter::class.java.simpleName)!!).transform(input, disposeBag)

        // The busy overlay is hidden only when the account number arrives, so it stays visible
        // until the view model emits one.
        output.b2bAccountNumber.drive { text ->
            busyOverlay.hide()
            cardNumberText.text = text
            try {
                cardBarcode.visibility = View.VISIBLE
                // Encodes the card number as a 2000 by 400 pixel CODE_39 image; contents the
                // encoder rejects make it throw, and the catch then logs the error and hides the
                // barcode.
                val mBitmap = BarcodeEncoder().encodeBitmap(text, BarcodeFormat.CODE_39, 2000, 400)
                cardBarcode.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                cardBarcode.setImageBitmap(mBitmap)
            } catch (e: Exception) {
                Timber.e(e)
                cardBarcode.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // The edge error view is shown while the view model reports no connection and hidden again
        // once it reports one.
        output.connected.drive { connected ->
            connectionErrorView.toggle(!connected)
        }.disposedBy(disposeBag)
    }
}
