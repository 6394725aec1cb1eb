/*
 * Maps a paged search result to its auto-complete suggestion strings, read directly from the
 * wrapped search result.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.mageclient.extensions.entity.PagedSearchResult

internal object AutoCompleteOptions : (PagedSearchResult) -> List<String> {
    override fun invoke(it: PagedSearchResult): List<String> {
        return it.searchResult.autoCompleteOptions
    }
}
