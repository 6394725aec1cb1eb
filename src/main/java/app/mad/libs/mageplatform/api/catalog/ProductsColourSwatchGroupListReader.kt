/*
 * Reads one Colour_swatch_group list element. readObject opens the nested object, and
 * ProductsColourSwatchGroupReader builds the value.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsColourSwatchGroupListReader : Function1<ResponseReader.ListItemReader,
    CategoryQuery.Colour_swatch_group> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Colour_swatch_group =
      reader.readObject(ProductsColourSwatchGroupReader)
}
