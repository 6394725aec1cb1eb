/*
 * Reader function that turns a ResponseReader into OrderFragment.Base_gift_cards_amount by passing
 * it straight to that type's own invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BaseGiftCardsAmountReader : Function1<ResponseReader, OrderFragment.Base_gift_cards_amount> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Base_gift_cards_amount =
      OrderFragment.Base_gift_cards_amount.invoke(reader)
}
