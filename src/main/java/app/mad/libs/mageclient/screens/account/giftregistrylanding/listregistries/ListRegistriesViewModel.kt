/*
 * Turns the screen's start and selection events into the list of the user's gift registries, plus
 * busy, error and connectivity streams for the view. When the view starts, the current sign-in
 * status decides which registries are loaded. Selecting a registry makes the router open its
 * details. The selection subscription is tied to the dispose bag passed to transform.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRoute
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRouter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import io.reactivex.Observable
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

class ListRegistriesViewModel @Inject constructor() :
    ViewModel<ListRegistriesViewModel.Input, ListRegistriesViewModel.Output> {

    data class Input(
        val viewStarted: Observable<Unit>,
        val registrySelected: Observable<GiftRegistrySearchResult>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val searchResults: Observable<List<GiftRegistrySearchResult>>,
        val connected: Observable<Boolean>
    )

    /**
     * These fields are injected after construction, so they must be set before transform runs, or
     * reading them throws.
     */
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var giftRegistryUseCase: GiftRegistryUseCase
    @Inject protected lateinit var router: FindGiftRegistryRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator()
        val connected = connectivity.isConnected()

        val dateFormatter = DateTimeFormatter
            .ofPattern("dd MMMM yyyy")

        // Each viewStarted emission starts a new sign-in lookup in switch-map style, and this call
        // is given errorTracker to handle failures.
        val searchResults = input.viewStarted.switchMapSafe(errorTracker) {
            customersUseCase.getSignInStatus().flatMap {
                // Only a SignedIn status passes true; any other status passes false.
                giftRegistryUseCase.getMyRegistries(it is SignInStatus.SignedIn).toObservable()
            }
        }.map {
            // This rebuilds each result from just its date, id, title and registryTypeCode.
            it.map {
                GiftRegistrySearchResult(it.date, it.id, it.title, it.registryTypeCode)
            }
        }

        // The router call runs once for each selected registry, using its title and id.
        input.registrySelected
            .drive { router.goTo(FindGiftRegistryRoute.RegistryDetailsGuestRoute(RegistryDetailsParameter(it.title, true, it.id)))}
            .disposedBy(disposeBag)

        return Output(
            isBusy = activityIndicator.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            searchResults = searchResults,
            connected = connected
        )
    }
}
