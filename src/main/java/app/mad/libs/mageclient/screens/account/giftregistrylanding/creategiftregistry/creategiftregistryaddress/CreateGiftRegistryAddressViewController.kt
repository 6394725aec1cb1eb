/*
 * Lets the user pick a delivery address for a new gift registry and accept the terms. viewReady
 * turns view events into the Input streams: a single appearing event, create-button clicks, radio
 * selections, delayed add-address clicks and terms-link taps. It passes them to a view model built
 * from the parameter stored in args, then drives the outputs back into the overlays, radio group
 * and error views. inflateView must inject dependencies before viewReady reads viewModelProvider.
 * The create button stays disabled until an address option is clicked.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.b2bsignup.views.RadioGroupAddress
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CreateGiftRegistryAddressViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Wraps the parameter into the args bundle, where viewReady reads it back to build the view
     * model.
     */
    constructor(param: ViewControllerStringListParameter) : this(bundleParam(param))

    constructor() : this(Bundle.EMPTY)

    @Inject
    protected lateinit var viewModelProvider: CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider

    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val addressRadioGroup: RadioGroupAddress by bindView(R.id.address_book_radio_group)
    private val addAddressContainer: RelativeLayout by bindView(R.id.add_address_container)
    internal val createRegistryButton: StandardButton by bindView(R.id.create_registry_button)
    private val registryTermsText: TextView by bindView(R.id.registry_terms_text)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    private val termsClicked: PublishSubject<String> = PublishSubject.create()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must run before viewReady, because viewModelProvider is lateinit and would throw if read
        // uninjected.
        component.inject(this)

        val skeleton = AppBarFrameContainer.inflate(R.layout.create_gift_registry_address, container, false).withTitle("Delivery Address For Gifts")
        return skeleton
    }

    override fun viewReady() {
        super.viewReady()

        setupLinks()

        //Disable the button initially
        createRegistryButton.isEnabled = false

        // Shared so the overlay subscriber and the delayed newAddressSelected stream get each
        // click through one subscription to the container.
        val addAddressClicked = addAddressContainer.clicks().share()

        addAddressClicked.drive {
            busyOverlay.show()
        }.disposedBy(disposeBag)

        //The viewWillAppear event.
        val appearing = Observable.just(Unit)

        val createRegistryClicks = createRegistryButton.clicks()

        val registryAddressSelected = addressSelected()

        // Each add-address click reaches the view model 300 ms after the subscriber above has
        // shown the busy overlay.
        val newAddressSelected = addAddressClicked.delay(300, TimeUnit.MILLISECONDS)

        val linkSelected = termsClicked

        val input = CreateGiftRegistryAddressViewModel.Input(appearing, createRegistryClicks, registryAddressSelected, newAddressSelected, linkSelected)

        val output = viewModelProvider.viewModel(args.getParcelable<Parcelable>("ViewControllerStringListParameter")!! as ViewControllerStringListParameter).transform(input, disposeBag)

        // Only shows the overlay. It is hidden again when delivery addresses or an error arrive.
        output.isBusy.drive {
            if (it) {
                busyOverlay.show()
            }
        }.disposedBy(disposeBag)

        // Each emission replaces the radio group's options with the latest address list.
        output.deliveryAddresses.drive {
            busyOverlay.hide()
            addressRadioGroup.setOptions(it)
        }.disposedBy(disposeBag)

        output.errors.drive {
            busyOverlay.hide()
            errorOverlay.show("There was an error creating this gift registry, please try again")
        }.disposedBy(disposeBag)

        // Shows the edge error view while disconnected and hides it once connected is true again.
        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * The click handler is registered only when the view model subscribes. Every option tap emits
     * that address and enables the create button, so the button stays disabled until the first
     * selection. The stream never completes.
     */
    private fun addressSelected(): Observable<Address> {
        return Observable.create {
            emitter ->
            addressRadioGroup.setOnOptionClicked { address, _ ->
                emitter.onNext(address)
                createRegistryButton.isEnabled = true
            }
        }
    }

    private fun setupLinks() {
        // The clickable range is found by searching this text, so the phrase below must stay in
        // it.
        val tempString = "By creating a gift registry online, you agree to accept the terms & conditions"
        val spannableString = SpannableString(tempString)
        val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // Sends the terms URL into termsClicked, which reaches the view model as
                // linkSelected.
                termsClicked.onNext(ContentURLBuilder.getTermsUrl(context!!))
            }

            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                // Keeps the link's colour styling but drops the default underline.
                tp.isUnderlineText = false
            }
        }

        // Span runs from the phrase's start to start + 18, the length of "terms & conditions". For
        // example, with the phrase at index k, it covers characters k to k + 17.
        spannableString.setSpan(
                termsClickableSpan,
                tempString.indexOf("terms & conditions"),
                tempString.indexOf("terms & conditions") + 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        registryTermsText.text = spannableString
        // ClickableSpan only receives taps when a LinkMovementMethod is set. The transparent
        // highlight stops a coloured box from flashing over the link on tap.
        registryTermsText.movementMethod = LinkMovementMethod.getInstance()
        registryTermsText.highlightColor = Color.TRANSPARENT
    }
}
