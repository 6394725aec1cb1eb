/*
 * Turns gift registry landing screen events into navigation and exposes busy, error and
 * connectivity streams for the view. transform subscribes each input stream to a router call and
 * ties every subscription to the given dispose bag, so they end when the bag is disposed. Taps on
 * my-registries and create-registry first look up the customer's sign-in status and go to sign-in
 * when it is not signed in. Find-registry and help-block taps navigate at once. The injected
 * router, customer use case and connectivity use case must be set before transform is called.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import io.reactivex.Observable
import javax.inject.Inject

class GiftRegistryLandingViewModel @Inject constructor() :
        ViewModel<GiftRegistryLandingViewModel.Input, GiftRegistryLandingViewModel.Output> {

    data class Input(val viewStarted: Observable<Unit>,
                     val findRegistry: Observable<Unit>,
                     val myRegistriesClicked: Observable<Unit>,
                     val createRegistryClicked: Observable<Unit>,
                     val cmsBlockClicked: Observable<Pair<GiftRegistryLandingViewController.RegistryHelpButton, String>>)

    data class Output(val isBusy: Observable<Boolean>,
                      val errors: Observable<String>,
                      val connected: Observable<Boolean>)

    /**
     * Field injection fills these after construction, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var router: GiftRegistryLandingRouter

    @Inject
    lateinit var customersUseCase: CustomersUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)
        // The connectivity stream is handed to the output as is.
        val connected = connectivity.isConnected()

        input.findRegistry
                .drive { router.goTo(GiftRegistryLandingRoute.FindRegistryRoute) }
                .disposedBy(disposeBag)

        input.myRegistriesClicked
                .signedInCheckDrive(disposeBag) {
                    router.goTo(GiftRegistryLandingRoute.MyRegistryRoute)
                }

        input.createRegistryClicked
                .signedInCheckDrive(disposeBag) {
                    router.goTo(GiftRegistryLandingRoute.CreateRegistryRoute)
                }

        // The button supplies the page title and the CMS block URL, passed to the web view route
        // unchanged.
        input.cmsBlockClicked
                .drive { router.goTo(GiftRegistryLandingRoute.WebViewRoute(it.first.title, it.second)) }
                .disposedBy(disposeBag)

        // An error with no message falls back to the throwable's own string form.
        return Output(
                isBusy = activityIndicator.observe(),
                errors = errTracker.observe().map { it.message ?: it.toString() },
                connected = connected
        )
    }

    /**
     * Checks the customer's sign-in status on each emission; runs [function] when signed in,
     * otherwise routes to sign in.
     */
    private fun Observable<Unit>.signedInCheckDrive(disposeBag: DisposeBag, function: () -> Unit) {
        // Each tap starts a new status lookup, so a sign-in made elsewhere counts on the next tap.
        this.flatMapSafe {
            customersUseCase.getSignInStatus()
                    .map { it is SignInStatus.SignedIn }
        }
                .drive {
                    // Only the SignedIn status maps to true; any other status goes to the sign-in
                    // route.
                    when (it) {
                        true -> function()
                        false -> router.goTo(GiftRegistryLandingRoute.SignInToFetchAccount)
                    }
                }
                .disposedBy(disposeBag)
    }
}
