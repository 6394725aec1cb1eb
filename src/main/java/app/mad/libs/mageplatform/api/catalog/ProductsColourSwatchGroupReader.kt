/*
 * Builds a Colour_swatch_group from an object reader, and ProductsColourSwatchGroupListReader
 * calls it for each element it reads.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsColourSwatchGroupReader : Function1<ResponseReader,
    CategoryQuery.Colour_swatch_group> {
  override fun invoke(reader: ResponseReader): CategoryQuery.Colour_swatch_group =
      CategoryQuery.Colour_swatch_group.invoke(reader)
}
