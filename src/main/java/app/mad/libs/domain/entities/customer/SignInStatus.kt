/*
 * Sealed over three singleton states, so a when over sign-in status can be exhaustive.
 */
package app.mad.libs.domain.entities.customer

sealed class SignInStatus {
    object NotSignedIn : SignInStatus()

    object SigningIn : SignInStatus()

    object SignedIn : SignInStatus()
}
