/*
 * Turns any error into a Nullable holding null in place of an account summary.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable

internal object EmptySummaryOnError : (Throwable) -> Nullable<MrpMoneyAccountSummary> {
	override fun invoke(it: Throwable): Nullable<MrpMoneyAccountSummary> = Nullable(null)
}
