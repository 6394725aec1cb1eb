/*
 * ResponseFieldMapper adapter for CustomerOrdersFragment.OrdersFilter; map keeps no state and
 * forwards the reader unchanged to OrdersFilter's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OrdersFilterMapper : ResponseFieldMapper<CustomerOrdersFragment.OrdersFilter> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.OrdersFilter =
      CustomerOrdersFragment.OrdersFilter.invoke(reader)
}
