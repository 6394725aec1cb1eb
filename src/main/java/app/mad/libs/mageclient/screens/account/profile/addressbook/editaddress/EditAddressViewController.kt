/*
 * Runs the screen for editing one saved address: view callbacks and text changes become Rx
 * streams, and those streams are packed into an EditAddressViewModel.Input. The view model's
 * outputs then drive the form: prefilled fields, busy states, region choices, connection and
 * server errors, and per-field validation. viewReady must run after inflateView, because the
 * injected provider and the bound views are only usable from then on. Every subscription is added
 * to disposeBag, so it ends with that bag.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.extensions.ui.setBarToWhiteForLifecycleOfController
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardToggle
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import app.mad.libs.uicomponents.layout.hide.RegionSelector
import app.mad.libs.uicomponents.util.hideKeyboard

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Needs a ViewControllerStringListParameter stored in args under the key
 * "ViewControllerStringListParameter"; viewReady reads it back with a cast and !!, which throw if
 * it is missing or of another type.
 */
class EditAddressViewController(args: Bundle) : ViewModelController(args) {


    private val addressLabelEditText: StandardInputField by bindView(R.id.address_label)
    private val firstNameEditText: StandardInputField by bindView(R.id.first_name_edittext)
    private val lastNameEditText: StandardInputField by bindView(R.id.last_name_edittext)
    private val emailEditText: StandardInputField by bindView(R.id.email_edittext)
    private val street1EditText: StandardInputField by bindView(R.id.street_number_edittext)
    private val street2EditText: StandardInputField by bindView(R.id.street_number2_edittext)
    private val suburbEditText: StandardInputField by bindView(R.id.suburb_edittext)
    private val cityEditText: StandardInputField by bindView(R.id.city_edittext)
    private val postCodeEditText: StandardInputField by bindView(R.id.post_code_edittext)
    internal val provinceEditText: StandardInputField by bindView(R.id.province_edittext)
    private val countryEditText: StandardInputField by bindView(R.id.country_edittext)
    private val defaultDeliveryToggle: StandardToggle by bindView(R.id.default_delivery_toggle)
    private val defaultBillingToggle: StandardToggle by bindView(R.id.default_billing_toggle)

    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val appBar: AppToolBar by bindView(R.id.app_bar)

    private val phoneEditText: StandardInputField by bindView(R.id.phone_number_edittext)
    private val deleteButton: StandardButton by bindView(R.id.delete_button)
    private val countryCodeSelector: CountryCodeSelector by bindView(R.id.country_code_selector)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val countrySelector: RegionSelector by bindView(R.id.country_selector)
    internal val regionSelector: RegionSelector by bindView(R.id.region_selector)
    private val scrollView: ScrollView by bindView(R.id.address_details_scrollview)

    /**
     * PublishSubjects turn listener callbacks (toggles, selectors, prefill) into streams for the
     * view model; they keep no value, so only emissions made after transform subscribes reach it.
     */
    private val countryCodeSubject = PublishSubject.create<String>()
    private val countrySelectedSubject = PublishSubject.create<String>()
    internal val regionSelectedSubject = PublishSubject.create<Region>()
    private val defaultDeliverySubject = PublishSubject.create<Boolean>()
    private val defaultBillingSubject = PublishSubject.create<Boolean>()

    /**
     * Blocks the Save button until 600 ms after the saved address has been written into the form,
     * so changes caused by the prefill itself do not offer a save.
     */
    private var hasPrepopulated = false

    constructor(editParcel: ViewControllerStringListParameter) : this(bundleParam(editParcel))

    constructor() : this(Bundle.EMPTY)

