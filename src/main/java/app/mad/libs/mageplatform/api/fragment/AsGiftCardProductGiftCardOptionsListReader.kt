/*
 * Reads one list element as a nested object and hands its fields to
 * AsGiftCardProductGiftCardOptionReader, so each list item becomes a Gift_card_option.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductGiftCardOptionsListReader : (ResponseReader.ListItemReader) -> ProductFragment.Gift_card_option {
  override
  operator
      fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Gift_card_option =
          reader.readObject(AsGiftCardProductGiftCardOptionReader)
}
