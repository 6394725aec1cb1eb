/*
 * Sealed set of two singleton social sign-in providers, Google and Facebook.
 */
package app.mad.libs.domain.entities.customer

sealed class SocialLoginService {
    object Google : SocialLoginService()

    object Facebook : SocialLoginService()
}
