/*
 * Wraps Total_shipping.invoke as a function object; TotalShippingFieldMapper performs the same
 * parse through the mapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Total_shipping
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalTotalShippingReader : Function1<ResponseReader, Total_shipping> {
  override fun invoke(reader: ResponseReader): Total_shipping = Total_shipping.invoke(reader)
}
