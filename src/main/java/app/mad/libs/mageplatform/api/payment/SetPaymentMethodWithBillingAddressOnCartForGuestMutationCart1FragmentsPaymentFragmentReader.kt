/*
 * Wraps PaymentFragment's invoke as a singleton Function1, usable wherever a function from
 * ResponseReader to PaymentFragment is expected; it adds no parsing of its own.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationCart1FragmentsPaymentFragmentReader
    : Function1<ResponseReader, PaymentFragment> {
  public override operator fun invoke(reader: ResponseReader): PaymentFragment =
      PaymentFragment.invoke(reader)
}
