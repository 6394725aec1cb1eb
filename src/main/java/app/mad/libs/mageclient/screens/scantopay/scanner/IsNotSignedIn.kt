/*
 * Predicate that ignores the pair's string and is true for any status except SignedIn.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.SignInStatus

object IsNotSignedIn : (Pair<String, SignInStatus>) -> Boolean {
    override fun invoke(state: Pair<String, SignInStatus>): Boolean = state.second != SignInStatus.SignedIn
}
