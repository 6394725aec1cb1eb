/*
 * Predicate that ignores the pair's string and is true only when the status is SignedIn.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.SignInStatus

object IsSignedIn : (Pair<String, SignInStatus>) -> Boolean {
    override fun invoke(state: Pair<String, SignInStatus>): Boolean = state.second == SignInStatus.SignedIn
}
