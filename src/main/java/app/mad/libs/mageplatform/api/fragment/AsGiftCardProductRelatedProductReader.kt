/*
 * Builds one ProductFragment.Related_product3 from a ResponseReader by passing the reader straight
 * to that class's constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductRelatedProductReader : (ResponseReader) -> ProductFragment.Related_product3 {
  override
  operator
      fun invoke(reader: ResponseReader): ProductFragment.Related_product3 = ProductFragment.Related_product3(reader)
}
