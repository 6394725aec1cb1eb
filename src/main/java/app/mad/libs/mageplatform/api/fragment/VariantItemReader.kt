/*
 * Exposes ProductFragment.Variant1.invoke as a singleton Function1 that turns a ResponseReader
 * into a Variant1 object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantItemReader : Function1<ResponseReader, ProductFragment.Variant1> {
  override fun invoke(reader: ResponseReader): ProductFragment.Variant1 =
      ProductFragment.Variant1.invoke(reader)
}
