/*
 * ResponseFieldMapper for OrderFragment.Tax whose map delegates all parsing to Tax.invoke with the
 * same reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TaxMapper : ResponseFieldMapper<OrderFragment.Tax> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Tax = OrderFragment.Tax.invoke(responseReader)
}
