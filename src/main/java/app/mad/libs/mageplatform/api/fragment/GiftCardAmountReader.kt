/*
 * Reader function for OrderFragment.Amount2, passing the ResponseReader to Amount2.invoke and
 * returning the built value unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GiftCardAmountReader : Function1<ResponseReader, OrderFragment.Amount2> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Amount2 =
      OrderFragment.Amount2.invoke(reader)
}
