/*
 * Turns a ResponseReader into a Variant as a plain function object, which VariantsListItemReader
 * uses for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Variant
import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantReader : (ResponseReader) -> Variant {
  override fun invoke(reader: ResponseReader) = Variant.invoke(reader)
}
