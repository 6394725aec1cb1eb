/*
 * Builds one ProductFragment.Crosssell_product3 from a ResponseReader by passing the reader
 * straight to that class's constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductCrosssellProductReader : (ResponseReader) -> ProductFragment.Crosssell_product3 {
  override
  operator
      fun invoke(reader: ResponseReader): ProductFragment.Crosssell_product3 = ProductFragment.Crosssell_product3(reader)
}
