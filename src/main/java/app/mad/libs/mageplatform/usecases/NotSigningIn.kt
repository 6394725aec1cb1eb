/*
 * True for every status except SigningIn, so a filter using it drops in-progress sign-ins.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object NotSigningIn : (SignInStatus) -> Boolean {
    override fun invoke(status: SignInStatus): Boolean {
        return status !is SignInStatus.SigningIn
    }
}
