/*
 * Orders search results by distance, ascending; compareValues puts null distances before any value
 * and treats two nulls as equal.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult

import kotlin.comparisons.compareValues

class SearchResultStoresByDistanceComparator<T> : Comparator<StoreSearchResult> {
    override fun compare(d1: StoreSearchResult, d2: StoreSearchResult): Int =
        compareValues(d1.distance, d2.distance)
}
