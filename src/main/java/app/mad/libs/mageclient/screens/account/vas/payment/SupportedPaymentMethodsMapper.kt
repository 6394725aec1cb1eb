/*
 * Builds a fixed list of three supported payments, always in the order Ozow EFT, new card, then
 * MrpMoney. Only the MrpMoney entry depends on the input, taking its account number and balance
 * from the optional account summary.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

object SupportedPaymentMethodsMapper :
        (Nullable<MrpMoneyAccountSummary>) -> List<SupportedPayment> {
    override fun invoke(accountNullable: Nullable<MrpMoneyAccountSummary>): List<SupportedPayment> {
        return listOf(
            SupportedPayment.OzowInstantEft(PaymentMethod("ozow", "Ozow instant eft")),
            SupportedPayment.NewCard(PaymentMethod("vaimo_cybs_shc", "Pay with new card.")),
            SupportedPayment.MrpMoney(
                PaymentMethod("account", "Pay with Mrp Money account"),
                true,
                accountNullable.value?.accountNumber ?: "",
                accountNullable.value?.currentBalance?.toFloat() ?: 0f
            )
        )
    }
}
