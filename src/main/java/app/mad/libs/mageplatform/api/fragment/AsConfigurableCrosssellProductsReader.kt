/*
 * Reads one Crosssell_product2 per list element: each ListItemReader item is read as a nested
 * object and built by AsConfigurableCrosssellProductReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product2

internal object AsConfigurableCrosssellProductsReader :
    Function1<ResponseReader.ListItemReader, Crosssell_product2> {
  override fun invoke(reader: ResponseReader.ListItemReader): Crosssell_product2 =
      reader.readObject<Crosssell_product2>(AsConfigurableCrosssellProductReader)
}
