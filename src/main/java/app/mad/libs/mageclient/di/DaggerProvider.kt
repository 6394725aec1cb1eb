/*
 * Resolves a StoreComponent, the ComponentStore or its StoreConfig for a view or context by
 * fetching the ComponentStore from the application context's getSystemService under SERVICE_NAME.
 * The division comes from ScopedContext unless it is passed in, and null or unknown divisions get
 * the store's default component.
 */
package app.mad.libs.mageclient.di

import android.content.Context
import android.view.View

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.util.config.StoreConfig

object DaggerProvider {

    fun get(view: View): StoreComponent {
        val division = ScopedContext.divisionFromContext(view.context)
        // The cast throws if the application context returns null or another type for that name.
        return (view.context.applicationContext.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore).getComponentForDivision(division)
    }

    fun getFromContext(context: Context): StoreComponent {
        val division = ScopedContext.divisionFromContext(context)
        return (context.applicationContext.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore).getComponentForDivision(division)
    }


    /**
     * Skips ScopedContext, so the given division wins over any division the context carries.
     */
    fun get(context: Context, division: Division): StoreComponent {
        return (context.applicationContext.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore).getComponentForDivision(division)
    }

    fun getStore(context: Context): ComponentStore {
        return context.applicationContext.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore
    }

    fun getStoreConfig(context: Context): StoreConfig {
        return (context.applicationContext.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore).storeConfig()
    }
}
