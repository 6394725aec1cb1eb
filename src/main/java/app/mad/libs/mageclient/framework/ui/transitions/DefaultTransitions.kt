/*
 * Supplies Conductor transition handlers for screen changes: default() builds a horizontal slide
 * and fade() a fade, each through a builder held in a mutable property. Both properties are read
 * on every call, so assigning another DefaultChangeHandlerBuilder changes what every later call
 * returns. The stock builders make a new handler on each call.
 */
package app.mad.libs.mageclient.framework.ui.transitions

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

object DefaultTransitions {

    // allow override
    var defaultChangeHandlerBuilder: DefaultBuilder = DefaultBuilder()
    var fadeChangeHandlerBuilder: FadeBuilder = FadeBuilder()

    fun default(): ControllerChangeHandler {
        return defaultChangeHandlerBuilder.build()
    }

    fun fade(): ControllerChangeHandler {
        return fadeChangeHandlerBuilder.build()
    }

    // implementations

    interface DefaultChangeHandlerBuilder {
        fun build(): ControllerChangeHandler
    }

    class DefaultBuilder : DefaultChangeHandlerBuilder {
        override fun build(): ControllerChangeHandler = HorizontalChangeHandler()
    }

    class FadeBuilder : DefaultChangeHandlerBuilder {
        override fun build(): ControllerChangeHandler = FadeChangeHandler()
    }
}
