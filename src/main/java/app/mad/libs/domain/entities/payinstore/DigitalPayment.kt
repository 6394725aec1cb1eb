/*
 * Closed set of digital payment methods, each a singleton object whose paymentName is a fixed
 * string.
 */
package app.mad.libs.domain.entities.payinstore

sealed class DigitalPayment(val paymentName: String) {
    object Account : DigitalPayment("Account")
    object CreditCard : DigitalPayment("CreditCard")
    object VisaCheckout : DigitalPayment("VisaCheckout")
    object MasterPass : DigitalPayment("MasterPass")
    object Unsupported : DigitalPayment("Unsupported")
}
