/*
 * Builds an OrderFragment.Billing_address from a response reader by handing the reader straight to
 * its constructor, with no other work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Billing_addressMapper : ResponseFieldMapper<OrderFragment.Billing_address> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Billing_address {
    return OrderFragment.Billing_address(responseReader)
  }
}
