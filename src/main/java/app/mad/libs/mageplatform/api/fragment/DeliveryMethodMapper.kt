/*
 * Wraps CustomerOrdersFragment.Delivery_method parsing as a ResponseFieldMapper; map holds no
 * state and passes the reader straight to Delivery_method's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DeliveryMethodMapper : ResponseFieldMapper<CustomerOrdersFragment.Delivery_method> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.Delivery_method =
      CustomerOrdersFragment.Delivery_method.invoke(reader)
}
