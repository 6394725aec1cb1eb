/*
 * Looks up the store component from the context once, at construction, and returns that
 * component's divisions on every call.
 */
package app.mad.libs.mageclient.util.division

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.ComponentStore
import app.mad.libs.mageclient.di.DaggerProvider

class CurrentDivisionsProvider(context: Context) {
    private val storeComponent: ComponentStore = DaggerProvider.getStore(context)

    fun divisions(): List<Division> = storeComponent.divisions()
}
