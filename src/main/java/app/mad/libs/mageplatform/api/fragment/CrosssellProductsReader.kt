/*
 * Reads one list element as an object and delegates its fields to CrosssellProductReader, so each
 * call yields one Crosssell_product1 per list item.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product1
import com.apollographql.apollo.api.internal.ResponseReader

object CrosssellProductsReader : Function1<ResponseReader.ListItemReader, Crosssell_product1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Crosssell_product1 = reader.readObject(CrosssellProductReader)
}
