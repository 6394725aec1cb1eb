package app.mad.libs.domain.entities.mrpmoney

/**
 * Class to represent Account Summary details for MRPMoney account
 */
class MrpMoneyAccountSummary constructor(
        val accountNumber: String? = null,
        val customerName: String? = null,
        val activeInsurancePlans: List<String>? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val addressLine3: String? = null,
        val postalCode: String? = null,
        val currentBalance: Double? = null,
        val creditAvailable: Double? = null,
        val arrearsAmount: Double? = null,
        val dueThisMonth: Double? = null,
        val accountMessage: String? = null
)
