/*
 * Immutable value object that bundles the payment request fields, with structural equality and
 * copy() generated by the data class.
 */
package app.mad.libs.domain.entities.payinstore

/**
 * Every field is required and non-null, and amount is a Double.
 */
data class ProcessScanToPayPaymentInput(
    val posReference: String,
    val mid: String,
    val amount: Double,
    val currencyCode: String,
    val merchantReferenceCode: String,
    val clientReferenceCode: String,
    val clientApplication: String,
    val clientApplicationVersion: String,
    val subscriptionId: String,
    val mrpAppVersion: String,
    val phoneManufacturer: String,
    val phoneModel: String,
    val phoneOS: String,
    val paymentType: DigitalPayment
)
