/*
 * Wraps an account summary in Nullable, so it matches the optional-summary type that
 * MrpMoneyPaymentOptions reads.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable

object WrapMrpMoneyAccount : (MrpMoneyAccountSummary) -> Nullable<MrpMoneyAccountSummary> {
    override fun invoke(source: MrpMoneyAccountSummary): Nullable<MrpMoneyAccountSummary> = Nullable(source)
}
