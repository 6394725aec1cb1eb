/*
 * Exposes ProductFragment.Upsell_product2.invoke as a singleton Function1 that turns a
 * ResponseReader into an Upsell_product2 object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UpsellProductItemReader : Function1<ResponseReader, ProductFragment.Upsell_product2> {
  override fun invoke(reader: ResponseReader): ProductFragment.Upsell_product2 =
      ProductFragment.Upsell_product2.invoke(reader)
}
