package app.mad.libs.mageclient.extensions.ui

import android.view.ViewGroup
import app.mad.libs.uicomponents.config.UIConfig
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Sets the bar up for a form while this controller is shown and restores the default on the next change
 */
fun Controller.setBarToWhiteForLifecycleOfController() {
    activity?.let(UIConfig::setupForForm)
    val listener = object : ControllerChangeHandler.ControllerChangeListener {
        override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
            // Restores the default on the first change of any kind on this router, push or pop,
            // using the activity of the controller being left.
            from?.activity?.let(UIConfig::setupDefault)
            // Unregisters on that first change, so the default is restored only once.
            router.removeChangeListener(this)
        }

        override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
        }
    }
    router.addChangeListener(listener)
}
