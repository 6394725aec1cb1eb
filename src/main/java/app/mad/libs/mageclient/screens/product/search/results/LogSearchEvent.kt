/*
 * Logs a SEARCH analytics event through the view model's analytics service, using the term fixed
 * at construction; the received search result itself is not read.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent

internal class LogSearchEvent(
    private val viewModel: ProductSearchResultsViewModel,
    private val term: String
) : (PagedSearchResult) -> Unit {
    override fun invoke(result: PagedSearchResult) {
        viewModel.analyticsService.logEvent(AnalyticEvent.SEARCH(term))
    }

}
