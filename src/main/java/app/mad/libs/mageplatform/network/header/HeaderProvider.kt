/*
 * Builds the list of header name/value pairs for requests, here just a "Store" header with the
 * store code from PlatformConfig.
 */
package app.mad.libs.mageplatform.network.header

import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

import kotlin.collections.listOf

class HeaderProvider(val settingsRepository: SettingsRepository, val platformConfig: PlatformConfig) {

    fun provideHeaders(): List<Pair<String, String>> {
        return listOf(Pair("Store", platformConfig.storeCode))
    }
}
