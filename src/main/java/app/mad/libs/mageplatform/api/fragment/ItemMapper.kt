/*
 * Mapper form of item parsing; map keeps no state and hands the reader directly to
 * CustomerOrdersFragment.Item's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ItemMapper : ResponseFieldMapper<CustomerOrdersFragment.Item> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.Item =
      CustomerOrdersFragment.Item.invoke(reader)
}
