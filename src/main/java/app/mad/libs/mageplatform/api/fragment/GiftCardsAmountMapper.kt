/*
 * ResponseFieldMapper that produces OrderFragment.Gift_cards_amount; map hands the reader to that
 * type's invoke, so the field-reading rules live there.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GiftCardsAmountMapper : ResponseFieldMapper<OrderFragment.Gift_cards_amount> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Gift_cards_amount =
      OrderFragment.Gift_cards_amount.invoke(responseReader)
}
