/*
 * ResponseFieldMapper for OrderFragment.Product_sale_price_including_tax, a public class form of
 * the delegation ProductSalePriceIncludingTaxReader also performs; both call the type's invoke
 * with the reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductSalePriceIncludingTaxMapper :
    ResponseFieldMapper<OrderFragment.Product_sale_price_including_tax> {
  public override fun map(responseReader: ResponseReader):
      OrderFragment.Product_sale_price_including_tax =
      OrderFragment.Product_sale_price_including_tax.invoke(responseReader)
}
