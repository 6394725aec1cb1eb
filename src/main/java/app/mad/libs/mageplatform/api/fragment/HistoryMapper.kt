/*
 * ResponseFieldMapper yielding OrderFragment.History; map delegates all field reading to
 * History.invoke with the same ResponseReader it receives.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class HistoryMapper : ResponseFieldMapper<OrderFragment.History> {
  public override fun map(responseReader: ResponseReader): OrderFragment.History = OrderFragment.History.invoke(responseReader)
}
