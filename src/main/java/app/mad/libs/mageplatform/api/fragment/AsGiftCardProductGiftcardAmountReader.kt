/*
 * Builds one ProductFragment.Giftcard_amount from a ResponseReader by passing the reader straight
 * to that class's constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductGiftcardAmountReader : (ResponseReader) -> ProductFragment.Giftcard_amount {
  override
  operator
      fun invoke(reader: ResponseReader): ProductFragment.Giftcard_amount = ProductFragment.Giftcard_amount(reader)
}
