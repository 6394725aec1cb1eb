/*
 * Reads one tax list entry as a string, and the result may be null.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object TaxLineReader: (ResponseReader.ListItemReader) -> String? { override fun invoke(reader: ResponseReader.ListItemReader): String? = reader.readString() }
