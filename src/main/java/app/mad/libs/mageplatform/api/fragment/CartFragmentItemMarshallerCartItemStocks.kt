/*
 * Serializes a cart item's stock entries with Apollo's ListItemWriter by writing each entry's
 * marshaller as one object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CartFragmentItemMarshallerCartItemStocks :
        (List<CartFragment.Cart_item_stock2?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<CartFragment.Cart_item_stock2?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null entry passes null to writeObject.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
