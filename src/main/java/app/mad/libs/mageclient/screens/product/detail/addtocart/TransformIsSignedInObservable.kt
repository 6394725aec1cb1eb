/*
 * Reduces a sign-in status to true only for SignedIn, and to false for any other status.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.customer.SignInStatus

internal object TransformIsSignedInObservable : (SignInStatus) -> Boolean {
    override fun invoke(it: SignInStatus): Boolean = it == SignInStatus.SignedIn
}
