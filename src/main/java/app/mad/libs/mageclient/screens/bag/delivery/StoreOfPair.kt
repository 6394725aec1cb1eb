/*
 * Returns the store from a pair of a store and an Int, dropping the Int.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.store.PhysicalStore

import kotlin.Pair

object StoreOfPair: (Pair<PhysicalStore, Int>) -> PhysicalStore {
    override operator fun invoke(it: Pair<PhysicalStore, Int>) = it.first
}
