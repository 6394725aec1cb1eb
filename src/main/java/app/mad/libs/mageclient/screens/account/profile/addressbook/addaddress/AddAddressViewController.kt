/*
 * Runs the add-address form. viewReady turns every field, toggle, selector and button into an Rx
 * stream, packs them into AddAddressViewModel.Input, and binds each stream of the returned output
 * back onto views, all owned by disposeBag. Text typed in the search box becomes throttled place
 * queries to AutoCompletePlaceAdapter. Picking a suggestion fills the street, suburb, city and
 * post code fields, and keeps the province name in regionFromAutoComplete. That name is later
 * matched against the region list the view model emits, which turns the province field into either
 * free text or a picker. viewStarted must run before viewReady, because the adapter it creates is
 * attached there.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.extensions.ui.setBarToWhiteForLifecycleOfController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.profile.addressbook.autocomplete.AutoCompletePlaceAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardToggle
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import app.mad.libs.uicomponents.layout.hide.RegionSelector
import app.mad.libs.uicomponents.util.hideKeyboard
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean

/**
 * The param goes into the bundle and viewReady reads it back from args; the no-argument
 * constructor supplies a default AddAddressParam.
 */
class AddAddressViewController(param: AddAddressParam) :
    ViewModelController(bundleParam(param)) {

    constructor() : this(AddAddressParam())

    /**
     * Filled by component.inject in inflateView and first used in viewReady, so nothing may read
     * it earlier.
     */
    @Inject
    protected lateinit var viewModelProvider: AddAddressViewModel.AddAddressViewModelProvider

    private val addressSearchEditText: AppCompatAutoCompleteTextView by bindView(R.id.address_search_edittext)
    private val addressLabelEditText: StandardInputField by bindView(R.id.address_label)
    private val firstNameEditText: StandardInputField by bindView(R.id.first_name_edittext)
    private val lastNameEditText: StandardInputField by bindView(R.id.last_name_edittext)
    private val emailEditText: StandardInputField by bindView(R.id.email_edittext)
    private val streetNumber1EditText: StandardInputField by bindView(R.id.street_number_edittext)
    private val streetNumber2EditText: StandardInputField by bindView(R.id.street_number2_edittext)
    private val suburbEditText: StandardInputField by bindView(R.id.suburb_edittext)
    private val cityEditText: StandardInputField by bindView(R.id.city_edittext)
    private val postCodeEditText: StandardInputField by bindView(R.id.post_code_edittext)
    internal val provinceEditText: StandardInputField by bindView(R.id.province_edittext)
    private val countryEditText: StandardInputField by bindView(R.id.country_edittext)
    private val defaultDeliveryToggle: StandardToggle by bindView(R.id.default_delivery_toggle)
    private val defaultBillingToggle: StandardToggle by bindView(R.id.default_billing_toggle)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val saveButton: StandardButton by bindView(R.id.save_button)
    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val phoneEditText: StandardInputField by bindView(R.id.phone_number_edittext)
    private val countryCodeSelector: CountryCodeSelector by bindView(R.id.country_code_selector)
    private val countrySelector: RegionSelector by bindView(R.id.country_selector)
    internal val regionSelector: RegionSelector by bindView(R.id.region_selector)
    private val placeholder: StandardInputField by bindView(R.id.placeholder)
    private val scrollview: ScrollView by bindView(R.id.root_scroll_view)

    private val defaultDeliveryContainer: FrameLayout by bindView(R.id.default_delivery_container)
    private val defaultBillingContainer: FrameLayout by bindView(R.id.default_billing_container)

    private val countryCodeSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Has no subscriber when viewReady pushes "ZA" into it, because PublishSubject does not
     * replay. That is why countryUpdated gets its first value from startWith instead.
     */
    private val countrySelectedSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Carries the Region chosen in the picker or matched from autocomplete. It is merged with
     * typed province text to form provinceUpdated. Region(null, "", null) is sent when no label
     * matches.
     */
    internal val regionSelectedSubject: PublishSubject<Region> = PublishSubject.create()

    /**
     * Relays toggle flips so the view model receives each change as a Boolean.
     */
    private val defaultDeliverySubject = PublishSubject.create<Boolean>()
    private val defaultBillingSubject = PublishSubject.create<Boolean>()

    /**
     * Set only in autofillSelectedAddress. While it is non-blank, typed province text is ignored
     * and the availableRegions handler tries to preselect a region with this name.
     */
    private var regionFromAutoComplete = ""

    /**
     * Built in viewStarted because it needs a context, then attached in viewReady.
     */
    private lateinit var autoCompletePlaceAdapter: AutoCompletePlaceAdapter

    /**
     * Compared by name with the place's "country" component. Both sides are stripped of
     * non-alphanumerics and lower-cased first.
     */
    private var availableCountries = listOf<Country>()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Must come first, so that viewModelProvider is set before viewReady runs.
        component.inject(this)
        setBarToWhiteForLifecycleOfController()

        return inflater.inflate(R.layout.add_address_screen, container, false)
    }

    override fun viewStarted() {
        super.viewStarted()
        // context!! throws if the controller has no context. A new adapter is created on every
        // start.
        autoCompletePlaceAdapter = AutoCompletePlaceAdapter(context!!)
    }

    override fun viewReady() {
        super.viewReady()

        appBar.setRightActionButton("Save", false)

        defaultDeliveryToggle.setSelectionListener { defaultDeliverySubject.onNext(it) }
        defaultBillingToggle.setSelectionListener { defaultBillingSubject.onNext(it) }

        addressSearchEditText.setAdapter(autoCompletePlaceAdapter)

        val streetSearch = addressSearchEditText.textChanges()
            .map { it.trim() }

        // Keeps only the text before the first comma, e.g. "12 Main Rd, Springfield" becomes "12
        // Main Rd".
        val filteredSearch = streetSearch.map { search ->
            val commaPos = search.indexOf(",", 0)

            if (commaPos != -1) {
                search.substring(0, commaPos).trim()
            } else {
                search.trim()
            }
        }

        // only search once the text looks like a plain street entry
        val isSearchReady = filteredSearch.filter { search ->
            val commaPos = search.indexOf(",", 0)

            // Needs at least four characters, e.g. "Main" passes but "Mai" does not.
            search.length > 3 && commaPos == -1
        }

        // first value immediately, later ones debounced
        val searchWithDebounce = Observable.concat(
            isSearchReady.take(1),
            isSearchReady.skip(1).debounce(700, TimeUnit.MILLISECONDS)
        ).distinctUntilChanged()

        // Each query goes to the adapter, which fills the dropdown with suggestions.
        disposeBag.add(searchWithDebounce.drive { sequence ->
            autoCompletePlaceAdapter.requestSuggestions(sequence.toString())
        })

        // Picking row i asks the adapter to resolve that suggestion. The resolved place comes back
        // through setOnAddressSelected below.
        addressSearchEditText.setOnItemClickListener { _, _, i, _ ->
            autoCompletePlaceAdapter.selectSuggestion(i)
        }

        autoCompletePlaceAdapter.setOnAddressSelected { place -> autofillSelectedAddress(place)  }

        // Emits phoneEditText.getText() whenever the typed text changes or a country code is
        // chosen. The value that triggered the emission is discarded.
        val textPhone = phoneEditText.textChanges()
            .mergeWith(countryCodeSubject.share())
            .map { phoneEditText.getText() }

        phoneEditText.setOnCountryCodeClicked { countryCodeSelector.show() }
        // The field's code is set before onNext, so that textPhone's map reads the updated field
        // when the subject fires.
        countryCodeSelector.setOnSelected {
            phoneEditText.setCountryCode(it.first)
            countryCodeSubject.onNext(it.first)
        }

        addressSearchEditText.setOnClickListener {
            scrollview.scrollTo(0, addressSearchEditText.top)
        }

        regionSelector.setTitle(title = "Select Your Region")

        // The country cannot be edited: the field is frozen with fixed text, and "ZA" is pushed to
        // both country subjects.
        countryEditText.setFrozen(true)
        countryEditText.setFinalText("South Africa")
        countrySelectedSubject.onNext("ZA")
        countryCodeSubject.onNext("ZA")

        val param = args.getParcelable<AddAddressParam>("AddAddressParam")!!
        // Guests never see the default-delivery toggle; the default-billing toggle stays visible
        // for everyone.
        defaultDeliveryContainer.setVisibilityFromBoolean(!param.isGuest)

        // Gate for typed province text. Picking from the region selector sets it to false, so the
        // setText that follows is not read back as a typed region. Only an empty region list sets
        // it to true again.
        var textChangeEnabled = true
        // Typed text becomes a Region only when the gate is open, no autocomplete region is held,
        // and the text is not blank. For example, typing "North" yields Region(regionLabel =
        // "North").
        val regionChangeFromView = provinceEditText.textChanges()
            .filter { str -> textChangeEnabled && regionFromAutoComplete.isBlank() && str.isNotBlank() }
            .map { Region(regionLabel = it) }

        // Single emission that starts the view model's initial load once transform subscribes.
        val initialLoadTrigger = Observable.just(Unit)

        val input =
            AddAddressViewModel.Input(
                viewStarted = initialLoadTrigger,
                saveClicked = saveButton.clicks().throttleFirst(2, TimeUnit.SECONDS).doOnComplete {
                    errorOverlay.hide()
                },
                addressLabelUpdated = addressLabelEditText.textChanges().map { it.trim() },
                firstNameUpdated = firstNameEditText.textChanges().map { it.trim() },
                lastNameUpdated = lastNameEditText.textChanges().map { it.trim() },
                emailUpdated = emailEditText.textChanges().map { it.trim() },
                phoneUpdated = textPhone,
                street1Updated = streetNumber1EditText.textChanges().map { it.trim() },
                street2Updated = streetNumber2EditText.textChanges().map { it.trim() },
                suburbUpdated = suburbEditText.textChanges().map { it.trim() },
                cityUpdated = cityEditText.textChanges().map { it.trim() },
                postCodeUpdated = postCodeEditText.textChanges().map { it.trim() },
                provinceUpdated = regionSelectedSubject.mergeWith(regionChangeFromView),
                countryUpdated = countrySelectedSubject.startWith("ZA"),
                setDefaultBilling = defaultBillingSubject,
                setDefaultDelivery = defaultDeliverySubject,
                errorOkPressed = errorOverlay.okPressed(),
                countryCodeSelected = countryCodeSubject
            )

        // transform receives disposeBag, so its subscriptions end together with this controller's.
        val output =
            viewModelProvider.viewModel(param).transform(input, disposeBag)

        output.isBusy.drive {
            if (it) {
                busyOverlay.show()
            } else {
                busyOverlay.hide()
            }
        }.disposedBy(disposeBag)
        output.createBusy.drive { isBusy ->
            if (isBusy) {
                saveButton.busy()
            } else {
                saveButton.idle()
            }
        }.disposedBy(disposeBag)
        // The first saved address is checked as both default billing and default delivery.
        // Otherwise both toggles are unchecked.
        output.isFirstAddress.drive { isFirst ->
            defaultBillingToggle.setChecked(isFirst, true)
            defaultDeliveryToggle.setChecked(isFirst, true)
        }.disposedBy(disposeBag)
        // Both branches briefly unfreeze the field to change its busy state, then freeze it again,
        // so the country stays uneditable either way.
        output.countryBusy.drive { isBusy ->
            if (isBusy) {
                countryEditText.setFrozen(false)
                countryEditText.busy()
                countryEditText.setFrozen(true)
            } else {
                countryEditText.setFrozen(false)
                countryEditText.idle()
                countryEditText.setFrozen(true)
            }
        }.disposedBy(disposeBag)

        // Each emission rebuilds the province UI. Null or empty regions leave it as free text;
        // otherwise it becomes a dropdown picker.
        output.availableRegions.drive { country ->
            provinceEditText.idle()
            val regions = country.regions

            if (regions.isNullOrEmpty()) {
                // no predefined regions - let user enter whatever
                textChangeEnabled = true
                provinceEditText.setFrozen(false)

            } else {
                // load regions into UI
                if (regionFromAutoComplete.isNotBlank()) {
                    // Labels match after removing non-alphanumerics and lower-casing. For example,
                    // "North-West" and "north west" both become "northwest".
                    val regex = Regex("[^A-Za-z0-9]")
                    val autoCompleteRegionInList = regions.firstOrNull { geo ->
                        regex.replace(geo.regionLabel.orEmpty(), "").toLowerCase() ==
                            regex.replace(regionFromAutoComplete, "").toLowerCase()
                    }
                    provinceEditText.setText(autoCompleteRegionInList?.regionLabel.orEmpty())
                    // With no match, the field is blanked and an empty Region is sent, so
                    // provinceUpdated still receives a value.
                    regionSelectedSubject.onNext(autoCompleteRegionInList ?: Region(null, "", null))
                } else {
                    provinceEditText.setText("")
                }

                // Regions with a null label are left out of the picker options.
                regionSelector.updateOptions(regions.mapNotNull { it.regionLabel })

                // show dropdown as the way to respond to onclick event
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

                // when region selected update view
                regionSelector.setOnSelected { regionText ->
                    textChangeEnabled = false
                    val matchingRegion =
                        regions.firstOrNull { region -> region.regionLabel == regionText }
                    provinceEditText.setText(matchingRegion?.regionLabel.orEmpty())
                    regionSelectedSubject.onNext(matchingRegion ?: Region(null, "", null))
                }
            }
        }.disposedBy(disposeBag)

        output.firstname.drive { firstname ->
            firstNameEditText.setText(firstname)
        }.disposedBy(disposeBag)

        output.lastname.drive { lastname ->
            lastNameEditText.setText(lastname)
        }.disposedBy(disposeBag)

        output.emailAddress.drive { email ->
            emailEditText.setText(email)
        }.disposedBy(disposeBag)

        output.phoneNumber.drive { phoneNumber ->
            phoneEditText.setText(phoneNumber)
        }.disposedBy(disposeBag)

        // The busy overlay is hidden first so the error shows on its own; a null message is shown
        // as empty text.
        output.error.drive {
            busyOverlay.hide()
            errorOverlay.show(it.orEmpty())
        }.disposedBy(disposeBag)

        output.connected.drive { isConnected ->
            if (!isConnected) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

        addressLabelEditText.bindInTextValidation(output.addressFieldValidation.addressLabelValid, disposeBag)
        firstNameEditText.bindInTextValidation(output.addressFieldValidation.firstNameValid, disposeBag)
        lastNameEditText.bindInTextValidation(output.addressFieldValidation.lastNameValid, disposeBag)
        // skip(1) ignores the first email validity result, so the field is not flagged in its
        // initial state.
        emailEditText.bindInTextValidation(output.addressFieldValidation.emailValid.skip(1), disposeBag)
        phoneEditText.bindInTextValidation(output.addressFieldValidation.phoneValid, disposeBag)
        suburbEditText.bindInTextValidation(output.addressFieldValidation.suburbValid, disposeBag)
        cityEditText.bindInTextValidation(output.addressFieldValidation.cityValid, disposeBag)
        postCodeEditText.bindInTextValidation(output.addressFieldValidation.postCodeValid, disposeBag)
        streetNumber1EditText.bindInTextValidation(output.addressFieldValidation.street1Valid, disposeBag)
        streetNumber2EditText.bindInTextValidation(output.addressFieldValidation.street2Valid, disposeBag)
        provinceEditText.bindInTextValidation(output.addressFieldValidation.provinceValid, disposeBag)
        countryEditText.bindInTextValidation(output.addressFieldValidation.countryValid, disposeBag)
    }

    /**
     * Flattens the place's address components into a type-to-name map. A component with several
     * types appears under each type, and when two components share a type, toMap keeps the later
     * one. If addressComponents is null, nothing is filled but the keyboard is still hidden.
     */
    private fun autofillSelectedAddress(place: FetchPlaceResponse) {
        place.place.addressComponents?.asList()?.flatMap { component ->
            component.types.map { type -> type to component.name }
        }?.toMap()?.also { components ->

            components["route"]?.let { street ->
                val streetNumber = components["street_number"]?.let { streetNumber ->
                    "$streetNumber "
                }.orEmpty()

                streetNumber1EditText.setText("$streetNumber$street")
            }

            components["sublocality_level_1"]?.let {
                suburbEditText.setText(it)
            }

            components["locality"]?.let {
                cityEditText.setText(it)
            }

            components["postal_code"]?.let {
                postCodeEditText.setText(it)
            }

            // Only stored here. The province field changes when the availableRegions handler next
            // runs and matches this name.
            components["administrative_area_level_1"]?.also {
                regionFromAutoComplete = it
            }

            components["country"]?.let { countryName ->
                val regex = Regex("[^A-Za-z0-9]")
                val country = availableCountries.find { country ->
                    regex.replace(country.name, "").toLowerCase() ==
                        regex.replace(countryName, "").toLowerCase()
                }
            }
        }

        // view!! throws if the view is gone. Focus then moves to the placeholder, so no edited
        // field keeps it.
        hideKeyboard(view!!)
        placeholder.requestFocus()
    }
}
