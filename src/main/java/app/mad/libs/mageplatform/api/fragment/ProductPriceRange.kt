/*
 * Exposes ProductFragment.Price_range.invoke as a Function1 object that turns a ResponseReader
 * into a Price_range value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPriceRange : Function1<ResponseReader, ProductFragment.Price_range> {
  override fun invoke(reader: ResponseReader): ProductFragment.Price_range = ProductFragment.Price_range.invoke(reader)
}
