/*
 * Reads one Crosssell_product4 per list element: each ListItemReader item is read as a nested
 * object and built by AsBundleCrosssellProductReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product4

internal object AsBundleCrosssellProductsReader :
    Function1<ResponseReader.ListItemReader, Crosssell_product4> {
  override fun invoke(reader: ResponseReader.ListItemReader): Crosssell_product4 =
      reader.readObject<Crosssell_product4>(AsBundleCrosssellProductReader)
}
