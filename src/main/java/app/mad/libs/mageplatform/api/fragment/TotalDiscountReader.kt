/*
 * Wraps Discount.invoke as a function object; TotalDiscountsItemReader passes it to readObject to
 * read each discount.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Discount
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalDiscountReader : Function1<ResponseReader, Discount> {
  override fun invoke(reader: ResponseReader): Discount = Discount.invoke(reader)
}
