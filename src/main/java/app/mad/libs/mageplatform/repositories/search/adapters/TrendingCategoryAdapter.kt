/*
 * Maps each result to a SearchCategory, with "categoryid_" removed from its id and an empty url
 * when the url is missing; no results give an empty list.
 */
package app.mad.libs.mageplatform.repositories.search.adapters

import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.mageplatform.repositories.search.types.KlevuSearchResult

fun KlevuSearchResult.asTrendingCategoryDomain(): List<SearchCategory> {
    return result?.map {
        SearchCategory(
            categoryName = it.name,
            id = it.id.replace("categoryid_", ""),
            url = it.url ?: ""
        )
    } ?: emptyList()
}
