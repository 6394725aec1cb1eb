/*
 * Holds the details of one scan-to-pay OTP step: reference, amount, payment method and an optional
 * saved payment token.
 */
package app.mad.libs.mageclient.screens.bag.state

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken

class ScanToPayOTP(val reference: String, val amount: Double, val paymentMethod: PaymentMethod, val savedPaymentToken: SavedPaymentToken?)
