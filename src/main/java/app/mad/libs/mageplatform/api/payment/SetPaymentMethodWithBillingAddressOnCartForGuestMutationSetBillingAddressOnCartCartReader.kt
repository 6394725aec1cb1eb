/*
 * Provides a singleton Function1 that builds the Cart1 model from a reader; it makes the same call
 * as Cart1Mapper, but as a function object rather than a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetBillingAddressOnCartCartReader
    : Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1> {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1 =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart1.invoke(reader)
}
