/*
 * Chooses which divisions to show: a division set on the parameter overrides the list, giving just
 * that one; otherwise the incoming list is used.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division

object SelectedDivisionsOrOverride :
    Function1<Pair<List<Division>, FindAStoreParameter>, List<Division>> {
    override fun invoke(it: Pair<List<Division>, FindAStoreParameter>): List<Division> {
        val divisions: List<Division> = if (it.second.division != null) {
            listOf(it.second.division!!)
        } else {
            it.first
        }

        return divisions
    }
}
