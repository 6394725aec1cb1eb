/*
 * Exposes CustomerOrdersFragment.Date parsing through Apollo's ResponseFieldMapper by forwarding
 * each map call unchanged to Date's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DateMapper : ResponseFieldMapper<CustomerOrdersFragment.Date> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.Date =
      CustomerOrdersFragment.Date.invoke(reader)
}
