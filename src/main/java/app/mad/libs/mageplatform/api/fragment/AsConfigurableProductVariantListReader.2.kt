/*
 * Reads one list element as a Variant object by passing AsConfigurableProductVariantReader to
 * readObject, and returns null for a null element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProductVariantListReader : Function1<ResponseReader.ListItemReader, WishlistFragment.Variant?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Variant? = reader.readObject(
      AsConfigurableProductVariantReader)
}
