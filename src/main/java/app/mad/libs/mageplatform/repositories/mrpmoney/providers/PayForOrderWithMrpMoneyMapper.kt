package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.money.MrpMoneyPayForOrderMutation

/**
 * Never throws: a missing payment result also maps to false.
 */
object PayForOrderWithMrpMoneyMapper : (MrpMoneyPayForOrderMutation.Data) -> Boolean {

    // The payment counts as successful only when the status message is "SC200".
    override fun invoke(it: MrpMoneyPayForOrderMutation.Data): Boolean =
        it.creditAccountAuthenticateProcessAccountPayment?.statusMessage == "SC200"
    
}
