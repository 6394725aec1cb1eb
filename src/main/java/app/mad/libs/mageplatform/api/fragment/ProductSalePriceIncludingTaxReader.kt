/*
 * Internal function-object reader for OrderFragment.Product_sale_price_including_tax; invoke
 * delegates to that type's invoke, the same call ProductSalePriceIncludingTaxMapper.map makes.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductSalePriceIncludingTaxReader :
    Function1<ResponseReader, OrderFragment.Product_sale_price_including_tax> {
  public override fun invoke(reader: ResponseReader):
      OrderFragment.Product_sale_price_including_tax =
      OrderFragment.Product_sale_price_including_tax.invoke(reader)
}
