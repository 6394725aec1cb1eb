/*
 * Accepts only a step straight from NotSignedIn to SignedIn. SigningIn followed by SignedIn, or
 * any other pair, is rejected.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.mageplatform.extension.PreviousAndCurrent

internal object SignedInTransitionFilter : (PreviousAndCurrent<SignInStatus>) -> Boolean {
    override fun invoke(it: PreviousAndCurrent<SignInStatus>) =
        it.previous == SignInStatus.NotSignedIn && it.current == SignInStatus.SignedIn
}
