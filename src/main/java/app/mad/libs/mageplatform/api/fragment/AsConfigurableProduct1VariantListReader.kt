/*
 * Reads one list element as a SharedWishlistFragment.Variant1 by opening it as an object and
 * delegating to AsConfigurableProduct1VariantReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProduct1VariantListReader : Function1<ResponseReader.ListItemReader, SharedWishlistFragment.Variant1> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedWishlistFragment.Variant1 = reader.readObject(AsConfigurableProduct1VariantReader)
}
