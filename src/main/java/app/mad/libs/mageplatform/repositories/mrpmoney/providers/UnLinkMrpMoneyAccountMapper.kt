/*
 * Interprets the unlink reply, whose payload is a nullable Boolean: null throws the platform
 * unexpected-null error, false throws a plain Exception, and true returns normally.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.UnlinkMrpMoneyAccountMutation

object UnLinkMrpMoneyAccountMapper : (UnlinkMrpMoneyAccountMutation.Data) -> Unit {

    override fun invoke(response: UnlinkMrpMoneyAccountMutation.Data) {
        val unlinkStatus = response.creditAccountUnlinkLink ?: throw PlatformException.UnexpectedNullException

        if (!unlinkStatus) {
            throw Exception("Unlink Mr Price Money account failed.")
        }
    }
}
