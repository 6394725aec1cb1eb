/*
 * Maps a reader to the mutation's top-level Data by delegating to Data's invoke;
 * DataResponseFieldMapper makes the identical call, so the two classes can stand in for each
 * other.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationDataMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data.invoke(responseReader)
}
