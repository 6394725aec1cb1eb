/*
 * Performs the same test as IsSignedIn: true only for SignedIn, and the string is ignored.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.SignInStatus

object IsSignedInCheck : (Pair<String, SignInStatus>) -> Boolean {
    override fun invoke(state: Pair<String, SignInStatus>): Boolean = state.second == SignInStatus.SignedIn
}
