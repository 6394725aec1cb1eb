/*
 * Maps the explore screen's inputs to its outputs. It builds a fixed list of explore webview
 * configs from the current divisions, passes through the connectivity stream, and sends search and
 * help presses to the router. The fields are injected after construction, so transform needs
 * injection to be done first. The press subscriptions live only as long as the dispose bag passed
 * in.
 */
package app.mad.libs.mageclient.screens.explore

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.pager.RootWebviewConfig
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import io.reactivex.Observable
import javax.inject.Inject

class ExploreRootViewModel @Inject constructor() : ViewModel<ExploreRootViewModel.Input, ExploreRootViewModel.Output> {

    @Inject lateinit var router: ExploreRootRouter
    @Inject lateinit var contentUseCase: ContentUseCase
    @Inject lateinit var currentDivisionsProvider: CurrentDivisionsProvider
    @Inject lateinit var connectivity: ConnectivityUseCase

    data class Input(
        val ready: Observable<Unit>,
        val searchPressed: Observable<Unit>,
        val helpPressed: Observable<String>
    )

    data class Output (
        val divisions: Observable<List<RootWebviewConfig>>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()

        /**
         * The divisions are read once, when transform runs. Observable.just then emits that one
         * list, so a later change in the provider does not reach this output.
         */
        val divisions: Observable<List<RootWebviewConfig>> = Observable.just(currentDivisionsProvider.divisions().map {
            RootWebviewConfig.Explore(it)
        })

        /**
         * Each search press navigates to the search route. The subscription is disposed along with
         * the given bag.
         */
        input.searchPressed.drive {
            router.goTo(ExploreRootRoute.SearchSelected)
        }.disposedBy(disposeBag)

        input.helpPressed.drive {
            // The help title is always "FAQ", and the pressed value is the help page's URL.
            router.goTo(ExploreRootRoute.HelpSelected(title = "FAQ", url = it))
        }.disposedBy(disposeBag)

        return Output(divisions, connected)
    }

}
