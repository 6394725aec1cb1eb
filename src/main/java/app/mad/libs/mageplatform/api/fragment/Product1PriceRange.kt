/*
 * Exposes ProductFragment.Price_range1.invoke as a Function1 object that turns a ResponseReader
 * into a Price_range1 value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product1PriceRange : Function1<ResponseReader, ProductFragment.Price_range1> {
  override fun invoke(reader: ResponseReader): ProductFragment.Price_range1 = ProductFragment.Price_range1.invoke(reader)
}
