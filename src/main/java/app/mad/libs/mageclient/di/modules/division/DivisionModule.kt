/*
 * Exposes one PlatformConfig to the graph. Its division becomes the injected Division, and the
 * same config goes to the Nosto and Klevu providers along with the graph's Context. No binding
 * here is scoped, so each injection creates a new analytics provider.
 */
package app.mad.libs.mageclient.di.modules.division

import android.content.Context

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider
import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider
import app.mad.libs.mageplatform.PlatformConfig

import dagger.Module
import dagger.Provides

@Module
class DivisionModule(val platformConfig: PlatformConfig) {
    @Provides
    fun providesCurrentDivision(): Division = platformConfig.division

    @Provides
    fun providesNostoAnalyticsProvider(application: Context): NostoAnalyticsProvider =
        NostoAnalyticsProvider(application, platformConfig)

    @Provides
    fun providesKlevuAnalyticsService(application: Context): KlevuAnalyticsProvider =
        KlevuAnalyticsProvider(application, platformConfig)
}
