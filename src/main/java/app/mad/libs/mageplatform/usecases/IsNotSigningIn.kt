/*
 * Passes every sign-in status except SigningIn, the in-progress state.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object IsNotSigningIn : (SignInStatus) -> Boolean {
    override fun invoke(it: SignInStatus) = it !is SignInStatus.SigningIn
}
