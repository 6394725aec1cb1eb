/*
 * Reads one element of a history list as a nested object, delegating its construction to
 * HistoryReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object HistoryListItemReader : Function1<ResponseReader.ListItemReader, OrderFragment.History> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      OrderFragment.History = reader.readObject<OrderFragment.History>(HistoryReader)
}
