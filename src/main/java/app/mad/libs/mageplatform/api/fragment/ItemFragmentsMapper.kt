/*
 * Presents parsing of an item's Fragments holder as a ResponseFieldMapper, handing the reader
 * straight to CustomerOrdersFragment.Item.Fragments invoke with no extra work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ItemFragmentsMapper : ResponseFieldMapper<CustomerOrdersFragment.Item.Fragments> {
  public override fun `map`(reader: ResponseReader): CustomerOrdersFragment.Item.Fragments =
      CustomerOrdersFragment.Item.Fragments.invoke(reader)
}
