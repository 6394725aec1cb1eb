/*
 * Exposes ProductFragment.Related_product2.invoke as a singleton Function1 that turns a
 * ResponseReader into a Related_product2 object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedProductItemReader : Function1<ResponseReader, ProductFragment.Related_product2> {
  override fun invoke(reader: ResponseReader): ProductFragment.Related_product2 =
      ProductFragment.Related_product2.invoke(reader)
}
