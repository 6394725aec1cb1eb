/*
 * Writes a nullable list of address lines into an Apollo list writer, one string per element, in
 * list order.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AddressLinesWriter :
    (@JvmSuppressWildcards List<String?>?, ResponseWriter.ListItemWriter) -> Unit
    {
  override fun invoke(value: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and null elements are passed to writeString as they are rather
    // than skipped.
    value?.forEach { it -> listItemWriter.writeString(it) }
  }
}
