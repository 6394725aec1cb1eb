/*
 * Exposes Cart1 parsing as a ResponseFieldMapper: map reads nothing itself and hands the same
 * reader to Cart1's invoke, so what is read and how missing fields are handled follow that method.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationCart1Mapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1 =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1.invoke(responseReader)
}
