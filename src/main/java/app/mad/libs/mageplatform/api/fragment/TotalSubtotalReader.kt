/*
 * Wraps Subtotal.invoke as a function from ResponseReader to Subtotal, so the parser can be passed
 * as a reader argument.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Subtotal
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalSubtotalReader : Function1<ResponseReader, Subtotal> {
  override fun invoke(reader: ResponseReader): Subtotal = Subtotal.invoke(reader)
}
