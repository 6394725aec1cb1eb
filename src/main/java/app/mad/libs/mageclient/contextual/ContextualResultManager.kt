/*
 * Routes activity results to registered handlers by request code and launches intents through the
 * current activity. Handlers are stored under their RequestKey's integer key, so adding and
 * dropping work per code, not per handler instance. handleResult first passes every result to
 * FacebookAuthService while facebookEnabled is set, then to the handler mapped to that code.
 * Request codes come from a counter shared through the companion object.
 */
package app.mad.libs.mageclient.contextual

import android.app.Activity
import android.content.Intent
import app.mad.libs.mageclient.contextual.activity.ActivityProvider
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService
import app.mad.libs.mageclient.di.scope.StoreScope
import dagger.Lazy
import javax.inject.Inject

@StoreScope
class ContextualResultManager @Inject constructor() {

    @Inject protected lateinit var activityProvider: ActivityProvider

    @Inject protected lateinit var facebookAuthService: Lazy<FacebookAuthService>
    var facebookEnabled: Boolean = false

    private val handlers: MutableMap<Int, Pair<String, ContextualResultHandler?>> = mutableMapOf()

    fun addHandler(handler: ContextualResultHandler) {
        addRequestKey(handler.requestKey, handler)
    }

    private fun addRequestKey(
        requestKey: RequestKey,
        handler: ContextualResultHandler?
    ) {
        // A key already present keeps its first handler, and later registrations under the same
        // code are ignored.
        if (!handlers.containsKey(requestKey.key)) {
            handlers[requestKey.key] = Pair(requestKey.handlerName, handler)
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (facebookEnabled) {
            facebookAuthService.get().onResult(requestCode, resultCode, data)
        }

        // An unknown code does nothing.
        val handler = handlers[requestCode]
        handler?.second?.handleResult(resultCode, data)
    }

    fun drop(handler: ContextualResultHandler) {
        handlers.remove(handler.requestKey.key)
    }

    fun startActivityForResult(intent: Intent, requestKey: RequestKey ) {
        // With no current activity nothing is launched, so no result will arrive for this key.
        activityProvider.activity()?.startActivityForResult(intent, requestKey.key)
    }

    fun provideActivity(run: (Activity) -> Unit) {
        activityProvider.activity()?.let(run)
    }

    data class RequestKey(val handlerName: String, val key: Int)

    companion object {

        private var baseKey = 1337

        fun nextRequestCode(handlerName: String): RequestKey {
            // The counter is incremented before use, so the first call returns 1338 and the next
            // returns 1339.
            baseKey += 1
            return RequestKey(handlerName, baseKey)
        }

    }

}
