/*
 * Builds an OrderFragment.Amount from a response reader by handing the reader straight to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AmountMapper : ResponseFieldMapper<OrderFragment.Amount> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Amount {
    return OrderFragment.Amount(responseReader)
  }
}
