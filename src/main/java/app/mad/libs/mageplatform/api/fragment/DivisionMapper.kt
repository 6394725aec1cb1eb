/*
 * Lets Apollo code that takes a ResponseFieldMapper parse a CustomerOrdersFragment.Division,
 * forwarding the reader unchanged to Division's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DivisionMapper : ResponseFieldMapper<CustomerOrdersFragment.Division> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.Division =
      CustomerOrdersFragment.Division.invoke(reader)
}
