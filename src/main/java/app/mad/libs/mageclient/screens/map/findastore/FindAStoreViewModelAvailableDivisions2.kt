package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division

/**
 * Narrows the (division, count) pairs to the parameter's division when one is set, and otherwise
 * returns them unchanged.
 */
private object FindAStoreViewModelAvailableDivisions2 :
    (Pair<List<Pair<Division, Int>>, FindAStoreParameter>) -> List<Pair<Division, Int>> {
    override fun invoke(it: Pair<List<Pair<Division, Int>>, FindAStoreParameter>): List<Pair<Division, Int>> {
        return if(it.second.division != null)
            // Divisions are compared by equality, so a set division missing from the list gives an
            // empty result.
            it.first.filter { div -> div.first == it.second.division }
        else
            it.first
    }
}
