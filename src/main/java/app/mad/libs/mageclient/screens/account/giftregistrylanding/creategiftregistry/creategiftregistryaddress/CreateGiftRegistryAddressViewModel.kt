/*
 * Builds a gift registry from registry details passed in as string parameters plus a delivery
 * address that the user picks on this screen. When the view starts, the customer's saved addresses
 * are fetched and exposed to the view. Each create press, gated by connectivity, is paired with
 * the most recent address selection and sent as a create request. On success an analytics event is
 * logged and the router opens the new registry's details. One ErrorTracker and one
 * ActivityIndicator are shared by the fetch and the create calls, so both feed the same busy and
 * error outputs.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageplatform.util.date.toZonedDate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class CreateGiftRegistryAddressViewModel(
        private val param: ViewControllerStringListParameter,
        private val router: CreateGiftRegistryAddressRouter,
        private val connectivity: ConnectivityUseCase,
        private val customerUseCase: CustomersUseCase,
        private val giftRegistryUseCase: GiftRegistryUseCase,
        private val analyticsService: AnalyticsService
) : ViewModel<CreateGiftRegistryAddressViewModel.Input, CreateGiftRegistryAddressViewModel.Output> {

    /**
     * Streams that the view pushes into the view model; termsLinkPressed carries the string that
     * is handed unchanged to the terms-and-conditions route.
     */
    data class Input(
            val viewStarted: Observable<Unit>,
            val createPressed: Observable<Unit>,
            val addressSelected: Observable<Address>,
            val addAddress: Observable<Unit>,
            val termsLinkPressed: PublishSubject<String>
    )

    /**
     * Streams that the view renders: the fetched addresses, a busy flag, error text and
     * connectivity.
     */
    data class Output(
            val deliveryAddresses: Observable<List<Address>>,
            val isBusy: Observable<Boolean>,
            val errors: Observable<String?>,
            val connected: Observable<Boolean>
    )

    /**
     * Wires every input to its side effect, and registers each subscription in the given bag so
     * that it lives until the bag is disposed.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        with(disposeBag) {
            val connected = connectivity.isConnected()
            val errorTrack = ErrorTracker()
            val activityIndicator = ActivityIndicator()
            // Sharing gives every subscriber of viewStarted a single upstream subscription.
            val viewStarted = input.viewStarted.share()
            // Missing parameters come back as null and are replaced by defaults when the form is
            // built: empty strings, or the current time for the date.
            val type = param.getParam("registryType")
            val name = param.getParam("registryName")
            val date = param.getParam("registryDate")
            val vdpMessage = param.getParam("registryMessage")

            // Each viewStarted emission fetches the addresses again, and the result is shown in
            // the busy flag and the error stream.
            val deliveryAddresses = viewStarted
                    .flatMapSafe {
                        customerUseCase.fetchCustomerAddresses()
                                .trackActivity(activityIndicator)
                                .trackError(errorTrack)
                                .toObservable()
                    }

            // The selection stream is shared so that the create pipeline reads one upstream
            // subscription.
            val addressSelected = input.addressSelected.share()

            input.termsLinkPressed.drive { router.goTo(CreateGiftRegistryAddressRoute.TermsAndConditionsRoute(it)) }.disposedBy(this)
            input.addAddress.drive { router.goTo(CreateGiftRegistryAddressRoute.AddAddressRoute) }.disposedBy(this)

            // The address fields fill the form. A date parameter in uuuu-MM-dd form, such as
            // 2030-01-15, is parsed to a zoned date. The address id is turned into a string, and
            // any null field becomes an empty string.
            input.createPressed
                    .takeWhenConnected(connected).takeLatestFrom(addressSelected)
                    .flatMapSafe { address ->
                        giftRegistryUseCase.createGiftRegistry(
                                CreateOrUpdateGiftRegistryForm(
                                        address.countryId ?: "",
                                        date?.toZonedDate("uuuu-MM-dd") ?: ZonedDateTime.now(),
                                        getAddressString(address),
                                        type ?: "",
                                        vdpMessage ?: "",
                                        name ?: "",
                                        "doorexpress",
                                        address.id?.toString() ?: "",
                                        address.firstname ?: "",
                                        address.lastname ?: "",
                                        address.email ?: ""
                                )
                        )
                                .toObservable()
                                .trackActivity(activityIndicator)
                                .trackError(errorTrack)
                    }.drive {
                        // The created registry is passed both as the details parameter and as the
                        // source of its id.
                        analyticsService.logEvent(AnalyticEvent.FORM_CREATE_GIFT_REGISTRY())
                        router.goTo(CreateGiftRegistryAddressRoute.CreatedRegistryDetails(RegistryDetailsParameter(it, it.id)))
                    }.disposedBy(this)

            // Error text falls back to the throwable's toString when it has no message.
            return Output(
                    deliveryAddresses,
                    activityIndicator.observe(),
                    errorTrack.observe().map { it.message ?: it.toString() },
                    connected
            )
        }
    }

    /**
     * Joins the street lines, city, suburb, region label and postcode. Street ["12 Main St","Unit
     * 4"], city "Cape Town", blank suburb, region "Western Cape" and postcode "8001" concatenate
     * to "12 Main St Unit 4 Cape Town, Western Cape, 8001, ". The trailing ", " is then removed.
     */
    private fun getAddressString(address: Address): String {
        val addressLabel = address.addressLabel
        val label = if (addressLabel.isNullOrBlank()) "" else "${address.addressLabel}"

        val name = "${address.firstname} ${address.lastname}"
        val lineOne = address.street?.getOrNull(0) ?: ""
        // A blank second street line adds nothing, so no stray space appears.
        val lineTwo = address.street?.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""
        // A blank city still yields one space, which keeps the first street line apart from the
        // suburb that follows.
        val city = if (address.city.isNullOrBlank()) " " else " ${address.city}, "
        val suburb = if (address.suburb.isNullOrBlank()) "" else "${address.suburb}, "
        val region = if (address.region?.regionLabel.isNullOrBlank()) "" else "${address.region?.regionLabel}, "
        val postcode = if (address.postcode.isNullOrBlank()) "" else "${address.postcode}, "

        return "${lineOne}${lineTwo}${city}${suburb}${region}${postcode}".removeSuffix(", ")
    }

    /**
     * Creates the view model from its own injected fields, which must be injected before
     * provideViewModel runs, or reading a lateinit field will throw.
     */
    class CreateGiftRegistryAddressViewModelProvider @Inject constructor() : ViewModelStore<ViewControllerStringListParameter, CreateGiftRegistryAddressViewModel>() {

        override fun provideViewModel(param: ViewControllerStringListParameter) = CreateGiftRegistryAddressViewModel(param, router, connectivity, customerUseCase, giftRegistryUseCase, analyticsService)

        @Inject
        protected lateinit var router: CreateGiftRegistryAddressRouter
        @Inject
        protected lateinit var connectivity: ConnectivityUseCase
        @Inject
        protected lateinit var customerUseCase: CustomersUseCase
        @Inject
        protected lateinit var giftRegistryUseCase: GiftRegistryUseCase
        @Inject
        protected lateinit var analyticsService: AnalyticsService
    }
}
