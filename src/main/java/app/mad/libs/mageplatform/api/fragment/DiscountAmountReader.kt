/*
 * Function object that builds an OrderFragment.Amount by passing the given reader to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DiscountAmountReader : Function1<ResponseReader, OrderFragment.Amount> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Amount =
      OrderFragment.Amount(reader)
}
