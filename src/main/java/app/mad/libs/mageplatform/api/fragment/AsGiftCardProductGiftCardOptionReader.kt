/*
 * Builds one ProductFragment.Gift_card_option from a ResponseReader by passing the reader straight
 * to that class's constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductGiftCardOptionReader : (ResponseReader) -> ProductFragment.Gift_card_option {
  override
  operator
      fun invoke(reader: ResponseReader): ProductFragment.Gift_card_option = ProductFragment.Gift_card_option(reader)
}
