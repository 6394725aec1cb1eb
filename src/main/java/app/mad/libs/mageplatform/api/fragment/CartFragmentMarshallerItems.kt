/*
 * Serializes the cart items by writing each item's marshaller as one object through Apollo's
 * ListItemWriter.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CartFragmentMarshallerItems : (List<CartFragment.Item?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<CartFragment.Item?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null item passes null to writeObject.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
