/*
 * Function object that builds an OrderFragment.Billing_address by passing the given reader to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BillingAddressReader :
    Function1<ResponseReader, OrderFragment.Billing_address> {
  override operator fun invoke(reader: ResponseReader):
      OrderFragment.Billing_address = OrderFragment.Billing_address(reader)
}
