/*
 * Exposes ProductFragment.Value1.invoke as a singleton Function1 that turns a ResponseReader into
 * a Value1 object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueItemReader : Function1<ResponseReader, ProductFragment.Value1> {
  override fun invoke(reader: ResponseReader): ProductFragment.Value1 = ProductFragment.Value1.invoke(reader)
}
