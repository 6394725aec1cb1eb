/*
 * Exposes SetPaymentMethodOnCart parsing as a ResponseFieldMapper: map adds no reading of its own
 * and forwards the reader to that type's invoke, the same call that SetPaymentMethodOnCartReader
 * makes as a function object.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetPaymentMethodOnCartMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart.invoke(responseReader)
}
