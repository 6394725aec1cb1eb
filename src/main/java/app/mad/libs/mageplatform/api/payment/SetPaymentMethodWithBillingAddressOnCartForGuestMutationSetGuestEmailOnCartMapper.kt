/*
 * Exposes SetGuestEmailOnCart parsing as a ResponseFieldMapper: map adds no reading of its own and
 * forwards the reader to that type's invoke, the same call SetGuestEmailOnCartReader makes.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetGuestEmailOnCartMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart.invoke(responseReader)
}
