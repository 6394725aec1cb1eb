/*
 * Builds an OrderFragment.Discount from a response reader by handing the reader straight to its
 * constructor, with no other work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DiscountMapper : ResponseFieldMapper<OrderFragment.Discount> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Discount {
    return OrderFragment.Discount(responseReader)
  }
}
