/*
 * Reads one element of a Value list: readObject opens the nested object, and ValueReader parses it
 * into a Value.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Value
import com.apollographql.apollo.api.internal.ResponseReader

internal object ValuesListItemReader : (ResponseReader.ListItemReader) -> Value {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Value> {
    ValueReader(it)
  }
}
