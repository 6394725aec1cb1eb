/*
 * Wraps Upsell_product4.invoke as the single-object reader that AsBundleUpsellProductsReader
 * applies to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product4

internal object AsBundleUpsellProductReader : Function1<ResponseReader, Upsell_product4> {
  override fun invoke(reader: ResponseReader): Upsell_product4 = Upsell_product4.invoke(reader)
}
