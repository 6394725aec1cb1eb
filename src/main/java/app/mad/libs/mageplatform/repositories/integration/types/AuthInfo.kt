/*
 * Models the credentials a login can carry as a sealed set of Facebook, Google and Standard cases,
 * plus an AuthType enum that can be parsed from text.
 */
package app.mad.libs.mageplatform.repositories.integration.types

sealed class AuthInfo {
    enum class AuthType {
        STANDARD,
        FACEBOOK,
        GOOGLE;

        companion object {
            /**
             * Matches only the exact enum names, so the match is case-sensitive: "google", blank
             * or any other text yields null.
             */
            fun fromString(string: String): AuthType? =
                when (string) {
                    STANDARD.toString() -> STANDARD
                    FACEBOOK.toString() -> FACEBOOK
                    GOOGLE.toString() -> GOOGLE
                    else -> null
                }
        }
    }

    class Facebook(val token: String) : AuthInfo()
    class Google(val token: String, val authCode: String) : AuthInfo()
    class Standard(val username: String, val password: String) : AuthInfo()
}
