/*
 * Reads one list element as a nested object and hands its fields to
 * AsGiftCardProductGiftcardAmountReader, so each list item becomes a Giftcard_amount.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductGiftcardAmountsListReader : (ResponseReader.ListItemReader) -> ProductFragment.Giftcard_amount {
  override
  operator
      fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Giftcard_amount =
          reader.readObject(AsGiftCardProductGiftcardAmountReader)
}
