/*
 * Turns view inputs into CMS content to show and into navigation. The schema URL stream is
 * adapted, using the injected division, into routes that drive the router. Block ids and page URLs
 * are each wrapped as CMSContent of the matching type and merged into one output stream.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.shared.content.adapter.ContentActionAdapter
import app.mad.libs.mageclient.shared.content.routing.toRoutes
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebViewRouter
import io.reactivex.Observable
import javax.inject.Inject

class CMSContentWebviewViewModel @Inject constructor() : ViewModel<CMSContentWebviewViewModel.Input, CMSContentWebviewViewModel.Output> {

    data class Input(
        val contentSchemaURL: Observable<String>,
        val pageUrl: Observable<Nullable<String>>,
        val blockId: Observable<Nullable<String>>
    )

    class Output(
        val content: Observable<CMSContent>
    )

    /**
     * Reading any of these lateinit fields before injection has set it throws
     * UninitializedPropertyAccessException, so injection must finish before transform is called.
     */
    @Inject lateinit var contentUseCase: ContentUseCase
    @Inject lateinit var division: Division
    @Inject lateinit var router: ContentWebViewRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // The routing subscription lasts until the dispose bag is cleared, while the content
        // stream is only built here and left for the caller to subscribe to.
        ContentActionAdapter.adapt(input.contentSchemaURL, division)
            .toRoutes()
            .drive { router.goTo(it) }
            .disposedBy(disposeBag)

        val blockContent = input.blockId
            .mapIfNotNull { it.value }
            .map { CMSContent(it, CMSContent.Type.BLOCK) }

        val pageContent = input.pageUrl
            .mapIfNotNull { it.value }
            .map { CMSContent(it, CMSContent.Type.PAGE) }

        // Merge emits from both sources in arrival order, so a block id followed by a page URL
        // yields a BLOCK item and then a PAGE item.
        val content = Observable.merge(blockContent, pageContent)

        return Output(content)
    }
}
