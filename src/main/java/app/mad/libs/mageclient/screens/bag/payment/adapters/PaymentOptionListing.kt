/*
 * Lists the row kinds of a payment options list: a heading with header and subheader text, a
 * divider, or one supported payment.
 */
package app.mad.libs.mageclient.screens.bag.payment.adapters

import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

sealed class PaymentOptionListing {
    data class Heading(val headerText: String, val subheaderText: String) : PaymentOptionListing()
    object Divider : PaymentOptionListing()
    data class PaymentOption(val supportedPayment: SupportedPayment) : PaymentOptionListing()
}
