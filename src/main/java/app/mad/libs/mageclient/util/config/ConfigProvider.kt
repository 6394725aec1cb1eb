/*
 * Turns a region code into its default Division, one ComponentConfig per active division, and the
 * matching StoreConfig.
 */
package app.mad.libs.mageclient.util.config

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.ComponentConfig

interface ConfigProvider {

    fun platformConfigsByRegionCode(
        context: Context,
        regionCode: String
    ): Triple<Division, List<ComponentConfig>, StoreConfig>
}
