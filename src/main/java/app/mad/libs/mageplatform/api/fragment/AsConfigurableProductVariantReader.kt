/*
 * Builds a SharedWishlistFragment.Variant from an object reader;
 * AsConfigurableProductVariantListReader calls it once per list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProductVariantReader : Function1<ResponseReader, SharedWishlistFragment.Variant> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Variant = SharedWishlistFragment.Variant.invoke(reader)
}
