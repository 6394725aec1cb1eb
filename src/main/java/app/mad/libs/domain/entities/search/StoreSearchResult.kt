/*
 * Immutable result of a store search, pairing the current term with the stores it matched.
 */
package app.mad.libs.domain.entities.search

data class StoreSearchResult (
    val currentTerm: String,
    val stores: List<ResultStore>
) {
    data class ResultStore(
        val storeId: String,
        val storeName: String,
        val storeDivisionCode: String
    )
}
