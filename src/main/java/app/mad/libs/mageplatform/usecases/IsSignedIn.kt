/*
 * True only when the status is the SignedIn case, and false for any other.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object IsSignedIn : (SignInStatus) -> Boolean {
    override fun invoke(status: SignInStatus): Boolean {
        return status is SignInStatus.SignedIn
    }

}
