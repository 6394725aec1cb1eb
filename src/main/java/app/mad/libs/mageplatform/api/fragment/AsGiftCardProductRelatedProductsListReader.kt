/*
 * Reads one list element as a nested object and hands its fields to
 * AsGiftCardProductRelatedProductReader, so each list item becomes a Related_product3.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductRelatedProductsListReader : (ResponseReader.ListItemReader) -> ProductFragment.Related_product3 {
  override
  operator
      fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Related_product3 =
          reader.readObject(AsGiftCardProductRelatedProductReader)
}
