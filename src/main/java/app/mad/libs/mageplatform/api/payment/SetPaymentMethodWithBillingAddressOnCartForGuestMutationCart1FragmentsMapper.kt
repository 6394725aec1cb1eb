/*
 * Adapts parsing of Cart1's Fragments holder to Apollo's ResponseFieldMapper interface: map does
 * no reading itself and passes the reader straight to the holder's invoke, so callers that expect
 * a mapper can build it.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationCart1FragmentsMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1.Fragments> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1.Fragments =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1.Fragments.invoke(responseReader)
}
