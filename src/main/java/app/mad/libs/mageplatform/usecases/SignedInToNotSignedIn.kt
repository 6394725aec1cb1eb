/*
 * Detects a sign-out transition. It is true only when the previous status equals SignedIn and the
 * current status equals NotSignedIn.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.mageplatform.extension.PreviousAndCurrent

internal object SignedInToNotSignedIn : (PreviousAndCurrent<SignInStatus>) -> Boolean {
    override fun invoke(signInStatuses: PreviousAndCurrent<SignInStatus>): Boolean {
        var result = false
        // Any other pair, such as NotSignedIn to SignedIn or SignedIn to SigningIn, leaves the
        // result false.
        if (signInStatuses.previous == SignInStatus.SignedIn && signInStatuses.current == SignInStatus.NotSignedIn) {
            result = true
        }
        return result
    }
}
