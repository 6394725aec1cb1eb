/*
 * Turns the summary screen's inputs into its outputs. Each start signal becomes the current
 * division list with Money removed, and connectivity is passed through unchanged. Each clicked
 * division is routed to its wish list detail. The click subscription lives in the caller's dispose
 * bag.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import io.reactivex.Observable
import javax.inject.Inject

class WishListViewModel @Inject constructor() : ViewModel<WishListViewModel.Input, WishListViewModel.Output> {
    @field:Inject protected lateinit var connectivity: ConnectivityUseCase
    @field:Inject protected lateinit var divisionsProvider: CurrentDivisionsProvider
    @field:Inject protected lateinit var router: WishListRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        // The list is read from the provider each time viewStarted emits, not once when transform
        // runs.
        val divisions = input.viewStarted.map {
            divisionsProvider.divisions().filter { it != Division.Money }
        }

        // Subscribed here and tied to disposeBag, so routing stops once the controller disposes
        // the bag.
        input.divisionClicked.drive {
            router.goTo(WishListRoute.WishlistDetail(it))
        }.disposedBy(disposeBag)

        return Output(divisions = divisions, connected = connected)
    }

    data class Input(
            val viewStarted: Observable<Unit>,
            val divisionClicked: Observable<Division>
    )

    data class Output(
            val divisions: Observable<List<Division>>,
            val connected: Observable<Boolean>
    )
}
