/*
 * Builds and holds one Dagger StoreComponent per Division, all created from one shared
 * AppComponent. configure reads the platform configs for the stored region code, rebuilds the
 * division map through build, and returns the chosen division's component with the StoreConfig.
 * reconfigure repeats this in place, and lookups fall back to that chosen component.
 */
package app.mad.libs.mageclient.di

import android.app.Application
import android.content.Context

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.components.AppComponent
import app.mad.libs.mageclient.di.components.DaggerAppComponent
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.di.modules.app.AppModule
import app.mad.libs.mageclient.di.modules.app.RoutingModule
import app.mad.libs.mageclient.di.modules.division.ContextualModule
import app.mad.libs.mageclient.di.modules.division.DivisionModule
import app.mad.libs.mageclient.di.modules.division.ServiceModule
import app.mad.libs.mageclient.di.modules.division.UseCaseModule
import app.mad.libs.mageclient.util.config.DynamicConfigProvider
import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.mageclient.util.config.StoreConfig
import app.mad.libs.mageplatform.PlatformProvider

import timber.log.Timber

class ComponentStore(application: Application) {

    /**
     * Filled only by build, which clears it first, so it holds just the divisions of the latest
     * config list; a duplicate division keeps its last entry.
     */
    private val components = mutableMapOf<Division, StoreComponent>()

    /**
     * Declared before the init block so it already exists when build calls plus on it during
     * construction.
     */
    val baseComponent: AppComponent = DaggerAppComponent.builder()
            .appModule(AppModule(application))
            .routingModule(RoutingModule())
            .build()

    private var baseAppComponent: StoreComponent
    private var storeConfig: StoreConfig

    init {
        val config = configure(application)
        baseAppComponent = config.first
        storeConfig = config.second
    }

    /**
     * A null division, or one missing from the map, yields the default component from the last
     * configure.
     */
    fun getComponentForDivision(division: Division?) = components[division] ?: baseAppComponent

    fun configure(application: Application): Pair<StoreComponent, StoreConfig> {
        val currentTime = System.currentTimeMillis()
        val configData = DynamicConfigProvider.platformConfigsByRegionCode(application, RegionStore.getRegionCode(application))
        val buildTime = System.currentTimeMillis() - currentTime
        Timber.d("Built config in ${buildTime}ms")
        build(application, configData.second)
        // The !! throws if the division named first in the config triple has no entry in the list
        // passed to build.
        return Pair(components[configData.first]!!, configData.third)
    }

    fun reconfigure(application: Application) {
        val config = configure(application)
        baseAppComponent = config.first
        storeConfig = config.second
    }

    private fun build(application: Application, configs: List<ComponentConfig>) {
        components.clear()
        configs.forEach {
            val platformProvider = PlatformProvider(application, it.platformConfig)
            components[it.platformConfig.division] = baseComponent.plus(
                    UseCaseModule(platformProvider, application),
                    ContextualModule(application),
                    DivisionModule(it.platformConfig),
                    ServiceModule()
            )
        }
    }

    fun divisions() = components.keys.toList()

    fun storeConfig() = storeConfig

    companion object {
        /**
         * This is the key under which DaggerProvider asks the application context for this store
         * through getSystemService.
         */
        val SERVICE_NAME: String = ComponentStore::class.java.name
    }
}
