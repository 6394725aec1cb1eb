/*
 * Provides a singleton Function1 that builds the Cart2 model from a reader; it makes the same call
 * as Cart2Mapper, but as a function object rather than a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetGuestEmailOnCartCartReader
    : Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2> {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2 =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart2.invoke(reader)
}
