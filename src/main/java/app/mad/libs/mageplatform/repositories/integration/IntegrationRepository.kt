/*
 * Declares how login credentials are exchanged for a customer session token, with one overload
 * each for email and password, Facebook and Google sign-in, and every result delivered as an
 * RxJava Single.
 */
package app.mad.libs.mageplatform.repositories.integration

import app.mad.libs.mageplatform.repositories.integration.types.FacebookLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.GoogleLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.SessionToken
import app.mad.libs.mageplatform.repositories.integration.types.TokenRequest

import io.reactivex.Single

interface IntegrationRepository {

    fun getCustomerToken(tokenRequest: TokenRequest) : Single<SessionToken>

    fun getCustomerToken(request: FacebookLoginRequest) : Single<SessionToken>

    fun getCustomerToken(request: GoogleLoginRequest) : Single<SessionToken>
}
