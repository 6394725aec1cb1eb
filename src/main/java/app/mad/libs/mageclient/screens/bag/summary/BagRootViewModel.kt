/*
 * Turns the bag screen's view events into a stream of divisions to show and a connection-state
 * stream, and routes info taps to a detail route. The injected fields must be set before transform
 * runs.
 */
package app.mad.libs.mageclient.screens.bag.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import io.reactivex.Observable
import javax.inject.Inject

class BagRootViewModel @Inject constructor() : ViewModel<BagRootViewModel.Input, BagRootViewModel.Output> {

  data class Input(
      val viewReady: Observable<Unit>,
      val bagInfoClicked: Observable<Division>,
      val retryClicked: Observable<Unit>)

  data class Output(
      val divisionsEnabled: Observable<List<Division>>,
      val connected: Observable<Boolean>)

  @Inject protected lateinit var connectivity: ConnectivityUseCase
  @Inject protected lateinit var divisionsProvider: CurrentDivisionsProvider
  @Inject internal lateinit var router: BagRootRouter

  override fun transform(input: Input, disposeBag: DisposeBag): Output {

    val ready = input.viewReady.share()

    val connected = connectivity.isConnected()

    // Each viewReady or retry event re-reads the provider and emits a fresh list; nothing is
    // emitted until one of them fires.
    val divisionsEnabled = Observable
        .merge(
            ready.map { getDivisions() },
            input.retryClicked.map { getDivisions() }
        )

    // Tied to disposeBag, so routing stops once the bag is disposed.
    input.bagInfoClicked
        .drive { router.goTo(BagRootRoute.BagDetail(it)) }
        .disposedBy(disposeBag)

    return Output(divisionsEnabled, connected)
  }

  private fun getDivisions(): List<Division> {
    // Money is dropped, so a provider list of [X, Money, Y] yields [X, Y].
    return divisionsProvider.divisions().filter { it != Division.Money }
  }

}
