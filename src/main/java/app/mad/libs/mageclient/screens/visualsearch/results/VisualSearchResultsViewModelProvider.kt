/*
 * Builds the results view model from the screen parameter and three injected dependencies, passing
 * the router in as well.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import app.mad.libs.domain.usecases.VisualSearchUseCase
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.util.ImageRepository

import javax.inject.Inject

class VisualSearchResultsViewModelProvider @Inject constructor() :
    ViewModelProvider<VisualSearchResultsParameter, VisualSearchResultsViewModel> {
    @Inject
    protected lateinit var router: VisualSearchResultsRouter

    @Inject
    lateinit var imageRepository: ImageRepository

    @Inject
    lateinit var visualSearchUseCase: VisualSearchUseCase

    /**
     * Each call makes a new VisualSearchResultsViewModel; injection must finish first, since
     * reading an unset lateinit field throws.
     */
    override fun viewModel(param: VisualSearchResultsParameter): VisualSearchResultsViewModel {

        return VisualSearchResultsViewModel(
            param,
            imageRepository,
            visualSearchUseCase,
            router
        )
    }
}
