/*
 * Wraps Gift_cards_amount.invoke as a function from ResponseReader, so the parser can be passed as
 * a reader argument.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Gift_cards_amount
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalGiftCardsAmountReader : Function1<ResponseReader, Gift_cards_amount> {
  override fun invoke(reader: ResponseReader): Gift_cards_amount =
      Gift_cards_amount.invoke(reader)
}
