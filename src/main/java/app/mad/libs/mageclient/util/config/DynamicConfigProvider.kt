/*
 * Builds the platform setup for one region from the dynamic configuration and environment that
 * RemoteConfigService.getValidConfigurationInfo returns. The region's active divisions with
 * recognised names are paired with their settings. That list is used twice. It first builds a
 * StoreConfig that maps each division to its store code. It then builds one ComponentConfig per
 * division from the matching store entry and the shared top-level settings. The returned default
 * division comes from that StoreConfig.
 */
package app.mad.libs.mageclient.util.config

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.ComponentConfig
import app.mad.libs.mageclient.util.config.model.DynamicConfig
import app.mad.libs.mageplatform.PlatformConfig
import okhttp3.logging.HttpLoggingInterceptor
import za.com.renlenia.visenzeclient.visenze.VisenzeConfig
import za.renlenia.com.nosto.NostoConfig

object DynamicConfigProvider : ConfigProvider {

    override fun platformConfigsByRegionCode(
        context: Context,
        regionCode: String
    ): Triple<Division, List<ComponentConfig>, StoreConfig> {
        val (dynamicConfig, environment) = RemoteConfigService.getValidConfigurationInfo(context)
        val baseUrl = dynamicConfig.baseUrl
        // Null when no region has this code or it has no active division list. Names that
        // Division.fromString cannot parse are dropped, and the !! repeats a lookup that has just
        // passed the filter.
        val divisions =
            dynamicConfig.regions
                .find { it.regionCode == regionCode }
                ?.activeDivision
                ?.filter { Division.fromString(it.division) != null }
                ?.map { Division.fromString(it.division)!! to it }

        // If two entries parse to the same Division, toMap keeps the later one. Apparel is
        // preferred as the default, otherwise the first division in region order. An empty list
        // gives an empty map with a null default, while only a missing region falls back to
        // StoreConfig.ZA.
        val storeConfig = divisions?.map { (division, divisionConfig) ->
            division to divisionConfig.storeCode
        }?.toMap()?.let { activeSubDivisions ->
            val defaultDivision =
                if (activeSubDivisions.keys.contains(Division.Apparel)) Division.Apparel
                else activeSubDivisions.keys.firstOrNull()

            StoreConfig(activeSubDivisions, defaultDivision)
        } ?: StoreConfig.ZA

        // A missing region throws here, but an empty division list returns an empty list without
        // throwing.
        val platformConfigs = divisions?.map { (division, divisionConfig) ->
            val storeCode = divisionConfig.storeCode
            val shareUrl = divisionConfig.shareUrl ?: ""
            // Throws a NullPointerException when no store entry has this division's store code.
            val store = dynamicConfig.stores.find { it.storeCode == storeCode }!!
            val rootCategoryId = divisionConfig.rootCategoryId
            val shopContentId = divisionConfig.shopContentId
            val klevuConfig = store.klevu.toKlevuConfig(storeCode)
            val nostoConfig = NostoConfig(dynamicConfig.nostoBaseUrl, store.nosto.apiKey)
            // Every division gets the same Visenze settings from the top-level config, with HTTP
            // logging turned off.
            val visenzeConfig = VisenzeConfig(
                baseUrl = dynamicConfig.visenze.url,
                accessKey = dynamicConfig.visenze.accessKey,
                secretKey = dynamicConfig.visenze.secretKey,
                httpLogLevel = HttpLoggingInterceptor.Level.NONE
            )

            // Each flag stays null when the features block is absent.
            val platformFeatures = PlatformConfig.PlatformFeatures(
                enableGetBasedApolloQueries = dynamicConfig.features?.enableGetBasedApolloQueries,
                enableGetBasedApolloQueriesForCMS = dynamicConfig.features?.enableGetBasedApolloQueriesForCMS,
                contentClientSideCacheEnabled = dynamicConfig.features?.contentClientSideCacheEnabled,
                catalogClientSideCacheEnabled = dynamicConfig.features?.catalogClientSideCacheEnabled
            )

            val platformConfig = PlatformConfig(
                baseUrl = baseUrl,
                storeCode = storeCode,
                shareUrl = shareUrl,
                division = division,
                environment = environment,
                nostoConfig = nostoConfig,
                klevuConfig = klevuConfig,
                visenzeConfig = visenzeConfig,
                rootCategoryId = rootCategoryId,
                shopContentId = shopContentId,
                features = platformFeatures
            )
            ComponentConfig(platformConfig)
        } ?: throw Exception("Invalid configuration")

        return Triple(storeConfig.defaultDivision(), platformConfigs, storeConfig)
    }
}
