/*
 * Runs a search and pairs each result with the requested page number and page size, exposing it as
 * an Observable.
 */
package app.mad.libs.mageclient.extensions.usecase

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.SearchUseCase
import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import io.reactivex.Observable

fun SearchUseCase.getPagedResults(division: Division, searchTerm: String, pageNumber: Int, pageSize: Int, sortBy: String?, direction: Boolean, filterInput: List<CategoryFilterInput>? = null): Observable<PagedSearchResult> {
    // searchForTerm takes pageSize before pageNumber, the reverse of this function's own parameter
    // order.
    return searchForTerm(division, searchTerm, pageSize, pageNumber, sortBy, direction, filterInput)
            .map { PagedSearchResult(it, pageNumber, pageSize) }
            .toObservable()
}
