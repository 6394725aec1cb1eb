/*
 * Turns a root webview's configuration into the content it should show and routes actions raised
 * from the page. A config stream is split by type: explore configs load the catalog list and
 * choose one item from it, while shop configs load the CMS root content. Both paths are merged
 * into one current-content stream. Routing is subscribed at once and lives as long as the supplied
 * DisposeBag.
 */
package app.mad.libs.mageclient.shared.content.pager.page

import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.content.pager.RootWebviewConfig
import app.mad.libs.mageclient.shared.content.routing.toRoutes
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class RootContentViewModel(
    val config: RootWebviewConfig,
    val contentUseCase: ContentUseCase,
    val router: RootContentRouter
) : ViewModel<RootContentViewModel.Input, RootContentViewModel.Output> {
    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Step 1 - Combine all user input to generated content

        // config instructs us to load explore content -> load explore content
        val exploreContent = input.config.ofType(RootWebviewConfig.Explore::class.java)

        // config instructs us to load shop content -> load shop content
        val shopContent = input.config.ofType(RootWebviewConfig.Shop::class.java)

        // share() lets the current-content chain and Output.allContent use one catalog request per
        // explore config instead of one request per subscriber.
        val exploreCatalogContent = exploreContent.flatMapSafe { contentUseCase.catalogContent().toObservable() }.share()

        // Some currently selected content via input.selectedContent - if it's in contentState, emit that - if not and contentState is not empty, emit contentState.first()
        val exploreCurrentContent = Observables.combineLatest(exploreCatalogContent, input.selectedContent)
                .mapIfNotNull { (contentState, selectedContent) ->
                    val selected = selectedContent.value
                    // With catalog [A, B]: a selected B gives B, while a null selection or one not
                    // in the list gives A. An empty catalog gives null.
                    contentState.firstOrNull { it.id == selected?.id } ?: contentState.firstOrNull()
                }.distinctUntilChanged()

        // Each shop config emission triggers its own cmsRootContent request.
        val shopCatalogContentId = shopContent.flatMapSafe { contentUseCase.cmsRootContent().toObservable() }

        // The result goes in as the third constructor argument of CatalogContent, with the first
        // two left empty.
        val shopCatalogContent = shopCatalogContentId.map { CatalogContent("", "", it) }

        // For explore content, nothing is emitted until selectedContent has emitted at least once,
        // because combineLatest needs a value from each source.
        val currentContent = Observable.merge(exploreCurrentContent, shopCatalogContent)

        // Step 3: Handle routing from webview
        input.actions.toRoutes().drive {
            // Every mapped route is forwarded until disposeBag is disposed.
            router.routeToContent(it)
        }.disposedBy(disposeBag)

        return Output(
                currentContent = currentContent,
                allContent = exploreCatalogContent
        )
    }

    data class Input(
            val actions: Observable<ContentAction>,
            val config: Observable<RootWebviewConfig>,
            val selectedContent: Observable<Nullable<CatalogContent>>
    )

    data class Output(
            val currentContent: Observable<CatalogContent>,
            val allContent: Observable<List<CatalogContent>>
    )

    class Provider @Inject constructor() : ViewModelProvider<RootContentParam, RootContentViewModel> {

        @Inject
        lateinit var router: RootContentRouter

        @Inject
        lateinit var contentUseCase: ContentUseCase

        /**
         * Both lateinit fields must be injected before this runs, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        override fun viewModel(param: RootContentParam) =
                RootContentViewModel(
                    param.rootWebviewConfig,
                    contentUseCase,
                    router
                )
    }
}
