/*
 * Reads one street entry of a list as a String through ListItemReader.readString.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StreetReader : Function1<ResponseReader.ListItemReader, String> {
  public override fun invoke(reader: ResponseReader.ListItemReader): String =
      reader.readString()
}
