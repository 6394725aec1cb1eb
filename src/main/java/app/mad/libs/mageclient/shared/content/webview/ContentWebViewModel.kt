/*
 * Routes content actions from the web view to content routes, but only while the latest routing
 * flag is true. transform wires the chain into the caller's DisposeBag and returns an empty
 * output.
 */
package app.mad.libs.mageclient.shared.content.webview

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.content.routing.toRoutes
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

class ContentWebViewModel @Inject constructor(): ViewModel<ContentWebViewModel.Input, ContentWebViewModel.Output> {
    @Inject protected lateinit var router: ContentWebviewRouter

    data class Input(
            val actions: Observable<ContentAction>,
            val canRoute: Observable<Boolean>
    )

    object Output

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // withLatestFrom drops any action that arrives before canRoute has emitted, and it pairs
        // each later action with the newest flag.
        input.actions.withLatestFrom(input.canRoute)
                .filter { (_, canRoute) -> canRoute }
                .map { (action, _) -> action }
                .toRoutes()
                .drive {
                    router.routeToContent(it)
                }.disposedBy(disposeBag)

        return Output
    }
}
