/*
 * Gets the starting physical store by reading the option set's default item; null means no store
 * is pre-selected.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

internal object InitialStoreSelector : (CheckoutOptionSet<PhysicalStore>) -> PhysicalStore? {

    override operator fun invoke(input: CheckoutOptionSet<PhysicalStore>): PhysicalStore? {
        return input.defaultSelectedItem
    }
}
