/*
 * Contract for app settings and session state: auth token and expiry, the cached customer, saved
 * login details, guest carts and recent searches per division, biometric login data, and
 * rate-limit and version values. LocalSettingsProvider implements it. Callers use clearToken to
 * end a session and clearCredentials to forget the user as well.
 */
package app.mad.libs.mageplatform.repositories.settings

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.integration.types.AuthInfo
import org.threeten.bp.ZonedDateTime

interface SettingsRepository {
    var versionNumber: String?
    var rateLimitCallsPerMinute: Int?
    var rateLimitMaxSdk: Int?
    var pushToken: String?
    var showRateLimitWarningFunc: (() -> Unit)?
    fun showRateLimitWarning()
    var token: String?
    var expiry: ZonedDateTime?
    var customer: Customer?
    fun clearToken()
    fun getGuestCartId(division: Division): String?
    fun setGuestCartId(cartId: String, division: Division)
    fun clearGuestCartId(division: Division)
    fun addRecentSearch(division: Division, search: String)
    fun getRecentSearches(division: Division): List<String>
    var authInfo: AuthInfo?
    fun clearCredentials()
    var biometrics: BiometricLoginDetails?
    var biometricsEnabled: Boolean?
}
