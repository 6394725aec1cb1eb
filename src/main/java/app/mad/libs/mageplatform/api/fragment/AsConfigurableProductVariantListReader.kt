/*
 * Reads one list element as a SharedWishlistFragment.Variant by opening it as an object and
 * delegating to AsConfigurableProductVariantReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProductVariantListReader : Function1<ResponseReader.ListItemReader, SharedWishlistFragment.Variant> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedWishlistFragment.Variant = reader.readObject(AsConfigurableProductVariantReader)
}
