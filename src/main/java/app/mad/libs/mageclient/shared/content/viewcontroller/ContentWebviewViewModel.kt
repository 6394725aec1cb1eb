/*
 * Passes the URLs reported by the web client, together with the injected division, to
 * ContentActionAdapter. It maps the resulting actions to routes and sends each one to the router's
 * goTo.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.adapter.ContentActionAdapter
import app.mad.libs.mageclient.shared.content.routing.toRoutes

import io.reactivex.Observable

import javax.inject.Inject

class ContentWebviewViewModel @Inject constructor() : ViewModel<ContentWebviewViewModel.Input, ContentWebviewViewModel.Output> {

    /**
     * The subscription is added to disposeBag, so it lives until the bag is disposed. Output
     * carries no data.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        ContentActionAdapter.adapt(input.contentSchemaURL, division)
                .toRoutes()
                .drive {
                    router.goTo(it)
                }
                .disposedBy(disposeBag)
        return Output()
    }

    data class Input(
            val contentSchemaURL: Observable<String>
    )

    class Output
    /**
     * Both fields are field-injected and transform reads them, so injection must finish before
     * transform is called.
     */
    @Inject lateinit var division: Division
    @Inject lateinit var router: ContentWebViewRouter


}
