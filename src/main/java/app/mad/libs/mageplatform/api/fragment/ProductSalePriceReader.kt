/*
 * Internal reader function for OrderFragment.Product_sale_price that forwards the given
 * ResponseReader to that type's invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductSalePriceReader : Function1<ResponseReader, OrderFragment.Product_sale_price> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Product_sale_price =
      OrderFragment.Product_sale_price.invoke(reader)
}
