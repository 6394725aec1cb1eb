/*
 * Wraps the process-wide Firebase Remote Config singleton. On construction it sets a minimum fetch
 * interval of 3600 seconds (one hour) and loads in-app defaults from an XML resource. getInstance
 * then returns that same configured instance.
 */
package app.mad.libs.mageclient.service.remoteconfig

import app.mad.libs.mageclient.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigServiceImpl : RemoteConfigService {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun getInstance(): FirebaseRemoteConfig = remoteConfig

}