    @Inject
    protected lateinit var viewModelProvider: EditAddressViewModel.EditAddressViewModelProvider

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            nonfigurationComponent: StoreComponent
    ): View {
        // Injection has to come first, since viewModelProvider is only set here and viewReady
        // reads it.
        nonfigurationComponent.inject(this)

        setBarToWhiteForLifecycleOfController()

        return inflater.inflate(R.layout.edit_address_screen, container, false)
    }

    @SuppressLint("CheckResult")
    override fun viewReady() {
        super.viewReady()

        // Reset on each viewReady so a rebuilt view waits for its own prefill before Save can show
        // again.
        hasPrepopulated = false

        // Save starts out hidden; changesMade shows it later.
        appBar.setRightActionButton("Save", false)

        defaultDeliveryToggle.setSelectionListener {
            defaultDeliverySubject.onNext(it)
        }

        defaultBillingToggle.setSelectionListener {
            defaultBillingSubject.onNext(it)
        }

        // Picking a country code emits through countryCodeSubject and is mapped to the current
        // phone text. The view model therefore gets the phone number again even when the digits
        // have not changed.
        val phoneUpdated = phoneEditText.textChanges()
                .map { it }
                .mergeWith(countryCodeSubject.share())
                .map { phoneEditText.getText() }

        countryCodeSelector.setOnSelected {
            phoneEditText.setCountryCode(it.first)
            countryCodeSubject.onNext(it.first)
        }

        phoneEditText.setOnCountryCodeClicked {
            countryCodeSelector.show()
        }

        regionSelector.setTitle("Select Your Region")

        countryEditText.setFrozen(true)
        countryEditText.setFinalText("South Africa")
        countrySelectedSubject.onNext("ZA")

        countryCodeSubject.onNext("ZA")

        // A local flag shared by the customRegions filter and the availableRegions and
        // region-selection callbacks; whichever of them last writes it decides whether typed
        // province text counts.
        var customRegionFlag = false

        // Custom Region: typed province text is only used when the country has no region list
        val customRegions = provinceEditText.textChanges()
            .filter { customRegionFlag }
            .map { Region(regionLabel = it) }

        // doAfterNext hides the keyboard only after each click has been passed on to the view
        // model.
        val saveAddress = appBar.appBarRightButton.clicks().doAfterNext {
            hideKeyboard(appBar)
        }

        // Each tap opens a confirmation dialog; only a confirmed result is turned into a Unit for
        // the view model, so cancelling sends nothing. context!! throws if the controller has no
        // context at tap time.
        val deleteAddress = deleteButton.clicks()
                .flatMapSafe {
                    DialogForResult.showDialog(context!!, DialogForResult.Config(
                            "Delete Address",
                            "Are you sure you want to remove this address?",
                            "Delete",
                            "Cancel"))
                            .filter { isDeleteConfirmed(it) }
                            .map { toDeleteUnit(it) }
                            .toObservable()
                }

        // Arguments are positional and must keep the order of the Input constructor. The first is
        // a one-time Unit trigger, and text fields are trimmed, so "  Jo " arrives as "Jo".
        val input = EditAddressViewModel.Input(
                Observable.just(Unit),
                saveAddress,
                addressLabelEditText.textChanges().map { it.trim() },
                firstNameEditText.textChanges().map { it.trim() },
                lastNameEditText.textChanges().map { it.trim() },
                emailEditText.textChanges().map { it.trim() },
                phoneUpdated,
                street1EditText.textChanges().map { it.trim() },
                street2EditText.textChanges().map { it.trim() },
                suburbEditText.textChanges().map { it.trim() },
                cityEditText.textChanges().map { it.trim() },
                postCodeEditText.textChanges().map { it.trim() },
                regionSelectedSubject.mergeWith(customRegions),
                countrySelectedSubject.startWith(""),
                defaultDeliverySubject,
                defaultBillingSubject,
                countryCodeSubject,
                deleteAddress)

        val viewModel = viewModelProvider.viewModel((args.getParcelable<Parcelable>("ViewControllerStringListParameter")!! as ViewControllerStringListParameter)).transform(input, disposeBag)

        // isBusy drives the full-screen overlay; isBusySaving drives only the Save button's
        // spinner.
        viewModel.isBusy.drive {
            if (it) busyOverlay.show() else busyOverlay.hide()
        }.disposedBy(disposeBag)

        viewModel.isBusySaving.drive {
            if (it) appBar.setRightButtonBusy() else appBar.setRightButtonIdle()
        }.disposedBy(disposeBag)

        // Each field is written only when the saved value is non-null, so missing values leave the
        // field as it is. Street lines come from indexes 0 and 1 via getOrNull, so a one-line
        // street fills only street1.
        viewModel.savedAddressDetails.drive {
            it.address.firstname?.let {
                firstNameEditText.setText(it)
            }
            it.address.lastname?.let {
                lastNameEditText.setText(it)
            }
            it.address.email?.let {
                emailEditText.setText(it)
            }
            it.address.telephone?.let {
                phoneEditText.setText(it)
            }
            it.address.street?.getOrNull(0)?.let {
                street1EditText.setText(it)
            }
            it.address.street?.getOrNull(1)?.let {
                street2EditText.setText(it)
            }
            it.address.suburb?.let {
                suburbEditText.setText(it)
            }
            it.address.city?.let {
                cityEditText.setText(it)
            }
            it.address.postcode?.let {
                postCodeEditText.setText(it)
            }
            // The region is pushed into regionSelectedSubject as well as shown as text, so the
            // view model holds the saved Region object and not just its label.
            it.address.region?.regionLabel?.let { regionLabel ->
                regionSelectedSubject.onNext(it.address.region!!)
                provinceEditText.setText(regionLabel)
            }
            // The readable countryName fills the text field, while the countryId code goes to the
            // view model.
            it.countryName?.let { country ->
                countryEditText.setText(country)
            }
            it.address.countryId?.let { country ->
                countrySelectedSubject.onNext(country)
            }

            it.address.defaultBilling?.let { defaultBilling ->
                defaultBillingToggle.setChecked(defaultBilling, true)
            }

            it.address.defaultShipping?.let { defaultShipping ->
                defaultDeliveryToggle.setChecked(defaultShipping, true)
            }

            // The flag flips 600 ms later on the main looper, after the field updates above and
            // the label below have raised their change events.
            Handler(Looper.getMainLooper()).postDelayed({
                hasPrepopulated = true
            }, 600)

            it.address.addressLabel?.let { addLabel ->
                addressLabelEditText.setText(addLabel)
            }
        }.disposedBy(disposeBag)

        // The country field is unfrozen just long enough to switch between busy and idle, then
        // frozen again, so it ends frozen as set before.
        viewModel.countryBusy.drive {
            if (it) {
                countryEditText.setFrozen(false)
                countryEditText.busy()
                countryEditText.setFrozen(true)
            } else {
                countryEditText.setFrozen(false)
                countryEditText.idle()
                countryEditText.setFrozen(true)
            }
        }.disposedBy(disposeBag)

        // With an empty or null region list the province becomes a free-text field
        // (customRegionFlag true). Otherwise the field turns into a dropdown that opens
        // regionSelector from a tap or from its arrow icon.
        viewModel.availableRegions
                .drive { country ->
                    provinceEditText.idle()
                    val regions = country.regions
                    if (regions.isNullOrEmpty()) {
                        customRegionFlag = true
                        provinceEditText.setFrozen(false)
                    } else {
                        // Regions with a null label are left out of the options.
                        regionSelector.updateOptions(regions.mapNotNull { it.regionLabel })

                        provinceEditText.setFrozen(false)
                        provinceEditText.setCustomIcon(R.drawable.arrow_down)
                        provinceEditText.showCustomIcon()
                        provinceEditText.setFrozen(true)

                        provinceEditText.setOnClickListener {
                            regionSelector.show()
                        }

                        provinceEditText.setOnCustomIconClick {
                            regionSelector.show()
                        }

                        // Choosing from the list stops typed text from counting. The label is
                        // matched back to its Region with firstOrNull, so if two regions share a
                        // label the first one in the list is used.
                        regionSelector.setOnSelected { selected ->
                            customRegionFlag = false
                            regions.firstOrNull { region -> region.regionLabel == selected }?.let { region ->
                                regionSelectedSubject.onNext(region)
                                provinceEditText.setText(selected)
                            }
                        }
                    }
                }.disposedBy(disposeBag)

        viewModel.connected.drive {
            if (!it) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

        viewModel.changesMade.drive {
            if (it && hasPrepopulated) {
                appBar.showRightActionButton()
            } else {
                appBar.hideRightActionButton()
            }
        }.disposedBy(disposeBag)

        // Null errors are ignored. Server messages that mention a default billing or shipping
        // address are matched case-insensitively and replaced with a fixed explanation; any other
        // message is shown as received.
        viewModel.error.drive {
            if (it != null) {
                var errorText: String = it

                if (errorText.toLowerCase().contains("set as default billing")) {
                    errorText = "This address is set as default billing and can not be deleted."
                } else if (errorText.toLowerCase().contains("set as default shipping")) {
                    errorText = "This address is set as default shipping and can not be deleted."
                }

                // Scrolls to the top so the error view at the head of the form is visible.
                scrollView.fullScroll(ScrollView.FOCUS_UP)
                errorView.show(errorText)
            }

        }.disposedBy(disposeBag)

        addressLabelEditText.bindInTextValidation(viewModel.addressFieldValidation.addressLabelValid, disposeBag)
        firstNameEditText.bindInTextValidation(viewModel.addressFieldValidation.firstNameValid, disposeBag)
        lastNameEditText.bindInTextValidation(viewModel.addressFieldValidation.lastNameValid, disposeBag)
        emailEditText.bindInTextValidation(viewModel.addressFieldValidation.emailValid, disposeBag)
        phoneEditText.bindInTextValidation(viewModel.addressFieldValidation.phoneValid, disposeBag)
        suburbEditText.bindInTextValidation(viewModel.addressFieldValidation.suburbValid, disposeBag)
        cityEditText.bindInTextValidation(viewModel.addressFieldValidation.cityValid, disposeBag)
        postCodeEditText.bindInTextValidation(viewModel.addressFieldValidation.postCodeValid, disposeBag)
        street1EditText.bindInTextValidation(viewModel.addressFieldValidation.street1Valid, disposeBag)
        street2EditText.bindInTextValidation(viewModel.addressFieldValidation.street2Valid, disposeBag)
        // skip(1) drops the first province validity result, so the field does not show a
        // validation state before any region is chosen or typed.
        provinceEditText.bindInTextValidation(viewModel.addressFieldValidation.provinceValid.skip(1), disposeBag)
        countryEditText.bindInTextValidation(viewModel.addressFieldValidation.countryValid, disposeBag)
    }
}

/**
 * Only the positive button confirms; the negative button and cancelling do not.
 */
private fun isDeleteConfirmed(dialogResult: DialogForResult.Result) =
        DeleteAddressFlow1(dialogResult)

/**
 * Runs only on results that passed isDeleteConfirmed, giving one Unit per confirmed delete.
 */
private fun toDeleteUnit(dialogResult: DialogForResult.Result): Unit =
        DeleteAddressFlow2(dialogResult)
