package app.mad.libs.mageclient.util.kotterknife

import android.view.View
import app.mad.libs.uicomponents.util.LiveBindings

// The entry point that sets up and tears down bindings for a target
object ViewBinder {
    fun setup(target: Any, view: View) {
        LiveBindings.register(target, view)
    }

    /**
     * Cached bindings are cleared; call setup before reading them again.
     */
    fun tearDown(target: Any) {
        LiveBindings.reset(target)
    }
}
