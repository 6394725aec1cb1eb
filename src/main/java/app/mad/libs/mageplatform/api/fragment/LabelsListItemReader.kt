/*
 * Reads one element of a Label1 list: readObject opens the nested object, and LabelReader parses
 * it into a Label1.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Label1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LabelsListItemReader : (ResponseReader.ListItemReader) -> Label1 {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Label1> {
    LabelReader(it)
  }
}
