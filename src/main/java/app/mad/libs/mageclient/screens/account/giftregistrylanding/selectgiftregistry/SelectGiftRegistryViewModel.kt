/*
 * Turns the gift-registry selection screen's input streams into its output streams. Clicks on a
 * division send the router to the Apparel or Home registry route. Each view-ready event emits the
 * current divisions with Money and Sport removed. The busy flag and error text come from an
 * indicator and a tracker that are created fresh for each transform call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SelectGiftRegistryViewModel @Inject constructor() : ViewModel<SelectGiftRegistryViewModel.Input, SelectGiftRegistryViewModel.Output> {

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var divisionsProvider: CurrentDivisionsProvider

    @Inject
    protected lateinit var router: SelectGiftRegistryRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activity = ActivityIndicator(false)
        val connected = connectivity.isConnected()
        // Shared so that every subscriber to divisionsEnabled reuses one upstream subscription.
        val viewReady = input.viewReady.share()

        // The subscription lives until disposeBag is disposed; any other division, such as Money
        // or Sport, does nothing.
        input.divisionClicked.drive {
            when (it) {
                Division.Apparel -> router.goTo(SelectGiftRegistryRoute.ApparelRoute)
                Division.Home -> router.goTo(SelectGiftRegistryRoute.HomeRoute)
                else -> Unit
            }
        }.disposedBy(disposeBag)

        val divisionsEnabled =
            viewReady.map {
                // The provider is read again on every viewReady emission, so for example [Apparel,
                // Home, Money, Sport] becomes [Apparel, Home].
                divisionsProvider.divisions().filter { !(it == Division.Money || it == Division.Sport) }
            }

        return Output(
            isBusy = activity.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            connected = connected,
            divisionsEnabled = divisionsEnabled
        )
    }

    data class Input(
        val viewReady: Observable<Unit>,
        val divisionClicked: PublishSubject<Division>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>,
        val divisionsEnabled: Observable<List<Division>>
    )
}
