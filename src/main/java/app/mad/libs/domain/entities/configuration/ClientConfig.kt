/*
 * Holds a client's name, version and service URLs, with debug mode off by default.
 */
package app.mad.libs.domain.entities.configuration

data class ClientConfig(
    val name: String,
    val version: String,
    val baseURL: String,
    val termsURL: String,
    val privacyURL: String,
    val isDebugMode: Boolean = false
)
