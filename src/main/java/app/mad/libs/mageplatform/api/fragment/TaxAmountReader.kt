/*
 * Reader function for OrderFragment.Amount1 that delegates to Amount1.invoke with the given
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TaxAmountReader : Function1<ResponseReader, OrderFragment.Amount1> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Amount1 =
      OrderFragment.Amount1.invoke(reader)
}
