/*
 * A function object that turns one list item of address lines into a String by reading it as a
 * string.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

internal object AddressLineReader : (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
