/*
 * Serves product search, store search, sort-and-filter options, suggestions and trending content
 * by calling a search repository, and stores or reads recent search terms through a settings
 * repository keyed by the configured division. Dependencies are field-injected, so every method
 * needs injection done first. Composite screens zip several repository Singles into one
 * SearchContent, which emits only if every part succeeds.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.search.SearchContent
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.domain.entities.search.StoreSearchResult
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.repositories.search.SearchRepository
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class SearchUseCase @Inject constructor() : app.mad.libs.domain.usecases.SearchUseCase {

    /**
     * Lateinit fields: touching any before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var searchRepository: SearchRepository
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var platformConfig : PlatformConfig

    override fun searchForTerm(
        division: Division,
        term: String,
        pageSize: Int,
        pageNumber: Int,
        sortBy: String?,
        direction: Boolean,
        filterInput: List<CategoryFilterInput>?
    ): Single<SearchResult> {
        // Runs as soon as searchForTerm is called, before the returned Single is subscribed, and
        // uses platformConfig.division instead of the division parameter.
        settingsRepository.addRecentSearch(
            platformConfig.division,
            term
        )
        return searchRepository.searchForTerm(term, pageSize, pageNumber, sortBy, direction, filterInput)
    }

    override fun searchForStores(
        division: Division,
        term: String,
        pageSize: Int,
        pageNumber: Int
    ): Single<StoreSearchResult> {
        return searchRepository.searchForStores(term, pageSize, pageNumber)
    }

    override fun sortsAndFilters(
        division: Division,
        searchTerm: String,
        sortBy: String?,
        direction: Boolean,
        filters: List<CategoryFilterInput>?
    ): Single<SortFilterSet> {
        // Requests page 1 with 10 items only to read the sortFilterSet attached to the result.
        return searchRepository.searchForTerm(searchTerm, 10, 1, sortBy, direction, filters).map { it.sortFilterSet }
    }

    override fun searchSuggestions(currentSearchTerm: String): Single<SearchContent> {
        // Fires three requests: suggestions, up to 6 categories, and page 1 of 4 products with no
        // sort and direction true; an error from any one fails the whole Single.
        return Singles.zip(
            searchRepository.searchSuggestions(currentSearchTerm),
            searchRepository.trendingOrSuggestedCategory(6, currentSearchTerm),
            searchRepository.searchForTerm(currentSearchTerm, 4, 1, null, true, null)
        ).map {
            // previousSearches stays null here, as suggestions replace recent terms in this
            // content.
            SearchContent(
                searchSuggestions = it.first,
                previousSearches = null,
                products = it.third.products,
                category = it.second
            )
        }
    }

    override fun searchTrendingContent(): Single<SearchContent> {
        return Singles.zip(
            searchRepository.trendingProduct(6),
            searchRepository.trendingOrSuggestedCategory(6),
            Single.just(settingsRepository.getRecentSearches(platformConfig.division))
        ).map {
            SearchContent(
                searchSuggestions = null,
                previousSearches = it.third,
                products = it.first,
                category = it.second
            )
        }
    }

}
