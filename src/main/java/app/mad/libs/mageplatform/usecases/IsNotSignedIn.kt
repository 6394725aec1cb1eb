/*
 * True only when the status is the NotSignedIn case. Every other status gives false.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object IsNotSignedIn : (SignInStatus) -> Boolean {
    override fun invoke(status: SignInStatus): Boolean {
        return status is SignInStatus.NotSignedIn
    }
}
