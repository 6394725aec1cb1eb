/*
 * Shows the preferred delivery step of editing a registry event, listing the customer's addresses
 * as radio options so one can be picked and saved. viewReady feeds four streams into
 * RegistryEditAddressesViewModel: the registry parameter from the arguments, Save taps,
 * add-address taps and address picks. It then renders the view model's outputs: errors in an
 * overlay, busy state on the activity overlay, the address list once both registry and addresses
 * have arrived, and an edge banner while offline. Save stays hidden until an address is picked.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.b2bsignup.views.RadioGroupAddress
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

class RegistryEditEventAddressesViewController(args: Bundle) : ViewModelController(args) {

    @Inject
    protected lateinit var viewModelProvider: RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider
    internal val appBar: AppToolBar by bindView(R.id.app_bar)
    private val addressRadioGroup: RadioGroupAddress by bindView(R.id.address_book_radio_group)
    private val addAddressContainer: RelativeLayout by bindView(R.id.add_address_container)
    private val noAddressesView: LinearLayout by bindView(R.id.no_addresses_view)
    private val busyOverlay: ActivityOverlay by bindView(R.id.registry_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Wraps the parameter into the args bundle; viewReady reads it back under the key
     * RegistryDetailsParameter and force-unwraps it.
     */
    constructor(param: RegistryDetailsParameter) : this(bundleParam(param))

    /**
     * Injection here fills viewModelProvider, which viewReady reads.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.registry_edit_event_addresses, container, false)
            .withTitle("Preferred Delivery")
    }

    override fun viewReady() {
        super.viewReady()
        // Save begins hidden; addressSelected reveals it on the first pick.
        appBar.setRightActionButton("Save", false)
        // share lets the busy overlay and the view model use one click listener, instead of each
        // subscribing to the container separately.
        val addAddressButtonTaps = addAddressContainer.clicks().share()
        addAddressButtonTaps.drive {
            busyOverlay.show()
        }.disposedBy(disposeBag)

        // If the argument is missing, this throws here.
        val onLoadSubject = Observable.just(args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")!!)

        val saveTap = appBar.appBarRightButton.clicks()
        val addressSelected = addressSelected()

        val input = RegistryEditAddressesViewModel.Input(
                onLoadSubject,
                saveTap,
                addAddressButtonTaps,
                addressSelected

        )
        val output = viewModelProvider.viewModel(args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")!!).transform(input, disposeBag)
        output.errors.drive {
            busyOverlay.hide()
            // A null error message falls back to the generic text.
            errorOverlay.show(it ?: "An error has occured, please try again.")
        }.disposedBy(disposeBag)

        output.isBusy.drive {
            busyOverlay.toggle(it)
        }.disposedBy(disposeBag)

        // combineLatest emits only after both registry and addresses have emitted once, then again
        // on each new value from either; only the address list is drawn.
        Observables.combineLatest(output.registry, output.addresses).drive {
            val (giftRegistry, addresses) = it
            busyOverlay.hide()
            setAddresses(addresses)
        }.disposedBy(disposeBag)

        output.connected.drive { connected ->
            connectionErrorView.toggle(!connected)
        }.disposedBy(disposeBag)
    }

    /**
     * An empty list leaves the radio options as they were and shows the no-addresses view; a
     * non-empty one goes to setOptions and hides that view.
     */
    private fun setAddresses(addresses: List<Address>) {
        when (addresses.isEmpty()) {
            false -> addressRadioGroup.setOptions(addresses)
            else -> Unit
        }
        noAddressesView.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each pick emits the chosen address to the view model and shows the Save button.
     */
    private fun addressSelected(): Observable<Address> {
        return Observable.create<Address> { emitter ->
            addressRadioGroup.setOnOptionClicked { selectedAddress, _ ->
                emitter.onNext(selectedAddress)
                appBar.showRightActionButton()
            }
        }
    }


}
