/*
 * Wraps ShippingFragment's invoke as a singleton Function1, usable wherever a function from
 * ResponseReader to ShippingFragment is expected; it adds no parsing of its own.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.ShippingFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SetPaymentMethodWithBillingAddressOnCartForGuestMutationCart1FragmentsShippingFragmentReader
    : Function1<ResponseReader, ShippingFragment> {
  public override operator fun invoke(reader: ResponseReader): ShippingFragment =
      ShippingFragment.invoke(reader)
}
