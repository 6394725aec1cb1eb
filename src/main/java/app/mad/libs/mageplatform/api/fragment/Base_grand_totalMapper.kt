/*
 * Builds an OrderFragment.Base_grand_total from a response reader by handing the reader straight
 * to its constructor, with no other work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Base_grand_totalMapper : ResponseFieldMapper<OrderFragment.Base_grand_total> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Base_grand_total {
    return OrderFragment.Base_grand_total(responseReader)
  }
}
