/*
 * Writes each sale line through its marshaller in list order, and a null entry passes a null
 * marshaller, while a null list writes nothing.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseWriter

object SaleLinesListWriter: (List<GetInStoreReceiptsQuery.Line?>?, ResponseWriter.ListItemWriter) -> Unit { override fun invoke(value: List<GetInStoreReceiptsQuery.Line?>?, listItemWriter: ResponseWriter.ListItemWriter) { value?.let{ it.forEach { listItemWriter.writeObject(it?.marshaller()) } } } }
