/*
 * Builds an OrderFragment.Amount2 from a response reader by handing the reader straight to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Amount2Mapper : ResponseFieldMapper<OrderFragment.Amount2> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Amount2 {
    return OrderFragment.Amount2(responseReader)
  }
}
