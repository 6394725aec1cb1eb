/*
 * Drives the edit-address screen: it loads the saved address named by the addressId parameter and
 * combines the trimmed form streams into an Address. It also flags whether any field differs from
 * the saved one, validates the form, and saves or deletes through CustomersUseCase before the
 * router goes back. All wiring happens in transform, which takes the Input streams and a
 * DisposeBag. The delete and save navigation subscriptions are tied to that bag; everything else
 * is returned in Output for the view to subscribe to. Three ActivityIndicators report busy state,
 * and one ErrorTracker collects failures from delete, save and the country fetch, whose messages
 * become Output.error.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.debug
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.nullableJust
import app.mad.libs.mageclient.framework.rx.onErrorComplete
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressFieldInput
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressFieldValidation
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressValidation
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressValidationOutput
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.reflect.KProperty1

/**
 * Keeps no mutable state of its own: every constructor value is a read-only dependency, and all
 * screen state lives in the streams that each transform call builds afresh.
 */
class EditAddressViewModel(
    private val param: ViewControllerStringListParameter,
    private val router: EditAddressRouter,
    private val customerUseCase: CustomersUseCase,
    private val connectivityUseCase: ConnectivityUseCase,
    private val validationUseCase: ValidationUseCase
) : ViewModel<EditAddressViewModel.Input, EditAddressViewModel.Output> {

    /**
     * Stream order matters here: savedAddress must exist before province, country, address and
     * checkIfUpdated refer to it, and validation needs the shared saveClicked.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // isBusy covers both the saved-address fetch and the delete, isBusySaving covers only the
        // save, and isBusyCountryFetch covers only the country list, so the view can show each
        // separately.
        val isBusy = ActivityIndicator(true)
        val isBusySaving = ActivityIndicator(false)
        val isBusyCountryFetch = ActivityIndicator(false)
        val connected = connectivityUseCase.isConnected()
        val error = ErrorTracker()

        // Shared because both the validation and the save chain subscribe to it, and each click
        // should reach both through one upstream subscription.
        val saveClicked = input.saveClicked.share()

        // The saved address is picked by comparing each fetched id, as a string, with the
        // addressId parameter, so "12" matches id 12; shared so its many downstream users reuse
        // one fetch.
        val savedAddress = Observables.nullableJust(param.getParam("addressId"))
            .flatMapSafe { addressId ->
                customerUseCase.fetchCustomerAddresses().subscribeOn(Schedulers.io())
                    .toObservable()
                    .trackActivity(isBusy)
                    .mapIfNotNull { addresses -> addresses.find { address -> address.id.toString() == addressId } }
            }.share()

        val addressLabel = input.addressLabelUpdated.removeWhiteSpace().share()
        val firstName = input.firstNameUpdated.removeWhiteSpace().share()
        val lastName = input.lastNameUpdated.removeWhiteSpace().share()
        val email = input.emailUpdated.removeWhiteSpace().share()
        val phoneNumber = input.phoneUpdated.removeWhiteSpace().share()
        val suburb = input.suburbUpdated.removeWhiteSpace().share()
        val city = input.cityUpdated.removeWhiteSpace().share()
        val postCode = input.postCodeUpdated.removeWhiteSpace().share()
        val street1 = input.street1Updated.removeWhiteSpace().share()
        val street2 = input.street2Updated.removeWhiteSpace().share()
        // Province and country first emit the saved region and countryId, so the combined form and
        // the change check have a value before the user picks anything.
        val province = input.provinceUpdated
            .startWith(savedAddress.map { it.region })
            .share()
        val country = input.countryUpdated
            .startWith(savedAddress.map { it.countryId })
            .share()

        // Both flags start at false so combineLatest below can emit before the user touches either
        // switch.
        val isDefaultShipping = input.setDefaultDelivery.startWith(false).share()
        val isDefaultBilling = input.setDefaultBilling.startWith(false).share()

        // combineLatest emits only after all fourteen sources have emitted at least once, then
        // again on every change of any source.
        val address = Observable.combineLatest<Any, Address>(
            arrayOf<ObservableSource<out Any>>(
                addressLabel,
                firstName,
                lastName,
                email,
                phoneNumber,
                suburb,
                city,
                postCode,
                country,
                street1,
                street2,
                isDefaultShipping,
                isDefaultBilling,
                province
            )
        ) { result ->
            // The string fields keep the order of the sources above
            val fields = result.filterIsInstance<String>()
            // Arguments are taken by position: fields[6] is city, fields[8] country, fields[9] and
            // fields[10] the two street lines, and the billing flag result[12] is passed before
            // the shipping flag result[11]. The id is the addressId parameter parsed as an Int, or
            // 0 when missing or not numeric. Adding a String source shifts the fields indices, and
            // adding any source shifts the result indices.
            Address(
                fields[0],
                fields[6],
                fields[8],
                result[12] as Boolean,
                result[11] as Boolean,
                fields[1],
                param.getParam("addressId")?.toIntOrNull() ?: 0,
                fields[2],
                fields[7],
                result[13] as Region,
                listOf(fields[9], fields[10]),
                fields[4],
                fields[3],
                fields[5]
            )
        }.debug { "updateAddressForm $this" }
            .withLatestFrom(savedAddress) { form, _ -> form }

        // Local extension that compares a trimmed form value with the same property of the latest
        // saved address; a null property counts as "", so an empty street2 against a null saved
        // street2 gives false. Values typed before the saved address arrives are dropped by
        // withLatestFrom.
        fun Observable<String>.checkIfUpdated(field: KProperty1<Address, *>): Observable<Boolean> {
            return this.removeWhiteSpace()
                .withLatestFrom(savedAddress)
                .map {
                    // toString lets non-String properties be compared as text with the typed
                    // value.
                    it.first != (field(it.second) ?: "").toString() }
                .startWith(false)
        }

        // If anything is different to the saved values it should be marked as changed
        val changesMade = Observable.combineLatest(
            listOf(
                addressLabel.checkIfUpdated(Address::addressLabel),
                firstName.checkIfUpdated(Address::firstname),
                lastName.checkIfUpdated(Address::lastname),
                email.checkIfUpdated(Address::email),
                phoneNumber.checkIfUpdated(Address::telephone),
                street1.checkIfUpdated(Address::street1),
                street2.checkIfUpdated(Address::street2),
                suburb.checkIfUpdated(Address::suburb),
                city.checkIfUpdated(Address::city),
                postCode.checkIfUpdated(Address::postcode),
                province.withLatestFrom(savedAddress)
                    .map { it.first != it.second.region },
                country.withLatestFrom(savedAddress)
                    .map { it.first != it.second.countryId },
                isDefaultShipping.withLatestFrom(savedAddress).map {
                    (it.first != it.second.defaultShipping) }.startWith(false),
                isDefaultBilling.withLatestFrom(savedAddress).map {
                    it.first != it.second.defaultBilling }.startWith(false)
            )
        ) {
            // One true among the fourteen flags marks the form as changed; all false means the
            // form matches the saved address.
            it.contains(true)
        }

        // Validation
        val addressFieldInput = AddressFieldInput(
            addressLabel, firstName, lastName, email, phoneNumber, suburb, city, postCode, street1, street2, province, country
        )

        // The validation receives the same trimmed, shared streams as the form, plus saveClicked;
        // its formValid gates saving below and its fields go out as Output.addressFieldValidation.
        val addressValidation: AddressValidationOutput = AddressValidation
            .validate(
                addressFieldInput,
                saveClicked,
                validationUseCase,
                true)


        // Delete Address
        input.deleteAddress
            .takeLatestFrom(savedAddress)
            .mapIfNotNull { it.id }
            .flatMapSafe {
                // The delete runs on the io scheduler, shows isBusy and reports failures to the
                // shared error tracker before becoming a Boolean.
                customerUseCase.deleteAddress(it)
                    .subscribeOn(Schedulers.io())
                    .trackActivity(isBusy)
                    .trackError(error)
                    .toBooleanObservable()
            }
            .drive {
                // Navigation happens only when the delete result is true, so a false result keeps
                // the user on the screen with the error shown.
                if (it)
                    router.goBack()
            }
            .disposedBy(disposeBag)

        // A click saves only when the form is valid, using the latest combined address together
        // with the latest default flags. The three Completables are merged, so they run together
        // and the merge fails if any one of them fails. It is shared so the goBack subscription
        // and the Output subscriber trigger one save per click, not one each.
        val success = saveClicked
            .takeWhenTrue(addressValidation.formValid)
            .takeLatestFrom(address)
            .withLatestFrom(isDefaultShipping, isDefaultBilling)
            .flatMapSafe { addressDetails ->
                Completable.merge(
                    listOf(
                        setAsDefaultDelivery(addressDetails.second),
                        setAsDefaultBilling(addressDetails.third),
                        updateAddress(addressDetails.first)
                    )
                )
                    .trackActivity(isBusySaving)
                    .trackError(error)
                    .toBooleanObservable()
            }.share()

        // The screen closes only on a true save result.
        success.drive { if (it) router.goBack()}.disposedBy(disposeBag)

        // Errors are recorded in the tracker and then swallowed, so a failed fetch ends this
        // stream instead of breaking its subscribers; shared so savedAddressDetail and Output
        // reuse one request.
        val countryList = customerUseCase.getCountryList()
            .trackActivity(isBusyCountryFetch)
            .trackError(error)
            .onErrorComplete()
            .share()

        // The country name is looked up by id in the fetched list; with no match it is null and the
        // country field keeps its text. If the country fetch fails, countryList completes without emitting, so
        // this never emits.
        val savedAddressDetail = Observables.combineLatest(countryList, savedAddress).map(SavedAddressDetailMapper)

        // Each viewStarted fetches regions for the fixed code "ZA", whatever country is selected;
        // a failed fetch completes quietly without reporting to the error tracker.
        val availableRegions = input.viewStarted
            .flatMapSafe {
                customerUseCase.getCountryRegions("ZA").onErrorComplete()
            }

        // Error messages that are null are dropped before reaching the view.
        return Output(
            isBusy = isBusy.observe(),
            savedAddressDetails = savedAddressDetail,
            changesMade = changesMade,
            success = success,
            connected = connected,
            error = error.observe().mapIfNotNull { it.message },
            countryList = countryList,
            availableRegions = availableRegions,
            isBusySaving = isBusySaving.observe(),
            countryBusy = isBusyCountryFetch.observe(),
            addressFieldValidation = addressValidation.fields
        )
    }

    /**
     * Runs the update on the io scheduler; its failure ends the merged save with an error.
     */
    private fun updateAddress(address: Address): Completable {
        return customerUseCase.updateUserAddress(address)
            .subscribeOn(Schedulers.io())
    }

    private fun setAsDefaultDelivery(shouldSet: Boolean): Completable {
        return Completable.complete()
    }

    private fun setAsDefaultBilling(shouldSet: Boolean): Completable {
        return Completable.complete()
    }

    private sealed class AddressException(error: String) : Exception(error) {
        class AddressUpdate : AddressException("There was an error updating the address details")

        class DefaultDelivery : AddressException("There was an error setting the default delivery address")

        class DefaultBilling : AddressException("There was an error setting the default billing address")
    }

    /**
     * The fields are set by injection after construction, so provideViewModel must only be called
     * once injection is done; otherwise the lateinit access throws.
     */
    class EditAddressViewModelProvider @Inject constructor()
        : ViewModelStore<ViewControllerStringListParameter, EditAddressViewModel>() {

        @Inject
        protected lateinit var router: EditAddressRouter

        @Inject
        protected lateinit var customerUseCase: CustomersUseCase

        @Inject
        protected lateinit var connectivityUseCase: ConnectivityUseCase

        @Inject
        protected lateinit var validation : ValidationUseCase

        /**
         * The screen parameter is passed through so transform can read addressId from it.
         */
        override fun provideViewModel(param: ViewControllerStringListParameter): EditAddressViewModel {
            return EditAddressViewModel(param,
                router,
                customerUseCase,
                connectivityUseCase,
                validation)
        }
    }

    /**
     * Text fields arrive untrimmed and are trimmed in transform. provinceUpdated carries a whole
     * Region, while countryUpdated carries a country id compared with Address.countryId.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val saveClicked: Observable<Unit>,
        val addressLabelUpdated: Observable<String>,
        val firstNameUpdated: Observable<String>,
        val lastNameUpdated: Observable<String>,
        val emailUpdated: Observable<String>,
        val phoneUpdated: Observable<String>,
        val street1Updated: Observable<String>,
        val street2Updated: Observable<String>,
        val suburbUpdated: Observable<String>,
        val cityUpdated: Observable<String>,
        val postCodeUpdated: Observable<String>,
        val provinceUpdated: Observable<Region>,
        val countryUpdated: Observable<String>,
        val setDefaultDelivery: Observable<Boolean>,
        val setDefaultBilling: Observable<Boolean>,
        val countryCodeSelected: PublishSubject<String>,
        val deleteAddress: Observable<Unit>
    )

    /**
     * savedAddressDetails emits only once both the country list and the saved address are
     * available, and availableRegions emits once per viewStarted whose fetch succeeds.
     */
    data class Output(
        val isBusy: Observable<Boolean>,
        val savedAddressDetails: Observable<SavedAddressDetail>,
        val changesMade: Observable<Boolean>,
        val success: Observable<Boolean>,
        val connected: Observable<Boolean>,
        val error: Observable<String>,
        val countryBusy: Observable<Boolean>,
        val countryList: Observable<List<Country>>,
        val availableRegions: Observable<Country>,
        val isBusySaving: Observable<Boolean>,
        val addressFieldValidation: AddressFieldValidation
    )
}
