package app.mad.libs.mageclient.screens.visualsearch.crop

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.util.ImageRepository

import javax.inject.Inject

/**
 * Builds crop view models from the parameter plus the injected router, image repository and
 * connectivity use case.
 */
class VisualSearchCropViewModelProvider @Inject constructor() : ViewModelProvider<VisualSearchCropParameter, VisualSearchCropViewModel> {

    @Inject
    protected lateinit var router: VisualSearchCropRouter

    @Inject
    lateinit var imageRepository: ImageRepository

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    /**
     * The lateinit fields must be injected before this is called, or reading them throws.
     */
    override fun viewModel(param: VisualSearchCropParameter) =
        VisualSearchCropViewModel(
            param,
            imageRepository,
            router,
            connectivity
        )
}
