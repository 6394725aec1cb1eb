/*
 * Picks the first autocomplete result whose primary text exactly equals the query string paired
 * with the results, or null when none matches.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.mageclient.shared.location.AutocompleteResult

private object FindAStoreViewModelAreaLocation1 :
    (Pair<String, List<AutocompleteResult>>) -> AutocompleteResult? {
    override fun invoke(it: Pair<String, List<AutocompleteResult>>): AutocompleteResult? {
        // The comparison is exact and case-sensitive, so the query "cape" does not match a primary
        // text of "Cape".
        return it.second.firstOrNull { result ->
            result.autocompletePrediction.getPrimaryText(null).toString() == it.first
        }
    }

}
