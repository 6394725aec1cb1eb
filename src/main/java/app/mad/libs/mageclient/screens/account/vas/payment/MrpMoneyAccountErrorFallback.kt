/*
 * Turns any error from loading the account summary into an empty Nullable and discards the
 * Throwable.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable

object MrpMoneyAccountErrorFallback : (Throwable) -> (Nullable<MrpMoneyAccountSummary>) {
    override fun invoke(it: Throwable) = Nullable<MrpMoneyAccountSummary>(null)
}
