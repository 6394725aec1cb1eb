/*
 * Reads one element of a payment method list as a nested object, delegating its construction to
 * PaymentMethodReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentMethodListItemReader :
    Function1<ResponseReader.ListItemReader, OrderFragment.Payment_method> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      OrderFragment.Payment_method = reader.readObject<OrderFragment.Payment_method>(PaymentMethodReader)
}
