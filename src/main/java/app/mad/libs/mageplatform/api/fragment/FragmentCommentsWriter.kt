/*
 * Writes a nullable list of Comment entries through the list item writer: a null list writes
 * nothing, and each null element is passed to writeObject as null.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Comment
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object FragmentCommentsWriter : Function2<List<Comment?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Comment?>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      for (item in list) {
        // Order is kept, so the written list mirrors the input one element per entry.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
