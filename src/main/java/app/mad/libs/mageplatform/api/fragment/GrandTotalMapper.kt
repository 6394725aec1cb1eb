/*
 * ResponseFieldMapper for OrderFragment.Grand_total whose map just forwards the ResponseReader to
 * Grand_total.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GrandTotalMapper : ResponseFieldMapper<OrderFragment.Grand_total> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Grand_total =
      OrderFragment.Grand_total.invoke(responseReader)
}
