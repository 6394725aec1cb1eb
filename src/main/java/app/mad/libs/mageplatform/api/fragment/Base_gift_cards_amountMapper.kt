/*
 * Builds an OrderFragment.Base_gift_cards_amount from a response reader by handing the reader
 * straight to its constructor, with no other work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Base_gift_cards_amountMapper : ResponseFieldMapper<OrderFragment.Base_gift_cards_amount> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Base_gift_cards_amount {
    return OrderFragment.Base_gift_cards_amount(responseReader)
  }
}
