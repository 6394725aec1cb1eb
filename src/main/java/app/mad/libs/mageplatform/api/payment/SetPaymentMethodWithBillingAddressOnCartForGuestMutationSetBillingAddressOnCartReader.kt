/*
 * Provides a singleton Function1 that builds SetBillingAddressOnCart from a reader by calling that
 * type's invoke, matching what SetBillingAddressOnCartMapper returns, in function rather than
 * mapper form.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetBillingAddressOnCartReader
    : Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetBillingAddressOnCart> {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetBillingAddressOnCart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetBillingAddressOnCart.invoke(reader)
}
