/*
 * Drives a screen for changing the address of an existing gift registry. When the view starts it
 * loads the registry into a subject and, in a separate stream, fetches the customer's saved
 * addresses. When save is pressed while connected, it pairs the latest registry with the chosen
 * address, builds an update form, sends it and navigates back. Failures from the registry load,
 * the address fetch and the update all feed one error tracker whose messages become an output,
 * while only the update drives the busy indicator. A nested provider builds the view model from
 * injected dependencies.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The registry id sent in the update comes from the constructor parameter, not from the
 * viewStarted emission.
 */
class RegistryEditAddressesViewModel(
        private val parameter: RegistryDetailsParameter,
        private val router: RegistryEditAddressesRouter,
        private val giftRegistryUseCase: GiftRegistryUseCase,
        private val customerUseCase: CustomersUseCase,
        private val validation: ValidationUseCase,
        private val connectivity: ConnectivityUseCase)
    : ViewModel<RegistryEditAddressesViewModel.Input, RegistryEditAddressesViewModel.Output> {

    data class Input(val viewStarted: Observable<RegistryDetailsParameter>,
                     val savePressed: Observable<Unit>,
                     val addAddress: Observable<Unit>,
                     val addressSelected: Observable<Address>)

    data class Output(val isBusy: Observable<Boolean>,
                      val errors: Observable<String?>,
                      val registry: Observable<GiftRegistry>,
                      val addresses: Observable<List<Address>>,
                      val connected: Observable<Boolean>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val isBusy = ActivityIndicator(true)
        /**
         * A PublishSubject replays nothing, so only subscribers already attached when the load
         * finishes see the registry; the save chain below subscribes within this method, before
         * any view event can arrive.
         */
        val registry = PublishSubject.create<GiftRegistry>()
        /**
         * Sharing gives the save press a single upstream subscription however many operators
         * consume it.
         */
        val savedPressed = input.savePressed.share()
        val connected = connectivity.isConnected()

        input
                .viewStarted
                .flatMapSafe(errorTracker) {
                    giftRegistryUseCase.getRegistryById(it.registryId).toObservable()
                }
                .bindTo(registry, disposeBag)

        val output = input
                .viewStarted
                .flatMapSafe({
                    customerUseCase.fetchCustomerAddresses()
                            .map { it }
                            .logError()
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                })
                .logError()
                .onErrorResumeNext(Observable.empty())
                .map { it }

        input
                .addAddress
                .drive {
                    router.goTo(RegistryEditAddressesRoute.AddAddressRoute)
                }
                .disposedBy(disposeBag)

        savedPressed
                .takeWhenConnected(connected)
                .takeLatestFrom(Observables.combineLatest(registry, input.addressSelected))
                .flatMapSafe(errorTracker) { (registry, address) ->
                    val registryForm = CreateOrUpdateGiftRegistryForm(
                            // Registries without an address country default to "ZA"
                            eventCountry = registry.address?.countryId ?: "ZA",
                            eventDate = registry.date,
                            eventLocation = registry.address?.street?.joinToString(", ") ?: "",
                            eventType = registry.registryType,
                            message = registry.message,
                            title = registry.title,
                            deliveryMethodCode = registry.preferredDeliveryMethodCode,
                            address_id = address.id.toString())
                    // The busy indicator tracks only this update request.
                    giftRegistryUseCase
                            .updateGiftRegistry(parameter.registryId, registryForm)
                            .toObservable().trackActivity(isBusy)
                }
                .drive {
                    // Navigation happens only after the update emits a result.
                    router.goBack()
                }
                .disposedBy(disposeBag)

        return Output(
                isBusy = isBusy.observe().skip(1),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                registry = registry,
                addresses = output,
                connected = connected)
    }

    /**
     * The view model is built by hand from fields that the injector fills after construction.
     */
    class RegistryEditAddressesViewModelProvider @Inject constructor()
        : ViewModelProvider<RegistryDetailsParameter, RegistryEditAddressesViewModel> {

        @Inject
        protected lateinit var router: RegistryEditAddressesRouter

        @Inject
        protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

        @Inject
        protected lateinit var customerUseCase: CustomersUseCase

        @Inject
        protected lateinit var validation: ValidationUseCase

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        /**
         * All five lateinit fields must be injected before this is called, or reading them throws
         * UninitializedPropertyAccessException.
         */
        override fun viewModel(param: RegistryDetailsParameter): RegistryEditAddressesViewModel {
            return RegistryEditAddressesViewModel(parameter = param,
                    router = router,
                    giftRegistryUseCase = giftRegistryUseCase,
                    customerUseCase = customerUseCase,
                    validation = validation,
                    connectivity = connectivity)
        }
    }
}
