/*
 * Implements SettingsRepository on top of a key-value SettingsProvider. It turns typed values such
 * as dates, customers, auth details and search lists into the strings and booleans the store
 * holds. Most properties read straight from the store on each get, and their setters write only
 * when given a non-null value, so erasing goes through clearToken, clearCredentials or
 * clearGuestCartId. Expiry and recent searches keep an in-memory copy alongside the store.
 * Version, rate-limit values and the warning callback live only in companion fields shared by
 * every instance for the life of the process.
 */
package app.mad.libs.mageplatform.repositories.settings

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.integration.types.AuthInfo
import app.mad.libs.mageplatform.repositories.integration.types.AuthInfo.AuthType
import com.google.gson.Gson
import com.pushwoosh.Pushwoosh
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class LocalSettingsProvider @Inject constructor(
    private val settingsProvider: SettingsProvider,
) : SettingsRepository {
    /**
     * These values are never written to the store: every LocalSettingsProvider instance reads and
     * writes the same ones, and they start as null after each launch.
     */
    companion object {
        var versionNumberString: String? = null
        var rateLimitCallsPerMinuteLocal: Int? = null
        var rateLimitMaxSdkLocal: Int? = null
        var showRateLimitWarningFuncLocal: ((() -> Unit)?) = null
    }

    /**
     * Prefers the in-memory copy, then parses the stored text written by ZonedDateTime.toString. A
     * missing or empty stored string yields null.
     */
    override var expiry: ZonedDateTime?
        get() = cachedExpiry ?: settingsProvider.getString(SettingsKey.EXPIRY)
            ?.takeUnless { it.isEmpty() }?.let { ZonedDateTime.parse(it) }
        set(value) {
            // Null is ignored, so this never erases an expiry; clearToken and clearCredentials do
            // that and also drop the cache.
            value?.let {
                cachedExpiry = it
                settingsProvider.setString(SettingsKey.EXPIRY, it.toString())
            }
        }

    /**
     * Filled only by the expiry setter and reset by the two clear methods; a value read from the
     * store is not copied here.
     */
    private var cachedExpiry: ZonedDateTime? = null

    /**
     * Stored as Gson JSON, with a fresh Gson built on each get and set.
     */
    override var customer: Customer?
        get() = settingsProvider.getString(SettingsKey.CUSTOMER)?.let {
            Gson().fromJson(it, Customer::class.java)
        }
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.CUSTOMER, Gson().toJson(it))
            }
        }

    /**
     * The private credential fields below share one pattern: read the raw string, and write only
     * non-null values. Within this class they are used only by authInfo.
     */
    private var username: String?
        get() = settingsProvider.getString(SettingsKey.USERNAME)
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.USERNAME, it)
            }
        }

    private var password: String?
        get() = settingsProvider.getString(SettingsKey.PASSWORD)
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.PASSWORD, it)
            }
        }

    private var socialToken: String?
        get() = settingsProvider.getString(SettingsKey.SOCIAL_TOKEN)
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.SOCIAL_TOKEN, it)
            }
        }

    private var socialAuthCode: String?
        get() = settingsProvider.getString(SettingsKey.SOCIAL_AUTH_CODE)
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.SOCIAL_AUTH_CODE, it)
            }
        }

    /**
     * Stored as the enum constant's name. An empty string counts as unset, and valueOf on a name
     * that matches no constant throws IllegalArgumentException.
     */
    private var authType: AuthType?
        get() = settingsProvider.getString(SettingsKey.AUTH_TYPE)?.takeUnless { it.isEmpty() }
            ?.let { AuthType.valueOf(it) }
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.AUTH_TYPE, it.toString())
            }
        }

    override var token: String?
        get() = settingsProvider.getString(SettingsKey.TOKEN)
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.TOKEN, it)
            }
        }

    /**
     * Not kept in the settings store: reads and writes go to the Pushwoosh SDK's user id.
     */
    override var pushToken: String?
        get() = Pushwoosh.getInstance().userId
        set(value) {
            value?.let {
                Pushwoosh.getInstance().userId = value
            }
        }

    /**
     * Leaves the login details in place, so authInfo can still rebuild credentials after the
     * session token is dropped.
     */
    override fun clearToken() {
        settingsProvider.clear(SettingsKey.TOKEN)
        settingsProvider.clear(SettingsKey.EXPIRY)
        cachedExpiry = null
    }

    /**
     * Each division has its own key, so guest carts for different divisions never overwrite each
     * other.
     */
    override fun getGuestCartId(division: Division) =
        settingsProvider.getString(SettingsKey.GUEST_CART(division))

    override fun setGuestCartId(cartId: String, division: Division) {
        settingsProvider.setString(SettingsKey.GUEST_CART(division), cartId)
    }

    override fun clearGuestCartId(division: Division) {
        settingsProvider.clear(SettingsKey.GUEST_CART(division))
    }

    /**
     * Chooses the AuthInfo variant from the stored authType. Standard needs both username and
     * password non-empty. Google needs both social values non-null, so empty strings pass.
     * Facebook needs only the token. Any missing part, or an unset type, gives null.
     */
    override var authInfo: AuthInfo?
        get() = when (authType) {
            AuthType.STANDARD -> if (
                !username.isNullOrEmpty() && !password.isNullOrEmpty()
            ) {
                AuthInfo.Standard(username!!, password!!)
            } else null
            AuthType.FACEBOOK -> socialToken?.let { AuthInfo.Facebook(it) }
            AuthType.GOOGLE -> if (
                socialToken != null && socialAuthCode != null
            ) {
                AuthInfo.Google(socialToken!!, socialAuthCode!!)
            } else null
            else -> null
        }
        set(value) {
            // Writes the parts first and the type last. Fields that belong to other variants are
            // not removed: switching from Google to Facebook leaves the old auth code stored. Null
            // or any other subtype changes nothing.
            when (value) {
                is AuthInfo.Standard -> {
                    username = value.username
                    password = value.password
                    authType = AuthType.STANDARD
                }

                is AuthInfo.Facebook -> {
                    socialToken = value.token
                    authType = AuthType.FACEBOOK
                }

                is AuthInfo.Google -> {
                    socialToken = value.token
                    socialAuthCode = value.authCode
                    authType = AuthType.GOOGLE
                }

                else -> {
                    /* No - op */
                }
            }
        }

    /**
     * Memory only, via the companion field, so it is null after each launch until set.
     */
    override var versionNumber: String?
        get() = versionNumberString
        set(value) {
            versionNumberString = value
        }

    /**
     * Stored as one colon-joined string. An empty stored value splits into a single empty entry,
     * which getRecentSearches filters out.
     */
    private fun searchesForDivision(division: Division): List<String> =
        settingsProvider.getString(SettingsKey.RECENT_SEARCHES(division))?.split(":") ?: emptyList()

    /**
     * Per-division cache of the search lists, filled on the first read or on an add.
     */
    private val searches = mutableMapOf<Division, List<String>>()

    override fun addRecentSearch(division: Division, search: String) {
        // The store is read on every add, because getOrDefault evaluates its default before
        // checking the map.
        val divisionSearches = searches.getOrDefault(division, searchesForDivision(division))
        // Newest first, with duplicates dropped: with [b, a] stored, adding a gives [a, b, a],
        // then [a, b].
        var newSearches = (listOf(search) + divisionSearches).distinct()
        // Keeps at most 100 entries by dropping the oldest from the end.
        if (newSearches.size > 100) {
            newSearches = newSearches.subList(0, 100)
        }
        settingsProvider.setString(
            SettingsKey.RECENT_SEARCHES(division),
            newSearches.joinToString(":")
        )
        // Updates the cache after the write, so later reads skip the store.
        searches[division] = newSearches
    }

    /**
     * Loads from the store once per division, then serves the cached list. Blank entries are
     * removed from what is returned but stay in the cache.
     */
    override fun getRecentSearches(division: Division) = (searches[division] ?: run {
        val divisionSearches = searchesForDivision(division)
        searches[division] = divisionSearches
        divisionSearches
    }).filter { it.isNotBlank() }

    /**
     * Like versionNumber, the rate-limit values live only in the shared companion fields.
     */
    override var rateLimitCallsPerMinute: Int?
        get() = rateLimitCallsPerMinuteLocal
        set(value) {
            rateLimitCallsPerMinuteLocal = value
        }

    override var rateLimitMaxSdk: Int?
        get() = rateLimitMaxSdkLocal
        set(value) {
            rateLimitMaxSdkLocal = value
        }

    // The getter hands back a no-op; the stored callback is only run by showRateLimitWarning.
    override var showRateLimitWarningFunc: (() -> Unit)?
        get() = {}
        set(value) {
            showRateLimitWarningFuncLocal = value
        }

    /**
     * Does nothing if no callback has been set; the callback is shared by all instances.
     */
    override fun showRateLimitWarning() {
        showRateLimitWarningFuncLocal?.invoke()
    }

    /**
     * Returns details only when both fingerprint entries exist; empty strings still count as
     * present.
     */
    override var biometrics: BiometricLoginDetails?
        get() {
            val username = settingsProvider.getString(SettingsKey.FINGERPRINT_USERNAME_KEY)
            val password = settingsProvider.getString(SettingsKey.FINGERPRINT_PASSWORD_KEY)
            return if (username != null && password != null) {
                BiometricLoginDetails(
                    username,
                    password
                )
            } else null
        }
        set(value) {
            value?.let {
                settingsProvider.setString(SettingsKey.FINGERPRINT_USERNAME_KEY, it.username)
                settingsProvider.setString(SettingsKey.FINGERPRINT_PASSWORD_KEY, it.password)
            }
        }

    override var biometricsEnabled: Boolean?
        get() {
            return settingsProvider.getBoolean(SettingsKey.FINGERPRINT_SCANNING_ENABLED)
        }
        set(value) {
            // Unlike the other setters, a null here removes the stored flag instead of being
            // ignored.
            value?.let {
                settingsProvider.setBoolean(
                    SettingsKey.FINGERPRINT_SCANNING_ENABLED,
                    it
                )
            } ?: settingsProvider.clear(SettingsKey.FINGERPRINT_SCANNING_ENABLED)
        }

    /**
     * Ends the whole login: customer, token, expiry and every auth field go, along with the expiry
     * cache. Biometric entries, guest carts and recent searches are kept.
     */
    override fun clearCredentials() {
        settingsProvider.clear(SettingsKey.CUSTOMER)
        settingsProvider.clear(SettingsKey.USERNAME)
        settingsProvider.clear(SettingsKey.PASSWORD)
        settingsProvider.clear(SettingsKey.TOKEN)
        settingsProvider.clear(SettingsKey.EXPIRY)
        settingsProvider.clear(SettingsKey.AUTH_TYPE)
        settingsProvider.clear(SettingsKey.SOCIAL_AUTH_CODE)
        settingsProvider.clear(SettingsKey.SOCIAL_TOKEN)
        cachedExpiry = null
    }
}
