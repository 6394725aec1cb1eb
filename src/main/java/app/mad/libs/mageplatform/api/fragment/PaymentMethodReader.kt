/*
 * Function object that builds an OrderFragment.Payment_method from a reader;
 * PaymentMethodListItemReader calls it for each element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentMethodReader : Function1<ResponseReader, OrderFragment.Payment_method> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Payment_method =
      OrderFragment.Payment_method(reader)
}
