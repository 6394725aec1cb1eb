/*
 * Provides a singleton Function1 that builds SetPaymentMethodOnCart from a reader by calling that
 * type's invoke, matching what SetPaymentMethodOnCartMapper returns, in function rather than
 * mapper form.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetPaymentMethodOnCartReader
    : Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart>
    {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetPaymentMethodOnCart.invoke(reader)
}
