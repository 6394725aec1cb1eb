/*
 * Serializes the applied gift cards by writing each card's marshaller as one object through
 * Apollo's ListItemWriter.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CartFragmentMarshallerAppliedGiftCards :
        (List<CartFragment.Applied_gift_card?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<CartFragment.Applied_gift_card?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null card passes null to writeObject.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
