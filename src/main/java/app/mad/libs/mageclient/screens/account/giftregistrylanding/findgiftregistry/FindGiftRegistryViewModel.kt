/*
 * Turns typed search text into gift registry search results, and sends a chosen result to the
 * registry details screen. transform links the Input streams to the Output streams. Search terms
 * are debounced, and short terms return an empty list without a lookup. Longer terms go to the
 * registry use case, and any failures feed an ErrorTracker whose messages become the errors
 * stream. Selections are subscribed here and tied to the given dispose bag. The injected fields
 * must be set before transform runs.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

class FindGiftRegistryViewModel @Inject constructor() : ViewModel<FindGiftRegistryViewModel.Input, FindGiftRegistryViewModel.Output> {

    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

    @Inject protected lateinit var router: FindGiftRegistryRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        // The connectivity stream is taken once, when transform runs, and is passed on unchanged
        // as Output.connected.
        val isConnected = connectivity.isConnected()

        val formatter = DateTimeFormatter.ofPattern("dd MMMM uuuu")

        // A term goes on only after two seconds with no newer text. So typing "wed", "wedd" and
        // "weddi" in quick succession gives one search, for "weddi".
        val debouncedSearchTerm = input.searchTerm.debounce(2, TimeUnit.SECONDS)
        // Terms of two characters or fewer yield an empty result without querying
        val searchResults = debouncedSearchTerm.switchMapSafe { searchTerm: String ->
            if (searchTerm.length <= 2) {
                Observable.just(listOf())
            } else {
                // The use case's single result becomes an observable. Any failure is reported to
                // errorTracker, so it comes out on the errors stream as text.
                giftRegistryUseCase.searchGiftRegistries(searchTerm)
                    .toObservable()
                    .trackError(errorTracker)
            }
        }

        // Selection always opens the guest view of the registry, with isOwner = false, and passes
        // the title and id from the chosen search row.
        input.registrySelected.drive {
            router.goTo(FindGiftRegistryRoute.RegistryDetailsGuestRoute(RegistryDetailsParameter(registryName = it.title, isOwner = false, registryId = it.id)))
        }.disposedBy(disposeBag)

        val isBusy = activityIndicator.observe()
        // Throwables with a null message fall back to toString, so every error still gives a
        // non-null string for the view.
        val errors: Observable<String> = errorTracker.observe().map { it.message ?: it.toString() }

        return Output(
            isBusy = isBusy,
            errors = errors,
            searchResults = searchResults,
            connected = isConnected
        )
    }

    /**
     * Only searchTerm and registrySelected are read by transform.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val searchTerm: Observable<String>,
        val registrySelected: Observable<GiftRegistrySearchResult>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val searchResults: Observable<List<GiftRegistrySearchResult>>,
        val connected: Observable<Boolean>
    )
}
