/*
 * Reads one Related_product4 per list element: each ListItemReader item is read as a nested object
 * and built by AsBundleRelatedProductReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product4

internal object AsBundleRelatedProductsReader :
    Function1<ResponseReader.ListItemReader, Related_product4> {
  override fun invoke(reader: ResponseReader.ListItemReader): Related_product4 =
      reader.readObject<Related_product4>(AsBundleRelatedProductReader)
}
