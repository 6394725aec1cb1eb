/*
 * Holds one store's settings in an immutable value: base, store and share URLs, division,
 * environment, and the Nosto, Klevu and Visenze client configs.
 */
package app.mad.libs.mageplatform

import app.mad.libs.domain.entities.configuration.Environment
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.api.klevu.KlevuStoreConfig
import za.com.renlenia.visenzeclient.visenze.VisenzeConfig
import za.renlenia.com.nosto.NostoConfig

/**
 * The root category and shop content ids may be null, and features defaults to null, so callers
 * can omit it.
 */
data class PlatformConfig(
    val baseUrl: String,
    val storeCode: String,
    val shareUrl: String,
    val division: Division,
    val environment: Environment,
    val nostoConfig: NostoConfig,
    val klevuConfig: KlevuStoreConfig,
    val visenzeConfig: VisenzeConfig,
    val rootCategoryId: String?,
    val shopContentId: String?,
    val features: PlatformFeatures? = null
) {
    /**
     * Each flag is a nullable Boolean, so unset (null) differs from false; the code that reads
     * these flags decides how null is treated.
     */
    data class PlatformFeatures(
        val enableGetBasedApolloQueries: Boolean?,
        val enableGetBasedApolloQueriesForCMS: Boolean?,
        val contentClientSideCacheEnabled: Boolean?,
        val catalogClientSideCacheEnabled: Boolean?
    )
}
