/*
 * ResponseFieldMapper for OrderFragment.Item that forwards the ResponseReader to Item.invoke, so
 * any change to how an item is read belongs there.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ItemMapper : ResponseFieldMapper<OrderFragment.Item> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Item = OrderFragment.Item.invoke(responseReader)
}
