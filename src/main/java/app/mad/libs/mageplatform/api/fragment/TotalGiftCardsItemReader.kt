/*
 * Reads one list element as a Gift_card by passing TotalGiftCardReader to readObject; the result
 * is nullable to allow null entries.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Gift_card
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TotalGiftCardsItemReader : Function1<ListItemReader, Gift_card?> {
  override fun invoke(reader: ListItemReader): Gift_card? = reader.readObject(TotalGiftCardReader)
}
