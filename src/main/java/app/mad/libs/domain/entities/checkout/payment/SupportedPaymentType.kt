/*
 * Maps payment method code strings to a closed set of singleton payment types and gives each one a
 * user-facing label. Each object takes its code from the companion constants.
 * supportedMethodForCode turns an incoming code into a type, and displayName turns a type into
 * text. UNSUPPORTED_METHOD stands in for any code that matches none of the others.
 */
package app.mad.libs.domain.entities.checkout.payment

sealed class SupportedPaymentType(val paymentMethodCode: String) {
    object BankTranser : SupportedPaymentType(CODE_BANKTRANSFER)
    object Ozow : SupportedPaymentType(CODE_OZOW)
    object PayByCash : SupportedPaymentType(CODE_PAYBYCASH)
    object Cybersource : SupportedPaymentType(CODE_VAIMO_CYBS)
    object MrpMoney : SupportedPaymentType(CODE_ACCOUNT)
    object Free : SupportedPaymentType(CODE_FREE)
    object UNSUPPORTED_METHOD : SupportedPaymentType("Unsupported")

    /**
     * The when needs no else branch because the class is sealed, so adding a new object without a
     * label here fails to compile.
     */
    fun displayName(): String {
        return when (this) {
            is Ozow -> "Ozow"
            is PayByCash -> "Pay In Store"
            is BankTranser -> "EFT"
            is Cybersource -> "Credit Card"
            is MrpMoney -> "Account"
            is Free -> "Free"
            is UNSUPPORTED_METHOD -> "Unsupported"
        }
    }

    companion object {
        const val CODE_BANKTRANSFER = "banktransfer"
        const val CODE_OZOW = "ozow"
        const val CODE_PAYBYCASH = "paybycash"
        const val CODE_VAIMO_CYBS = "vaimo_cybs_shc"
        const val CODE_ACCOUNT = "account"
        const val CODE_FREE = "free"

        /**
         * Matching is exact and case-sensitive: "ozow" gives Ozow, while "OZOW" gives
         * UNSUPPORTED_METHOD.
         */
        fun supportedMethodForCode(code: String): SupportedPaymentType {
            return when (code) {
                Ozow.paymentMethodCode -> Ozow
                PayByCash.paymentMethodCode -> PayByCash
                BankTranser.paymentMethodCode -> BankTranser
                Cybersource.paymentMethodCode -> Cybersource
                MrpMoney.paymentMethodCode -> MrpMoney
                Free.paymentMethodCode -> Free
                else -> UNSUPPORTED_METHOD
            }
        }
    }
}
