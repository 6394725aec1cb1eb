/*
 * Builds one Upsell_product1 by passing the reader to its invoke; UpsellProductsReader applies it
 * to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product1
import com.apollographql.apollo.api.internal.ResponseReader

object UpsellProductReader : Function1<ResponseReader, Upsell_product1> {
  override fun invoke(reader: ResponseReader): Upsell_product1 = Upsell_product1.invoke(reader)
}
