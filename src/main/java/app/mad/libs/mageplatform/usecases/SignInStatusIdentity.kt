/*
 * Identity function on SignInStatus: returns its argument unchanged.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

internal object SignInStatusIdentity : (SignInStatus) -> SignInStatus {
    override fun invoke(it: SignInStatus) = it
}
