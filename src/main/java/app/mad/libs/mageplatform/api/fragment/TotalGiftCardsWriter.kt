/*
 * Writes a nullable list of Gift_card entries, one writeObject call per element in order; a null
 * list writes nothing, and null cards are passed as null.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Gift_card
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object TotalGiftCardsWriter : Function2<List<Gift_card?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Gift_card?>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
