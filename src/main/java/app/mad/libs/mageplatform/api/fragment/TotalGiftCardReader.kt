/*
 * Exposes Gift_card.invoke as a function object; TotalGiftCardsItemReader uses it to read each
 * gift card in a list.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Gift_card
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalGiftCardReader : Function1<ResponseReader, Gift_card> {
  override fun invoke(reader: ResponseReader): Gift_card = Gift_card.invoke(reader)
}
