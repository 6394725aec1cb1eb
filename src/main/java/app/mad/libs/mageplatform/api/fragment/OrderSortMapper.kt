/*
 * ResponseFieldMapper adapter for CustomerOrdersFragment.OrderSort; every map call forwards the
 * reader unchanged to OrderSort's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OrderSortMapper : ResponseFieldMapper<CustomerOrdersFragment.OrderSort> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.OrderSort =
      CustomerOrdersFragment.OrderSort.invoke(reader)
}
