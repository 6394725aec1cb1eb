/*
 * Turns a Visenze group result into a SearchResult whose SKU is the group-by value.
 */
package app.mad.libs.mageplatform.repositories.visualsearch.adapters

import app.mad.libs.domain.entities.visualsearch.SearchResult

import za.com.renlenia.visenzeclient.models.SearchGroupResult

fun SearchGroupResult.asDomainEntity(): SearchResult {
    // Category comes from the first result only; an empty result collection makes result[0] throw.
    return SearchResult(sku = this.groupByValue, category = this.result[0].attributes.category)
}
