/*
 * Pairs a method code with its title and derives the supported type from the code.
 */
package app.mad.libs.domain.entities.checkout.payment

data class PaymentMethod(
    val code: String,
    val title: String
) {
    /**
     * Declared in the body, so it is set once at construction and ignored by equals, hashCode and
     * copy.
     */
    val supportedPaymentType: SupportedPaymentType = SupportedPaymentType.supportedMethodForCode(code)
}
