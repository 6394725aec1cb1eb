/*
 * Reads a JSON string from Firebase Remote Config, parses it with Gson into a KlevuConfig and
 * caches the result in memory. The init block runs on first access to the object: it sets a
 * one-hour minimum fetch interval and loads XML defaults. getKlevuConfig only reads the value that
 * is active at that moment and never triggers a fetch itself.
 */
package app.mad.libs.mageplatform.util.remoteconfig

import app.mad.libs.mageplatform.R
import app.mad.libs.mageplatform.api.klevu.KlevuConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteConfigService {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // enable caching of the configuration results for 1 hour
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Public and mutable. Once it is set, by getKlevuConfig or by a caller, later calls return it
     * without reading Remote Config again.
     */
    var config: KlevuConfig? = null

    fun getKlevuConfig(): KlevuConfig {
        return config ?: run {
            val json = remoteConfig.getString("klevu_configuration")
            Gson().fromJson(json, KlevuConfig::class.java).also { config = it }
        }
    }
}
