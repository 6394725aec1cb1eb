/*
 * Reads one element of a Variant list: readObject opens the nested object, and VariantReader
 * parses it into a Variant.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Variant
import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantsListItemReader : (ResponseReader.ListItemReader) -> Variant {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Variant> {
    VariantReader(it)
  }
}
