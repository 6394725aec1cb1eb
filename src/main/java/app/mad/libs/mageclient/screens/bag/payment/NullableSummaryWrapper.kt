/*
 * Wraps an account summary in Nullable, giving the same type that EmptySummaryOnError returns for
 * errors.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable

internal object NullableSummaryWrapper : (MrpMoneyAccountSummary) -> Nullable<MrpMoneyAccountSummary> {
	override fun invoke(it: MrpMoneyAccountSummary): Nullable<MrpMoneyAccountSummary> = Nullable(it)

}
