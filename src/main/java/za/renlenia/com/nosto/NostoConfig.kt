/*
 * Groups the Nosto base URL and auth token in one value.
 */
package za.renlenia.com.nosto

data class NostoConfig(
    val baseUrl: String,
    val authToken: String
)
