/*
 * Function object that builds an OrderFragment.History from a reader; HistoryListItemReader calls
 * it for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object HistoryReader : Function1<ResponseReader, OrderFragment.History> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.History =
      OrderFragment.History(reader)
}
