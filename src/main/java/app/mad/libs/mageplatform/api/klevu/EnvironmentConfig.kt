/*
 * Holds one environment's Klevu store settings; the store list may be null.
 */
package app.mad.libs.mageplatform.api.klevu

data class EnvironmentConfig(
    val stores: List<KlevuStoreConfig>?
)
