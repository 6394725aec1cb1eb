/*
 * Provides a singleton Function1 that builds SetGuestEmailOnCart from a reader by calling that
 * type's invoke, matching what SetGuestEmailOnCartMapper returns, in function rather than mapper
 * form.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationSetGuestEmailOnCartReader :
    Function1<ResponseReader, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart>
    {
  public override operator fun invoke(reader: ResponseReader):
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart =
      SetPaymentMethodWithBillingAddressOnCartForGuestMutation.SetGuestEmailOnCart.invoke(reader)
}
