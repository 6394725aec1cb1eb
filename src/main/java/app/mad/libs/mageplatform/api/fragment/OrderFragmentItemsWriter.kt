/*
 * Writes each order item in a list that may be null through the list writer, using that item's own
 * marshaller. A null list writes nothing, and a null item passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OrderFragmentItemsWriter : Function2<List<OrderFragment.Item?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<OrderFragment.Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
