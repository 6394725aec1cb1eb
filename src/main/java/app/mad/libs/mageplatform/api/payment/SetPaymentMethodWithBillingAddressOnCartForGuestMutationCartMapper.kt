/*
 * Exposes Cart parsing as a ResponseFieldMapper: map reads nothing itself and hands the same
 * reader to Cart's invoke, so what is read and how missing fields are handled follow that method.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationCartMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart.invoke(responseReader)
}
