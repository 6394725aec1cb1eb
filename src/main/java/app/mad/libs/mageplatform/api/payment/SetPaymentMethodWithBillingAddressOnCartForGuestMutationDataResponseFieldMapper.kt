/*
 * Maps a reader to the mutation's top-level Data by delegating to Data's invoke; DataMapper makes
 * the identical call, so either class can be handed to code that expects this mapper type.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationDataResponseFieldMapper :
    ResponseFieldMapper<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data> {
  public override fun map(responseReader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data.invoke(responseReader)
}
