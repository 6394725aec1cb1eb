/*
 * Reads one list element as a Variant1 object by passing AsConfigurableProduct1VariantReader to
 * readObject, and returns null for a null element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProduct1VariantListReader : Function1<ResponseReader.ListItemReader, WishlistFragment.Variant1?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Variant1? = reader.readObject(
      AsConfigurableProduct1VariantReader)
}
