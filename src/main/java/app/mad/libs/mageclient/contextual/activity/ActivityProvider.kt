/*
 * Supplies the current Activity through a replaceable lambda, and returns null until
 * activeProvider is assigned.
 */
package app.mad.libs.mageclient.contextual.activity

import android.app.Activity
import app.mad.libs.mageclient.di.scope.StoreScope
import javax.inject.Inject

@StoreScope
class ActivityProvider @Inject constructor() {
    var activeProvider: () -> Activity? = { null }
    fun activity(): Activity? = activeProvider()
}
