/*
 * Adapts CustomerOrdersFragment parsing to Apollo's ResponseFieldMapper interface, so code that
 * expects a mapper can read the whole fragment from a reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CustomerOrdersFragmentMapper : ResponseFieldMapper<CustomerOrdersFragment> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment =
      CustomerOrdersFragment.invoke(reader)
}
