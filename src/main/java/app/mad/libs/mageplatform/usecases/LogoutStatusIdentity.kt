/*
 * Returns the sign-in status unchanged, the same pass-through as GuestStatusIdentity.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object LogoutStatusIdentity : (SignInStatus) -> SignInStatus {
    override fun invoke(status: SignInStatus): SignInStatus = status
}
