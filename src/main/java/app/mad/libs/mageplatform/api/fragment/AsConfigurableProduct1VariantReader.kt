/*
 * Builds a SharedWishlistFragment.Variant1 from an object reader;
 * AsConfigurableProduct1VariantListReader calls it once per list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProduct1VariantReader : Function1<ResponseReader, SharedWishlistFragment.Variant1> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Variant1 = SharedWishlistFragment.Variant1.invoke(reader)
}
