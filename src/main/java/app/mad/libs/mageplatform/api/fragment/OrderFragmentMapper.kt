/*
 * Builds a whole OrderFragment from a response reader by handing the reader straight to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OrderFragmentMapper : ResponseFieldMapper<OrderFragment> {
  public override fun map(responseReader: ResponseReader): OrderFragment {
    return OrderFragment(responseReader)
  }
}
