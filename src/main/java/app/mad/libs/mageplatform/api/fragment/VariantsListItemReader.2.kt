/*
 * Reads one element of a Variant1 list: readObject supplies a nested ResponseReader for the
 * element, and VariantItemReader builds it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantsListItemReader : Function1<ResponseReader.ListItemReader,
    ProductFragment.Variant1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Variant1 =
      reader.readObject<ProductFragment.Variant1> {
    VariantItemReader.invoke(it)
  }
}
