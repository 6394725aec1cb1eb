/*
 * Turns the shop screen's input streams into navigation side effects and output streams. Search
 * presses route to SearchSelected, and help presses route to HelpSelected with the emitted URL.
 * Both subscriptions go into the caller's dispose bag. The divisions are read once per transform
 * call, wrapped as Shop webview configs and emitted as one list, and the connectivity stream is
 * passed through unchanged.
 */
package app.mad.libs.mageclient.screens.shop

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.pager.RootWebviewConfig
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider

import io.reactivex.Observable

import javax.inject.Inject

class ShopRootViewModel @Inject constructor(): ViewModel<ShopRootViewModel.Input, ShopRootViewModel.Output> {

    data class Input(
            val ready: Observable<Unit>,
            val searchPressed: Observable<Unit>,
            val helpPressed: Observable<String>)
    data class Output(
            val divisions: Observable<List<RootWebviewConfig>>,
            val connected: Observable<Boolean>
    )

    @Inject
    lateinit var connectivity: ConnectivityUseCase

    @Inject
    lateinit var currentDivisionsProvider: CurrentDivisionsProvider

    @Inject
    lateinit var router: ShopRootRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        // The division list is captured when transform runs and wrapped in Observable.just, so two
        // divisions give one emission of two Shop configs, and later changes are not emitted.
        val webviewConfigs = currentDivisionsProvider.divisions()
                .map<Division, RootWebviewConfig> { division -> RootWebviewConfig.Shop(division) }.let { Observable.just(it) }

        input.searchPressed.drive { router.goTo(ShopRootRoute.SearchSelected) }.disposedBy(disposeBag)
        val title = "FAQ"
        // Each emitted URL becomes a HelpSelected route carrying the fixed title "FAQ".
        input.helpPressed.drive { router.goTo(ShopRootRoute.HelpSelected(title, it)) }.disposedBy(disposeBag)

        return Output(
                divisions = webviewConfigs,
                connected = connected)
    }
}
