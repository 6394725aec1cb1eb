package app.mad.libs.mageplatform.api.klevu

/**
 * Klevu configuration for a single store.
 */
data class KlevuStoreConfig(
    val storeCode: String,
    val apiKey: String,
    val cloudSearchUrl: String,
    val analyticsUrl: String
)
