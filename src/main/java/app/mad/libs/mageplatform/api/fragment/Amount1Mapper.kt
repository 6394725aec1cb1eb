/*
 * Builds an OrderFragment.Amount1 from a response reader by handing the reader straight to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Amount1Mapper : ResponseFieldMapper<OrderFragment.Amount1> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Amount1 {
    return OrderFragment.Amount1(responseReader)
  }
}
