/*
 * Provides a singleton Function1 that builds the Cart model from a reader; it makes the same call
 * as CartMapper, but as a function object rather than a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetPaymentMethodOnCartCartReader
    : Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart> {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Cart.invoke(reader)
}
