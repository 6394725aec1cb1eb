/*
 * Writes a list of street strings, each through writeString in list order; a null list writes no
 * items, while null strings are passed to writeString as they are.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StreetListWriter : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(responseList: List<String?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    responseList?.forEach { responseListItem ->
      listItemWriter.writeString(responseListItem)
    }

  }
}
