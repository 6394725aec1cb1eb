package app.mad.libs.domain.entities.mrpmoney

/**
 * Two instances with the same account and identity numbers count as one customer, whatever their
 * link state.
 */
data class MrpMoneyCustomerDetails(
    val accountNumber: String,
    val identityNumber: String,
    val isMrpMoneyLinked: Boolean
) {
    // Equality ignores the linked flag and only compares the identifying fields
    override fun equals(other: Any?): Boolean {
        val obj = other as? MrpMoneyCustomerDetails ?: return false
        return obj.accountNumber == this.accountNumber && obj.identityNumber == this.identityNumber
    }

    override fun hashCode(): Int = 31 * accountNumber.hashCode() + identityNumber.hashCode()
}
