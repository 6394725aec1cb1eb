/*
 * Exposes Cart2 parsing as a ResponseFieldMapper: map reads nothing itself and hands the same
 * reader to Cart2's invoke, so what is read and how missing fields are handled follow that method.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationCart2Mapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2 =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2.invoke(responseReader)
}
