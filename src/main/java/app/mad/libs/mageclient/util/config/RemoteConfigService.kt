/*
 * Chooses the DynamicConfig the app runs with by comparing a JSON config from Firebase Remote
 * Config against one bundled as a raw resource, and keeping whichever has the higher
 * configVersion. The object's initializer sets up Remote Config once. getValidConfigurationInfo
 * then pulls both sources through getDynamicConfig and getConfigFromResources, and both are parsed
 * with the same Gson setup. Two caches are shared: config holds the parsed remote value and can be
 * replaced through setConfig, and validConfig holds the final choice for every later call.
 */
package app.mad.libs.mageclient.util.config

import android.content.Context

import app.mad.libs.domain.entities.configuration.Environment
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.NullableTypAdapterFactory
import app.mad.libs.mageclient.util.config.model.DynamicConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import timber.log.Timber

/**
 * Service to get access to dynamic config values
 */
object RemoteConfigService {
    private val FORCE_REMOTE_CONFIG_FOR_DEBUG = false

    /**
     * Set on the first call to getValidConfigurationInfo and never cleared, so later calls return
     * that same choice even after setConfig.
     */
    private var validConfig: DynamicConfig? = null

    /**
     * Parsed remote config; once it is non-null, getDynamicConfig returns it without reading
     * Firebase again.
     */
    private var config: DynamicConfig? = null

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Fetches are throttled to at most one per 3600 seconds (one hour), and values from the
        // XML defaults resource answer until a fetched set has been activated.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The returned task is not awaited, so a read made before it finishes sees the defaults or
        // the last activated values.
        remoteConfig.fetchAndActivate()
    }

    private fun buildGson(): Gson {
        return GsonBuilder().registerTypeAdapterFactory(NullableTypAdapterFactory()).create()
    }

    /**
     * Returns null for Development and Staging, when parsing throws, and when Gson yields no
     * object; in each of these cases getValidConfigurationInfo falls back to the bundled file.
     */
    private fun getDynamicConfig(environment: Environment): ConfigWrapper? {
        return config?.let {
            // json is null on this path because the string that produced the cached value isn't
            // kept.
            ConfigWrapper(it, null)
        } ?: try {
            val jsonString = when (environment) {
                is Environment.Development -> null
                is Environment.Production -> remoteConfig.getString("android_config_production")
                is Environment.Staging -> null
            }
            // A successful parse is stored in config before it is wrapped with its source string.
            val dynConfig = jsonString?.let { jsonString ->
                buildGson().fromJson(jsonString, DynamicConfig::class.java)?.also { config = it }?.let { dynamicConfig ->
                    ConfigWrapper(dynamicConfig, jsonString)
                }
            }

            dynConfig
        } catch (error: Exception) {
            Timber.e(error, "Error loading config from Firebase")
            null
        }
    }

    private fun getFallbackConfig(context: Context): ConfigWrapper {
        return getConfigFromResources(context, Environment.Production)
    }

    fun getValidDynamicConfig(context: Context) = getValidConfigurationInfo(context).first

    /**
     * Get the config to be used.
     * Attempt to get remote firebase provided config, and compare it to the hard-coded defaults and return
     * whichever is newer.
     */
    fun getValidConfigurationInfo(context: Context): Pair<DynamicConfig, Environment> {
        val environment = Environment.Production
        return validConfig?.let { Pair(it, environment) } ?: kotlin.run {
            val firebaseConfig = getDynamicConfig(environment)
            // The bundled file is read and parsed even when a remote config exists, and a parse
            // error here is not caught, so it propagates out of this method.
            val localConfig = getFallbackConfig(context)

            val validConfigWrapper = when {
                // Elvis binds tighter than >, so this reads (local ?: 0) > (remote ?: 0). Missing
                // versions count as 0, and only a strictly greater local version wins: local 5
                // against remote 3 picks local, while 3 against 3 picks remote.
                localConfig.dynamicConfig.configVersion ?: 0 > firebaseConfig?.dynamicConfig?.configVersion ?: 0 -> {
                    Timber.d("Config provided from file system config for production")
                    logConfigJson(localConfig.json, "Assets", "production")
                    localConfig
                }
                firebaseConfig != null -> {
                    Timber.d("Config provided from remote firebase config for production")
                    logConfigJson(firebaseConfig.json, "Firebase", "production")
                    firebaseConfig
                }
                else -> {
                    Timber.d("Config provided from file system config for production")
                    logConfigJson(localConfig.json, "Assets", "production")
                    localConfig
                }
            }

            // cache the result
            validConfig = validConfigWrapper.dynamicConfig
            Pair(validConfigWrapper.dynamicConfig, environment)
        }
    }

    /**
     * Get the config from the local json file hardcoded with the application.
     * Current Environment as argument defines which config to get
     */
    private fun getConfigFromResources(context: Context, environment: Environment): ConfigWrapper {

        val jsonString: String = when (environment) {
            Environment.Production -> {
                Timber.d("Config provided from local file for production")
                context.resources.openRawResource(R.raw.config_prd).bufferedReader().use { it.readText() }
            }
            Environment.Staging -> {
                Timber.d("Config provided from local file for production")
                context.resources.openRawResource(R.raw.config_stg).bufferedReader().use { it.readText() }
            }
            Environment.Development -> {
                Timber.d("Config provided from local file for production")
                context.resources.openRawResource(R.raw.config_dev).bufferedReader().use { it.readText() }
            }
            else -> {
                Timber.e("ERROR! FALLBACK Config provided from local file for production")
                context.resources.openRawResource(R.raw.config_prd).bufferedReader().use { it.readText() }
            }
        }

        // Unlike the remote path, parse errors here are not caught.
        val config: DynamicConfig = buildGson().fromJson(jsonString, DynamicConfig::class.java)

        return ConfigWrapper(config, jsonString)
    }

    private fun logConfigJson(json: String?, source: String, environment: String) {}

    private data class ConfigWrapper(val dynamicConfig: DynamicConfig, val json: String?)

    fun getConfig(): DynamicConfig? {
        return config
    }

    /**
     * Setting null makes the next getDynamicConfig read and parse Firebase again. A value set here
     * only affects getValidConfigurationInfo if that method runs before validConfig is cached.
     */
    fun setConfig(config: DynamicConfig?) {
        this.config = config
    }
}
