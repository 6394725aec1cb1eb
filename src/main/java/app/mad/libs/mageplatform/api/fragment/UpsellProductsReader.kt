/*
 * Reads one list element as an object and lets UpsellProductReader build the Upsell_product1 from
 * its fields.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product1
import com.apollographql.apollo.api.internal.ResponseReader

object UpsellProductsReader : Function1<ResponseReader.ListItemReader, Upsell_product1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Upsell_product1 = reader.readObject(UpsellProductReader)
}
