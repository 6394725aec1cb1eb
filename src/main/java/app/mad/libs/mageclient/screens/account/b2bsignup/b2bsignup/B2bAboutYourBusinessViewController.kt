package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.profile.addressbook.autocomplete.AutoCompletePlaceAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.AutocompleteInputField
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import app.mad.libs.uicomponents.util.hideKeyboard
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class B2bAboutYourBusinessViewController : ViewModelController() {

    /**
     * Set by component.inject in inflateView and used by transform in viewReady.
     */
    @Inject protected lateinit var viewModel: B2bAboutYourBusinessViewModel
    private val businessNameInput by bindView<StandardInputField>(R.id.business_name_input)
    private val businessTypeInput by bindView<StandardInputField>(R.id.business_type_input)
    private val vatNumberInput by bindView<StandardInputField>(R.id.vat_number_input)
    private val webPageInput by bindView<StandardInputField>(R.id.webpage_input)
    private val businessAddressInput1 by bindView<AutocompleteInputField>(R.id.business_address_input1)
    private val businessAddressInput2 by bindView<StandardInputField>(R.id.business_address_input2)
    private val postalCodeInput by bindView<StandardInputField>(R.id.postal_code_input)
    private val provinceInput by bindView<StandardInputField>(R.id.province_input)
    private val appBar by bindView<AppToolBar>(R.id.app_bar)
    private val provinceSlider by bindView<SlideContainer>(R.id.province_slide)
    private val provinceRecycler by bindView<RecyclerView>(R.id.province_recycler)
    private val businessSlider by bindView<SlideContainer>(R.id.business_type_slide)
    private val businessTypeRecycler by bindView<RecyclerView>(R.id.business_type_recycler)
    private val placeholder by bindView<StandardInputField>(R.id.placeholder)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    private val businessTypeRecyclerAdapter = DropDownRecyclerAdapter()
    /**
     * The only source of the business type Input, because the field is frozen and only filled from
     * the picker.
     */
    private val businessTypeSubject = PublishSubject.create<String>()
    /**
     * Holds the last tapped option until done is pressed, and stays null until the first tap.
     */
    private var selectedBusiness: String? = null

    private val provinceListRecyclerAdapter = DropDownRecyclerAdapter()
    private val provinceSubject = PublishSubject.create<String>()
    /**
     * Cache of the latest regions emission, read by autofillSelectedAddress to match a Places
     * province to a region label.
     */
    private var regions = listOf<Region>()
    private var selectedProvince: String? = null
    /**
     * Each field subject is merged with that field's text changes, so viewReady can push the
     * current text once even if the user never types.
     */
    private val businessNameSubject = PublishSubject.create<String>()
    private val vatNumberSubject = PublishSubject.create<String>()
    private val webPageSubject = PublishSubject.create<String>()
    private val businessAddress1Subject = PublishSubject.create<String>()
    private val businessAddress2Subject = PublishSubject.create<String>()
    private val businessEmailInputSubject = PublishSubject.create<String>()
    private val postalCodeSubject = PublishSubject.create<String>()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection must come before viewReady, which reads viewModel.
        component.inject(this)
        return inflater.inflate(
                R.layout.b2b_about_your_business, container, false)
    }

    /**
     * Built in viewStarted; viewReady reads it, so viewReady running first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var autoCompletePlaceAdapter: AutoCompletePlaceAdapter

    override fun viewStarted() {
        super.viewStarted()
        // context!! throws if the controller has no context at this point.
        autoCompletePlaceAdapter = AutoCompletePlaceAdapter(context!!)
    }

    override fun viewReady() {
        super.viewReady()
        appBar.setRightActionButton("Next", true)

        businessAddressInput1.editText().setAdapter(autoCompletePlaceAdapter)
        // The tapped row index goes back to the adapter, whose address-selected callback then
        // receives the fetched place.
        businessAddressInput1.editText().setOnItemClickListener { _, _, i, _ ->
            autoCompletePlaceAdapter.selectSuggestion(i)
        }

        autoCompletePlaceAdapter.setOnAddressSelected {
            autofillSelectedAddress(it)
        }

        val addressTextChanges = businessAddressInput1.textChanges()
        // Trimming and dropping blanks keeps whitespace-only text from querying. Typing "12 Ma"
        // sends "1" at once, and the rest waits for a 700 ms pause; distinctUntilChanged drops a
        // query equal to the last one sent.
        val filtered = addressTextChanges
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // The first query is sent at once, later ones only after typing pauses
        disposeBag.add(
            Observable
                .concat(
                    filtered.take(1),
                    filtered.skip(1).debounce(700, TimeUnit.MILLISECONDS))
                .distinctUntilChanged()
                .drive { autoCompletePlaceAdapter.requestSuggestions(it) }
        )

        // viewStarted emits once, and nextPressed is each tap on the app bar's right button.
        val input = B2bAboutYourBusinessViewModel.Input(
            viewStarted = Observable.just(Unit),
            businessNameInput = businessNameInput.textChanges()
                .mergeWith(businessNameSubject),
            businessTypeInput = businessTypeSubject,
            vatNumberInput = vatNumberInput.textChanges().mergeWith(vatNumberSubject),
            webPageInput = webPageInput.textChanges().mergeWith(webPageSubject),
            businessAddressInput1 = addressTextChanges.mergeWith(businessAddress1Subject),
            businessAddressInput2 = businessAddressInput2.textChanges().mergeWith(businessAddress2Subject),
            postalCodeInput = postalCodeInput.textChanges().mergeWith(postalCodeSubject),
            provinceInput = provinceSubject,
            nextPressed =  appBar.appBarRightButton.clicks()
        )

        // The dispose bag is passed in so the view model's subscriptions end with this screen's.
        val output = viewModel.transform(input, disposeBag)
        output.regions.drive {
            // Every regions emission reinstalls the picker's listeners and replaces its options.
            setupProvinceSelector(it)
            regions = it
        }.disposedBy(disposeBag)

        output.businessTypes.drive {
            setupBusinessTypeSelector(it)
        }.disposedBy(disposeBag)

        // Each field shows the validity result the view model computes for its own input.
        businessNameInput.bindInTextValidation(output.businessNameValid, disposeBag)
        businessTypeInput.bindInTextValidation(output.businessTypeValid, disposeBag)
        vatNumberInput.bindInTextValidation(output.vatNumberValid, disposeBag)
        webPageInput.bindInTextValidation(output.webPageValid, disposeBag)
        businessAddressInput1.bindInTextValidation(output.businessAddressInput1Valid, disposeBag)
        businessAddressInput2.bindInTextValidation(output.businessAddressInput2Valid, disposeBag)
        postalCodeInput.bindInTextValidation(output.postalCodeValid, disposeBag)
        provinceInput.bindInTextValidation(output.provinceValid, disposeBag)

        // These pushes come after the outputs are bound, so the view model sees whatever text the
        // fields already hold; the business type and province pushes are the only way their
        // current text reaches it.
        businessNameSubject.onNext(businessNameInput.getText())
        businessTypeSubject.onNext(businessTypeInput.getText())
        vatNumberSubject.onNext(vatNumberInput.getText())
        webPageSubject.onNext(webPageInput.getText())
        businessAddress1Subject.onNext(businessAddressInput1.getText())
        businessAddress2Subject.onNext(businessAddressInput2.getText())
        postalCodeSubject.onNext(postalCodeInput.getText())
        provinceSubject.onNext(provinceInput.getText())

        output.connected.drive {
            // The error view is shown when connected is false and hidden when it is true.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * Makes the business type field open the slide-up list when clicked. A tapped title is only
     * remembered, and on done it is written into the field and sent to the view model. If nothing
     * was tapped, done changes nothing. Titles are the option values, so the view model receives
     * the title text, not the B2BBusinessType.
     */
    private fun setupBusinessTypeSelector(businessTypes: List<B2BBusinessType>) {
        businessTypeInput.setFrozen(true)
        businessTypeInput.setCustomIcon(R.drawable.arrow_down)
        businessTypeInput.setOnClickListener {
            businessSlider.show()
        }

        businessTypeRecycler.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        businessTypeRecycler.adapter = businessTypeRecyclerAdapter
        businessTypeRecyclerAdapter.updateOptions(businessTypes.map { it.title })
        businessTypeRecyclerAdapter.setOnOptionSelected { _, s ->
            selectedBusiness = s
        }
        businessSlider.setOndoneClicked {
            selectedBusiness?.let { businessTypeInput.setText(it) }
            selectedBusiness?.let { businessTypeSubject.onNext(it) }
        }
    }

    /**
     * Same picker pattern as the business type one, built from region labels. A tapped label
     * reaches the field and provinceSubject only when done is pressed, and done does nothing
     * before any tap.
     */
    private fun setupProvinceSelector(regions: List<Region>) {
        provinceInput.setFrozen(true)
        provinceInput.setCustomIcon(R.drawable.arrow_down)
        provinceInput.setOnClickListener {
            provinceSlider.show()
        }

        provinceRecycler.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        provinceRecycler.adapter = provinceListRecyclerAdapter
        // A region with a null label is listed as an empty option.
        provinceListRecyclerAdapter.updateOptions(regions.map { it.regionLabel ?: "" })
        provinceListRecyclerAdapter.setOnOptionSelected { _, s ->
            selectedProvince = s
        }
        provinceSlider.setOndoneClicked {
            selectedProvince?.let { provinceInput.setText(it) }
            selectedProvince?.let { provinceSubject.onNext(it) }
        }
    }

    /**
     * Turns the place's address components into a map from each component type to its name. A
     * component with several types adds one entry per type, and if two components share a type,
     * toMap keeps the later one. Only keys that are present fill a field, so missing parts leave
     * those fields as they were. Nothing happens when the place has no address components.
     */
    private fun autofillSelectedAddress(place: FetchPlaceResponse) {
        place.place.addressComponents?.let { addressComponents ->
            val street = addressComponents.asList()
            street
                .map { component -> component.types.map { Pair(it, component.name) } }
                .flatten()
                .toMap()
                .let { dict ->
                    dict["route"]?.let { route ->
                        val streetNumber = dict["street_number"]?.let { "$it " } ?: ""
                        businessAddressInput1.setText(streetNumber + route)
                    }
                    dict["sublocality_level_1"]?.let { suburb ->
                        val locality = dict["locality"] ?: ""
                        val suffix = if (locality.toLowerCase() == suburb.toLowerCase()) "" else ", $locality"
                        businessAddressInput2.setText(suburb + suffix)
                    }
                    dict["postal_code"]?.let { postcode ->
                        postalCodeInput.setText(postcode)
                    }
                    dict["administrative_area_level_1"]?.let { province ->
                        val region = regions.firstOrNull { region ->
                            (region.regionLabel ?: "").replace("[^A-Za-z0-9]".toRegex(), "")
                                .toLowerCase() == province.replace("[^A-Za-z0-9]".toRegex(), "")
                                .toLowerCase()
                        }
                        // With no matching region, the field and the view model both get empty
                        // text, which clears any earlier province.
                        val regionText = region?.regionLabel ?: ""
                        provinceInput.setText(regionText)
                        // The view model reads province only from provinceSubject, so setting the
                        // text alone would not reach it.
                        provinceSubject.onNext(regionText)
                    }
                    // Focus moves to the placeholder field and the keyboard is hidden; view!!
                    // throws if the view is gone.
                    placeholder.requestFocus()
                    hideKeyboard(view!!)
                }
        }
    }
}
