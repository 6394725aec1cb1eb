/*
 * Converts a store's Klevu block from the dynamic config into the platform's KlevuStoreConfig,
 * adding the store code the caller supplies.
 */
@file:JvmName("DynamicConfigProviderKt")

package app.mad.libs.mageclient.util.config

import app.mad.libs.mageclient.util.config.model.DynamicConfig
import app.mad.libs.mageplatform.api.klevu.KlevuStoreConfig

internal fun DynamicConfig.Klevu.toKlevuConfig(storeCode: String) =
    KlevuStoreConfig(
        storeCode = storeCode,
        apiKey = apiKey,
        cloudSearchUrl = cloudSearchUrl,
        analyticsUrl = analyticsUrl
    )
