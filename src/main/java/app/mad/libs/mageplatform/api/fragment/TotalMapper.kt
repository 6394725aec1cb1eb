/*
 * ResponseFieldMapper for OrderFragment.Total; map passes the reader to Total.invoke and returns
 * the object it builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TotalMapper : ResponseFieldMapper<OrderFragment.Total> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Total = OrderFragment.Total.invoke(responseReader)
}
