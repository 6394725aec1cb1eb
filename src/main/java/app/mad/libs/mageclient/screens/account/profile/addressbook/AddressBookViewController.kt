/*
 * Shows a list of customer addresses and connects this screen's view events to
 * AddressBookViewModel.transform. In viewReady, four streams are packed into an Input: a one-time
 * trigger, delayed "Add" taps, adapter selections and error-overlay OK presses. The returned
 * address, error and connectivity streams then update the list, empty-state view, busy overlay,
 * error overlay and connection banner. Every subscription is added to disposeBag. When showToast
 * is true, the first address emission also shows a styled success banner.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withRightButton
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.getColorResource
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * showToast is a var because it is cleared after its first use, so later emissions on this
 * instance show no banner.
 */
class AddressBookViewController(private var showToast: Boolean = false) : ViewModelController() {

    @Inject protected lateinit var viewModel: AddressBookViewModel

    private val addressRecycler: RecyclerView by bindView(R.id.address_recycler)
    private val noAddressesView: LinearLayout by bindView(R.id.no_addresses_view)

    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val addressAddedToast: EdgeSuccessView by bindView(R.id.edge_success)
    private val adapter = AddressBookAdapter()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // This must run before viewReady, because viewModel is lateinit and is read there.
        component.inject(this)
        return AppBarFrameContainer
            .inflate(R.layout.address_book_screen, container, false)
            .withTitle(R.string.address_book_screen_title)
            .withRightButton("Add")
    }

    override fun viewReady() {
        super.viewReady()
        addressRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addressRecycler.adapter = adapter
        // The adapter starts with an empty list until the view model emits its first addresses.
        adapter.updateAddressList(emptyList())

        // share() gives the busy-overlay subscriber and the view model input one common
        // subscription to the button's clicks.
        val adapterRightButtonAction = appBar.appBarRightButton.clicks().share()
        adapterRightButtonAction.drive { busyOverlay.show() }.disposedBy(disposeBag)

        // Observable.just(Unit) emits once on subscription, which gives an immediate first
        // trigger. The "Add" tap reaches the view model 300 ms after the overlay is shown for that
        // same tap.
        val input = AddressBookViewModel.Input(
            Observable.just(Unit),
            adapterRightButtonAction.delay(300, TimeUnit.MILLISECONDS),
            adapter.addressSelected(),
            errorOverlay.okPressed()
        )

        val output = viewModel.transform(input, disposeBag)

        // The busy overlay is hidden on every emission, whatever caused the busy state.
        output.addresses.drive {
            busyOverlay.hide()
            setAddresses(it)
            if (showToast) {
                toastNewAddress()
                // Show the toast only once for this instance
                showToast = false
            }
        }.disposedBy(disposeBag)

        // Every error emission hides the busy overlay. Only a non-null message opens the error
        // overlay.
        output.errors.drive {
            busyOverlay.hide()
            it?.let { errorMessage ->
                errorOverlay.show(errorMessage)
            }
        }.disposedBy(disposeBag)

        output.connected.drive {
            when (it) {
                // Any value other than false hides the banner.
                false -> connectionErrorView.show("Please check your internet connection and try again.")
                else -> connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)
    }

    private fun setAddresses(addresses: List<Address>) {
        // On an empty list the adapter is not updated, so it keeps its last list. That list is
        // empty on a first load.
        when (addresses.isEmpty()) {
            true -> noAddressesView.visibility = View.VISIBLE
            else -> {
                adapter.updateAddressList(addresses)
                noAddressesView.visibility = View.GONE
            }
        }
    }

    private fun toastNewAddress() {
        // The bold colored span covers only the heading. "Address Added." is at index 0 and has
        // length 14, so the span runs from 0 to 14.
        val srcText = "Address Added. Your new address has been added to your address book."
        val TOAST_TEXT_SPAN_START = 0
        val TOAST_TEXT_SPAN_END = "Address Added.".length
        SpannableString(srcText).also { text ->
            val startIndex = srcText.indexOf("Address Added.") + TOAST_TEXT_SPAN_START
            val endIndex = startIndex + TOAST_TEXT_SPAN_END
            val goodColor = ForegroundColorSpan(getColorResource(addressAddedToast.context, R.color.good))
            val boldStyle = StyleSpan(Typeface.BOLD)
            // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span is not
            // styled.
            text.setSpan(goodColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(boldStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            addressAddedToast.show(text)
        }
    }
}
