/*
 * ResponseFieldMapper for OrderFragment.Product_sale_price; map forwards the reader to
 * Product_sale_price.invoke, the same call ProductSalePriceReader makes.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductSalePriceMapper : ResponseFieldMapper<OrderFragment.Product_sale_price> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Product_sale_price =
      OrderFragment.Product_sale_price.invoke(responseReader)
}
