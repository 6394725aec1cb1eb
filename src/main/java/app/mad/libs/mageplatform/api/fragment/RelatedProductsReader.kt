/*
 * Reads one list element as an object and lets RelatedProductReader build the Related_product1
 * from its fields.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product1
import com.apollographql.apollo.api.internal.ResponseReader

object RelatedProductsReader : Function1<ResponseReader.ListItemReader, Related_product1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Related_product1 = reader.readObject(RelatedProductReader)
}
