/*
 * Turns the data of a set-payment-method mutation into a domain Payment. Being a function object,
 * it can be passed wherever a mapper from that data to Payment is expected.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetPaymentMethodMapper : (SetPaymentMethodOnCartMutation.Data) -> Payment {

  override fun invoke(data: SetPaymentMethodOnCartMutation.Data): Payment {
    // A null anywhere in the chain from setPaymentMethodOnCart down to paymentFragment throws
    // ResponseDecodingFailed rather than returning a partial result.
    return data.setPaymentMethodOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
