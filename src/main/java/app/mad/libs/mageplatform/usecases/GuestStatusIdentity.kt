/*
 * Returns the sign-in status unchanged, as a pass-through function.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object GuestStatusIdentity : (SignInStatus) -> SignInStatus {
    override fun invoke(status: SignInStatus): SignInStatus = status
}
