/*
 * Exposes ProductFragment.Description2.invoke as a singleton Function1 that turns a ResponseReader
 * into a Description2 object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DescriptionReader : Function1<ResponseReader, ProductFragment.Description2> {
  override fun invoke(reader: ResponseReader): ProductFragment.Description2 =
      ProductFragment.Description2.invoke(reader)
}
