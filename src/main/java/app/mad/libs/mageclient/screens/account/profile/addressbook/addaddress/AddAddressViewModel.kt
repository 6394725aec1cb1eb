/*
 * Builds the add-address screen's view model by turning text, region, toggle and tap streams into
 * an Address, then saving it when Save is tapped. Each field stream is trimmed, shared and seeded,
 * then passed both to AddressValidation and into one combineLatest snapshot. For a guest the
 * snapshot goes only into ClientSideCheckoutState. For a signed-in customer it is first sent
 * through CustomersUseCase.createNewAddress, and the result is written to checkout state only
 * during checkout. After either save path the router goes back. Customer details, South African
 * regions and busy/error flags are exposed through Output for the view to bind.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.onErrorComplete
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressFieldInput
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressFieldValidation
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressValidation
import app.mad.libs.mageclient.screens.account.profile.addressbook.validation.AddressValidationOutput
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The constructor is private, so instances come only from AddAddressViewModelProvider, which
 * passes in the screen's AddAddressParam together with the injected use cases.
 */
class AddAddressViewModel private constructor(
        val param: AddAddressParam,
        val router: AddAddressRouter,
        val customerUseCase: CustomersUseCase,
        val connectivityUseCase: ConnectivityUseCase,
        val validation: ValidationUseCase
) : ViewModel<AddAddressViewModel.Input, AddAddressViewModel.Output> {

    /**
     * Every subscription made here is added to disposeBag, so it lives only as long as that bag.
     * The streams in Output are returned without being subscribed here.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // There are three separate indicators. activity tracks loading the customer,
        // createActivity tracks saving a new address, and countryActivity is exposed as
        // countryBusy.
        val activity = ActivityIndicator(false)
        val createActivity = ActivityIndicator(false)
        val countryActivity = ActivityIndicator(false)
        val connected = connectivityUseCase.isConnected()
        val errorTracker = ErrorTracker()

        // The save stream is shared because it feeds the validator as well as whichever save path
        // runs below.
        val saveClicked = input.saveClicked.share()

        //Operate on user input

        val addressLabel = input.addressLabelUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        // Each text field is trimmed and then seeded with "". This lets combineLatest and the
        // validator emit before the user types into every field.
        val firstName = input.firstNameUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")
        val lastName = input.lastNameUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val email = input.emailUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val phone = input.phoneUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val suburb = input.suburbUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val city = input.cityUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val postCode = input.postCodeUpdated
                .removeWhiteSpace()
                .share()
                .startWith("")
        val street1 = input.street1Updated
                .removeWhiteSpace()
                .share()
                .startWith("")

        val street2 = input.street2Updated
                .removeWhiteSpace()
                .share()
                .startWith("")
        // The province is seeded with an empty Region so the combined form has a value before a
        // province is picked. Unlike the text fields, it is not trimmed.
        val province = input.provinceUpdated
                .share()
                .startWith(Region(regionCode = "", regionLabel = ""))
        // The country is fixed to "ZA" here, and regions are also loaded for "ZA".
        val country = Observable.just("ZA")

        // The same field streams are validated here. formValid gates saving, and the per-field
        // results go straight to Output.addressFieldValidation.
        val validationOutput: AddressValidationOutput = AddressValidation.validate(
                AddressFieldInput(
                        addressLabel,
                        firstName,
                        lastName,
                        email,
                        phone,
                        suburb,
                        city,
                        postCode,
                        street1,
                        street2,
                        province,
                        country),
                saveClicked,
                validation)
        val formValid = validationOutput.formValid
        val fields = validationOutput.fields

        // Strings come first in the combined values, followed by the two default flags and the region
        val updateAddressForm = Observable.combineLatest(arrayOf<ObservableSource<*>>(addressLabel, firstName, lastName, email, phone, suburb, city, postCode, country, street1, street2,
                input.setDefaultDelivery.startWith(true).share(),
                input.setDefaultBilling.startWith(true).share(),
                province)) { result ->
            val strings = result.filterIsInstance<String>()
                    // filterIsInstance skips the Booleans and the Region, so strings holds the 11
                    // strings in array order. That makes strings[8] the country and strings[9] and
                    // [10] the street lines. result keeps the full 14 positions, so result[11] is
                    // the delivery flag, result[12] the billing flag and result[13] the region.
                    // Reordering the array shifts both sets of indexes.
                    Address(
                            addressLabel = strings[0],
                            firstname = strings[1],
                            lastname = strings[2],
                            email = strings[3],
                            telephone = strings[4],
                            suburb = strings[5],
                            countryId = strings[8],
                            region = result[13] as Region,
                            postcode = strings[7],
                            city = strings[6],
                            street = listOfNotNull(strings[9], strings[10]),
                            defaultShipping = result[11] as Boolean?,
                            defaultBilling = result[12] as Boolean?)
        }

        // Guests are never saved to the server. Their address lives only in
        // ClientSideCheckoutState.
        if(param.isGuest) {

            // Each save tap is gated on the validator's formValid stream. Each tap that gets
            // through then takes the newest form snapshot.
            val submittedAddress = saveClicked.takeWhenTrue(formValid)

            submittedAddress
                    .takeLatestFrom(updateAddressForm)
                    .drive {
                        // This is checked before the branch below. For example, a shipping address
                        // with defaultBilling still at its seeded true sets the billing address
                        // here and then the shipping address as well.
                        if (it.defaultBilling == true) {
                            ClientSideCheckoutState.setBillingAddress(it)
                        }

                        if(param.isBillingAddress){
                            ClientSideCheckoutState.setBillingAddress(it)
                        } else {
                            ClientSideCheckoutState.setShippingAddress(it)
                        }

                        router.goBack()
                    }.disposedBy(disposeBag)
        } else {

            // A signed-in customer's address is created on the server. The checkout state gets the
            // returned value, not the form snapshot.
            val submittedAddress = saveClicked.takeWhenTrue(formValid)

            submittedAddress
                    .takeLatestFrom(updateAddressForm)
                    .flatMapSafe {
                        // createNewAddress is tracked by createActivity, so createBusy is true
                        // while it runs. Its errors go to errorTracker and come out as
                        // Output.error.
                        customerUseCase
                                .createNewAddress(it)
                                .trackActivity(createActivity)
                                .trackError(errorTracker)
                                .toObservable()}
                    .drive {

                        // The checkout state is touched only when this screen was opened from
                        // checkout. Otherwise saving just creates the address and goes back.
                        if(param.isCheckout){
                            if(param.isBillingAddress){
                                ClientSideCheckoutState.setBillingAddress(it)
                            } else {
                                ClientSideCheckoutState.setShippingAddress(it)
                            }
                        }

                        router.goBack()
                    }.disposedBy(disposeBag)
        }


        input.errorOkPressed.drive {
        }.disposedBy(disposeBag)

        // The customer is fetched on each viewStarted, but never for guests. onErrorComplete ends
        // a failed fetch after its error has been reported to errorTracker. share lets the four
        // name, email and phone outputs use one request.
        val customerInfo = input.viewStarted.filter { !param.isGuest }.flatMapSafe { customerUseCase.getCustomer().trackActivity(activity).trackError(errorTracker).onErrorComplete() }.share()

        // A missing customer field emits nothing for that output, because each one is mapped
        // through mapIfNotNull.
        return Output(
                isBusy =  activity.observe(),
                firstname =       customerInfo.mapIfNotNull { it.firstname },
                lastname =        customerInfo.mapIfNotNull { it.lastname },
                emailAddress =    customerInfo.mapIfNotNull { it.email },
                phoneNumber =     customerInfo.mapIfNotNull { it.telephone },
                connected = connected,
                error = errorTracker.observe().map { it.message ?: it.toString() },
                countryBusy = countryActivity.observe(),
                availableRegions = input.viewStarted.flatMapSafe { customerUseCase.getCountryRegions("ZA").onErrorComplete() },
                createBusy = createActivity.observe(),
                addressFieldValidation = fields,
                isFirstAddress = input.viewStarted.map { param.isFirstAddress }
        )
    }

    /**
     * The dependencies are injected as fields. viewModel then builds a new AddAddressViewModel for
     * each param it is given.
     */
    class AddAddressViewModelProvider @Inject constructor() : ViewModelProvider<AddAddressParam, AddAddressViewModel> {
        @Inject protected lateinit var router: AddAddressRouter
        @Inject protected lateinit var customerUseCase: CustomersUseCase
        @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
        @Inject protected lateinit var validation: ValidationUseCase

        override fun viewModel(param: AddAddressParam): AddAddressViewModel {
            return AddAddressViewModel(
                    param = param,
                    router = router,
                    customerUseCase = customerUseCase,
                    connectivityUseCase = connectivityUseCase,
                    validation = validation
            )
        }
    }

    /**
     * These are the view's event streams. Each is consumed once inside transform and, where
     * needed, shared there.
     */
    data class Input (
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
            val errorOkPressed: Observable<Unit>,
            val countryCodeSelected: PublishSubject<String>)

    /**
     * These are the streams and validation state that the view binds to. error holds the error
     * message, or the error's toString when it has no message.
     */
    data class Output (
            val isBusy: Observable<Boolean>,
            val firstname: Observable<String>,
            val lastname: Observable<String>,
            val emailAddress: Observable<String>,
            val phoneNumber: Observable<String>,
            val connected: Observable<Boolean>,
            val error: Observable<String?>,
            val countryBusy: Observable<Boolean>,
            val availableRegions: Observable<Country>,
            val createBusy: Observable<Boolean>,
            val addressFieldValidation: AddressFieldValidation,
            val isFirstAddress: Observable<Boolean>)



}
