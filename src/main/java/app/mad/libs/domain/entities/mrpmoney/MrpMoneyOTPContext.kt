/*
 * A closed set of three singleton contexts, so a `when` over them can be exhaustive.
 */
package app.mad.libs.domain.entities.mrpmoney

sealed class MrpMoneyOTPContext {
    object Account : MrpMoneyOTPContext()
    object Checkout : MrpMoneyOTPContext()
    object ScanToPay : MrpMoneyOTPContext()
}
