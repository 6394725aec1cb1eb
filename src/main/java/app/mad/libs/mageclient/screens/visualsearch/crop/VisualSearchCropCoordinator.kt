/*
 * Opens the visual search results screen for a cropped image: goToSuccess builds a results view
 * controller from the image id and routes to it on the currently active router, using a fade for
 * both transition arguments.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.transitions.DefaultTransitions
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsParameter
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController
import java.util.UUID
import javax.inject.Inject

class VisualSearchCropCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * If no router is active, the safe call skips navigation silently.
     */
    fun goToSuccess(imageId: UUID) {
        routerService.activeRouter()?.routeTo(
            VisualSearchResultsViewController(VisualSearchResultsParameter(imageId)),
            DefaultTransitions.fade(),
            DefaultTransitions.fade()
        )
    }
}
